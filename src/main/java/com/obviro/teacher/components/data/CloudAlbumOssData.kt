package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Where a cloud-album photo or video lies on OSS. Posted as JSON when the picked media is stored
 * in a feed; markType 1 is a photo, 3 a video.
 */
data class CloudAlbumOssData(
    val sn: String,
    val bucket: String,
    val uri: String,
    val size: Long,
    val width: Int,
    val height: Int,
    @SerializedName("mark_type") val markType: Int = 1,
    @SerializedName("happened_at") val happenedAt: String = "",
    var rotation: Int = 0
) : Parcelable {

    val happened_at: String
        get() = happenedAt

    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readLong(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readString() ?: "",
        source.readInt()
    )

    override fun describeContents(): Int = 0

    // Same order as the Parcel constructor reads them.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sn)
        dest.writeString(bucket)
        dest.writeString(uri)
        dest.writeLong(size)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(markType)
        dest.writeString(happenedAt)
        dest.writeInt(rotation)
    }

    companion object CREATOR : Parcelable.Creator<CloudAlbumOssData> {
        override fun createFromParcel(source: Parcel): CloudAlbumOssData = CloudAlbumOssData(source)

        override fun newArray(size: Int): Array<CloudAlbumOssData?> = arrayOfNulls(size)
    }
}
