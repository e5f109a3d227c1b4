/*
 * Parcelable form of one matched face, so it can be put in a Bundle or Intent; every field is
 * nullable and is read back in the order it was written.
 */
package com.obviro.teacher.components.data.facebody

import android.os.Parcel
import android.os.Parcelable

/**
 * One face found on a photo: the match's id and confidence, and the face box (x, y, side w).
 */
data class StudentAiSearchFaceData(
    val imageId: String? = null,
    val confidence: Double? = null,
    val x: Int? = null,
    val y: Int? = null,
    val w: Int? = null
) : Parcelable {

    /**
     * readString for imageId and readValue for the boxed numbers, in writeToParcel's order;
     * readValue keeps nulls that primitive reads would lose.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageId)
        dest.writeValue(confidence)
        dest.writeValue(x)
        dest.writeValue(y)
        dest.writeValue(w)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it; newArray returns an all-null array.
     */
    companion object CREATOR : Parcelable.Creator<StudentAiSearchFaceData> {
        override fun createFromParcel(source: Parcel): StudentAiSearchFaceData = StudentAiSearchFaceData(source)

        override fun newArray(size: Int): Array<StudentAiSearchFaceData?> = arrayOfNulls(size)
    }
}
