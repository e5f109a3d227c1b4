/*
 * Holds a habit check-in plan with optional fields and makes it Parcelable, so it can move between
 * Android components. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because the Parcel stores no field names.
 */
package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable

class HabitClockData( var id: String?=null,var title: String?=null,var content:String?=null,var targetDays:Int?=null,var startDate:String?=null,var endDate:String?=null,var endDateCount:String?=null ) : Parcelable {
    // endDateCount is not written to the parcel and stays at its default
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString()
    )

    /**
     * Adding a field means changing this method and the Parcel constructor in step.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(content)
        // writeValue lets a null targetDays come back as null, matching the readValue cast to Int?
        // on the read side.
        dest.writeValue(targetDays)
        dest.writeString(startDate)
        dest.writeString(endDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HabitClockData> = object : Parcelable.Creator<HabitClockData> {
            override fun createFromParcel(source: Parcel): HabitClockData {
                return HabitClockData(source)
            }

            override fun newArray(size: Int): Array<HabitClockData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
