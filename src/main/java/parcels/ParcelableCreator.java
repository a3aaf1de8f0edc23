package parcels;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanbenix.languagepicker.model.OnboardingItem;

/**
 * Parcelable creators by kind. Kind 5 reads an OnboardingItem in the order it writes itself:
 * title, description, screenImg.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        String title = source.readString();
        String description = source.readString();
        int screenImg = source.readInt();
        return new OnboardingItem(title != null ? title : "", description != null ? description : "", screenImg);
    }

    @Override
    public Object[] newArray(int size) {
        return new OnboardingItem[size];
    }
}
