/*
 * Parcelable class group holding its students and three view flags, flattened the same way as
 * Student. The students list is written as a typed list and rebuilt through Student.CREATOR, so
 * each Student goes through its own parcel code. studentCount is a separate stored field, not
 * computed from the list.
 */
package com.obviro.teacher.publish

import android.os.Parcel
import android.os.Parcelable

data class StudentGroup(
    val clazzId: String?,
    val clazzName: String?,
    val studentCount: Int,
    val students: MutableList<Student>,
    var isSelected: Boolean,
    var hadSelect: Boolean,
    var isExpand: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(clazzId)
            writeString(clazzName)
            writeInt(studentCount)
            writeTypedList(students)
            writeByte(if (isSelected) 1 else 0)
            writeByte(if (hadSelect) 1 else 0)
            writeByte(if (isExpand) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in exactly the write order; reordering either side would shift every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readInt(), parcel.createTypedArrayList(Student.CREATOR)!!, parcel.readByte().toInt() != 0, parcel.readByte().toInt() != 0, parcel.readByte().toInt() != 0
    )


    companion object CREATOR : Parcelable.Creator<StudentGroup> {
        override fun createFromParcel(parcel: Parcel): StudentGroup {
            return StudentGroup(parcel)
        }

        override fun newArray(size: Int): Array<StudentGroup?> {
            return arrayOfNulls(size)
        }

    }
}
