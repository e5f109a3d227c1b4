/*
 * A parcelable bundle of point detail rows, one category and an optional lottery URL. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable

data class IndexPointsData(var detailData:ArrayList<PointsDetailData>,
                           var type:IndexPointEnum,
                           var lotteryH5Url:String?="") : Parcelable{

    /**
     * The type is restored by ordinal index, so an int outside values() throws
     * ArrayIndexOutOfBoundsException.
     */
    constructor(source: Parcel) : this(source.createTypedArrayList(PointsDetailData.CREATOR) as ArrayList<PointsDetailData>,
                IndexPointEnum.values()[source.readInt()],
                source.readString())

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This must match the constructor's read order: typed list, enum ordinal, then URL. A null URL
     * is written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(detailData)
        dest.writeInt(type.ordinal)
        dest.writeString(lotteryH5Url)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndexPointsData> = object : Parcelable.Creator<IndexPointsData> {
            override fun createFromParcel(source: Parcel): IndexPointsData {
                return IndexPointsData(source)
            }

            override fun newArray(size: Int): Array<IndexPointsData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
