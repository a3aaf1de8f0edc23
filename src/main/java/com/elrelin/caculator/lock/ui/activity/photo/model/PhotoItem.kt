/*
 * Describes one photo as a Parcelable so it can travel in an Intent or Bundle. writeToParcel and
 * the private Parcel constructor must use the same field order and types, because fields are read
 * back by position, not by name. The CREATOR companion is how Android rebuilds instances from a
 * Parcel.
 */
package com.elrelin.caculator.lock.ui.activity.photo.model

import android.os.Parcel
import android.os.Parcelable

data class PhotoItem(val id: Long, val displayName: String, val pathPhoto: String, val oldPathPhoto: String? = null, val moveDate: Long, val type: Int, val beyondGroupId: Long, val title: String?, val mimeType: String?, val size: Long, var isEnable: Boolean = false) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; displayName and pathPhoto use !! and throw
     * if the Parcel holds null there.
     */
    private constructor(parcel : Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt() != 0 )
    {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(displayName)
        parcel.writeString(pathPhoto)
        parcel.writeString(oldPathPhoto)
        parcel.writeLong(moveDate)
        parcel.writeInt(type)
        parcel.writeLong(beyondGroupId)
        parcel.writeString(title)
        parcel.writeString(mimeType)
        parcel.writeLong(size)
        // Parcel has no plain boolean writer here, so true becomes 1 and false 0; the constructor
        // maps any non-zero back to true.
        parcel.writeInt(if (isEnable) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because the Parcelable framework looks up that exact
     * static field.
     */
    companion object CREATOR : Parcelable.Creator<PhotoItem> {
        override fun createFromParcel(parcel: Parcel): PhotoItem {
            return PhotoItem(parcel)
        }

        override fun newArray(size: Int): Array<PhotoItem?> {
            return arrayOfNulls(size)
        }
    }

}
