/*
 * Holds an event with its title, content, children, star count and finished flag, and makes it
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable

data class Event(
    var id: String = "",
    var title: String = "",
    var subTitle: String = "",
    var content: String = "",
    var children: ArrayList<Child> = ArrayList(),
    var star: Int = 3,
    var isFinished: Boolean = false,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. A null string becomes empty, and
     * isFinished is true only when the stored int is 1.
     */
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.createTypedArrayList(Child.CREATOR) as ArrayList<Child>,
        source.readInt(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(content)
        dest.writeTypedList(children)
        dest.writeInt(star)
        dest.writeInt((if (isFinished) 1 else 0))

    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
            override fun createFromParcel(source: Parcel): Event = Event(source)
            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }
}
