/*
 * Holds an image's id, url and name, and makes it Parcelable so it can be passed between Android
 * components.
 */
package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable

data class PreviewImage(var id: String = "", var url: String = "", var name: String = ""): Parcelable {

    /**
     * Reads the three strings in the same order writeToParcel writes them; a null read becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances; newArray returns empty slots.
     */
    companion object CREATOR : Parcelable.Creator<PreviewImage> {
        override fun createFromParcel(parcel: Parcel): PreviewImage {
            return PreviewImage(parcel)
        }

        override fun newArray(size: Int): Array<PreviewImage?> {
            return arrayOfNulls(size)
        }
    }
}
