/*
 * Carries three optional text fields and implements Parcelable so the object can travel in an
 * Android Intent or Bundle.
 */
package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable

data class QrcodeFeedInfo(val title: String? = null, val date: String? = null, val name: String? = null) : Parcelable {
    /**
     * Reads title, date and name in the order writeToParcel writes them; changing either order
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QrcodeFeedInfo> {
        override fun createFromParcel(parcel: Parcel): QrcodeFeedInfo {
            return QrcodeFeedInfo(parcel)
        }

        override fun newArray(size: Int): Array<QrcodeFeedInfo?> {
            return arrayOfNulls(size)
        }
    }

}
