/*
 * Holds five boolean lottery criteria and reports whether all of them hold. It carries them across
 * a Parcel as five ints, in declaration order.
 */
package com.obviro.teacher.publish

import android.os.Parcel
import android.os.Parcelable

/**
 * 抽奖项目
 */
data class LotteryScoreData(
        var allClazzSend: Boolean = true,//是否全班发送
        var addLabel: Boolean = false,//添加标签
        var moreThan50Words: Boolean = false,//超过50个字
        var moreThan30Photos: Boolean = false,//图片超过30张
        var selectLib: Boolean = false//来自素材库
) : Parcelable {
    /**
     * Reads five ints in the same order that writeToParcel writes them. Only 1 counts as true, so
     * any other value becomes false.
     */
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt()
    )

    // The getter always derives the value from the individual items; the stored value is never read.
    var getFullScore: Boolean = false
        get() = allClazzSend && addLabel && moreThan50Words && moreThan30Photos && selectLib

    override fun describeContents() = 0

    /**
     * Each flag is written as 1 or 0. Reordering these lines without also reordering the
     * constructor would swap flags when they are read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (allClazzSend) 1 else 0))
        dest.writeInt((if (addLabel) 1 else 0))
        dest.writeInt((if (moreThan50Words) 1 else 0))
        dest.writeInt((if (moreThan30Photos) 1 else 0))
        dest.writeInt((if (selectLib) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LotteryScoreData> = object : Parcelable.Creator<LotteryScoreData> {
            override fun createFromParcel(source: Parcel): LotteryScoreData = LotteryScoreData(source)

            override fun newArray(size: Int): Array<LotteryScoreData?> = arrayOfNulls(size)
        }
    }
}
