/*
 * Mutable data class that can cross a Parcel; writeToParcel and the Parcel constructor must keep
 * the same field order, and CREATOR rebuilds instances through that constructor.
 */
package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable

data class Child(
    var id: String = "",
    var avatar: String = "",
    var name: String = "",
    var number: String = "",

    var role: String = "",
    var phone: String = "",
    var star: Int = 3,

    var events: ArrayList<Event> = arrayListOf()
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null string becomes an
     * empty one, and events is cast from the typed list.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt(),
        source.createTypedArrayList(Event.CREATOR) as ArrayList<Event>
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(avatar)
        writeString(name)
        writeString(number)
        writeString(role)
        writeString(phone)
        writeInt(star)
        writeTypedList(events)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Child> = object : Parcelable.Creator<Child> {
            override fun createFromParcel(source: Parcel): Child = Child(source)
            override fun newArray(size: Int): Array<Child?> = arrayOfNulls(size)
        }
    }
}
