/*
 * Holds one theme entry with mutable fields, so the adapter can flip isSelected in place, and
 * makes it Parcelable so it can be written to and rebuilt from a Parcel.
 */
package com.obviro.teacher.home.book.schedule

import android.os.Parcel
import android.os.Parcelable

data class ThemeModel(
    var id: String? = "",
    var name: String? = "",
    var isSelected: Boolean = false,
    var isCustom: Boolean = false
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them, and any int other than 1 reads
     * back as false.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        1 == source.readInt(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeInt((if (isSelected) 1 else 0))
        writeInt((if (isCustom) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeModel> = object : Parcelable.Creator<ThemeModel> {
            override fun createFromParcel(source: Parcel): ThemeModel = ThemeModel(source)
            override fun newArray(size: Int): Array<ThemeModel?> = arrayOfNulls(size)
        }
    }
}
