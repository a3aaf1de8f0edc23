/*
 * A parcelable value for one onboarding page, holding a title, a description and an int image
 * reference. Equality, hash and text form all use the three fields, and writeToParcel writes them
 * in the order title, description, image.
 */
package com.lanbenix.languagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;


import kotlin.jvm.internal.Intrinsics;

import parcels.ParcelableCreator;

public final class OnboardingItem implements Parcelable {
    /**
     * Android looks up this static field to rebuild instances from a Parcel. Its reader must take
     * the fields in the same order writeToParcel writes them, or the values shift into the wrong
     * fields.
     */
    public static final Parcelable.Creator<OnboardingItem> CREATOR = new ParcelableCreator(5);
    public final String title;
    public final String description;
    public final int screenImg;

    public OnboardingItem(String title, String description, int screenImg) {
        // A null title or description throws here, so hashCode and toString can use both without
        // null checks.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
        this.screenImg = screenImg;
    }

    @Override
    public final int describeContents() {
        // Zero means the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingItem)) {
            return false;
        }
        OnboardingItem onboardingItem = (OnboardingItem) obj;
        return Intrinsics.areEqual(this.title, onboardingItem.title) && Intrinsics.areEqual(this.description, onboardingItem.description) && this.screenImg == onboardingItem.screenImg;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order ((title hash × 31) + description hash) × 31 + screenImg.
        // Equal items, as judged by equals, get equal hashes.
        return Integer.hashCode(this.screenImg) + (this.title.hashCode() * 31 + this.description.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnboardingItem(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", screenImg=");
        return sb.append(this.screenImg).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The check's message names the parameter "dest", not "parcel".
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeInt(this.screenImg);
    }
}
