/*
 * A parcelable row holding content text, a point value and a completion flag, each with a default.
 * CREATOR rebuilds rows through the Parcel constructor, which reads fields in writeToParcel's
 * order.
 */
package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable

data class PointsDetailData(var content: String = "", var points:Int = 0, var isComplete:Boolean = false):Parcelable{

    /**
     * A null string reads back as empty, and any int other than 1 gives incomplete.
     */
    constructor(source: Parcel) : this(
            source.readString()?:"",
            source.readInt(),
            1 == source.readInt())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeInt(points)
        // Booleans travel as ints, so true is written as 1 and false as 0.
        dest.writeInt((if(isComplete) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointsDetailData> = object : Parcelable.Creator<PointsDetailData> {
            override fun createFromParcel(source: Parcel): PointsDetailData {
                return PointsDetailData(source)
            }

            override fun newArray(size: Int): Array<PointsDetailData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
