/*
 * Parcelable student entry with two selection flags, written field by field in declaration order
 * and read back in that same order by the Parcel constructor.
 */
package com.obviro.teacher.publish

import android.os.Parcel
import android.os.Parcelable

data class Student(
    val studentId: String?,
    val studentName: String?,
    val studentAvatar: String?,
    var isSelected: Boolean,
    var hadSelect: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(studentId)
            writeString(studentName)
            writeString(studentAvatar)
            // Booleans travel as one byte, 1 for true and 0 for false; reading treats any non-zero
            // byte as true.
            writeByte(if (isSelected) 1 else 0)
            writeByte(if (hadSelect) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readByte().toInt() != 0, parcel.readByte().toInt() != 0
    )

    /**
     * Named CREATOR so the Android Parcelable framework can find it when rebuilding Student
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<Student> {
        override fun createFromParcel(parcel: Parcel): Student {
            return Student(parcel)
        }

        override fun newArray(size: Int): Array<Student?> {
            return arrayOfNulls(size)
        }
    }
}
