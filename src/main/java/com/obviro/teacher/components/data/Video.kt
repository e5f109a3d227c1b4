/*
 * Holds a video's id, local path, rotation, duration, dimensions, child ids, progress counters,
 * URL, origin and optional cloud-album info, and packs it into an Android Parcel. The Parcel
 * constructor must read fields in the same order that writeToParcel writes them.
 */
package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable

data class Video(
    var id: String = "",
    var path: String = "",
    var rotation: Float = 0f,
    var duration: Long = 0,
    var is_del: Boolean = false,
    var width: Int = 0,
    var height: Int = 0,
    var child_ids: ArrayList<String> = arrayListOf(),
    var progress: Int = 0,
    var url: String = "",
    var compressProgress: Int = 0,
    var origin: Image.Origin = Image.Origin.NORMAL,
    val cloudId: String? = "",
    val cloudType: String? = "",
    val cloudOssInfo: CloudAlbumOssData? = null
): Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. A null string is read back as an
     * empty string.
     */
    constructor(source: Parcel): this(
        source.readString()?: "",
        source.readString()?: "",
        source.readFloat(),
        source.readLong(),
        1 == source.readInt(),
        source.readInt(),
        source.readInt(),
        source.createStringArrayList() as ArrayList<String>,
        source.readInt(),
        source.readString()?: "",
        source.readInt(),
        Image.Origin.values()[source.readInt()],
        source.readString()?: "",
        source.readString()?: "",
        source.readParcelable(CloudAlbumOssData::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(path)
        dest.writeFloat(rotation)
        dest.writeLong(duration)
        // The flag is sent as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt((if(is_del) 1 else 0))
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeStringList(child_ids)
        dest.writeInt(progress)
        dest.writeString(url)
        dest.writeInt(compressProgress)
        // Origin travels as its ordinal, so both sides must share the same Image.Origin constant
        // order.
        dest.writeInt(origin.ordinal)
        dest.writeString(cloudId)
        dest.writeString(cloudType)
        // A null value here reads back as null, because the reader passes CloudAlbumOssData's
        // class loader.
        dest.writeParcelable(cloudOssInfo, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Android uses this to rebuild Video instances and to allocate typed arrays.
         */
        @JvmField val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            override fun createFromParcel(source: Parcel): Video = Video(source)
            override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
        }
    }

    /**
     * Passes an empty id and keeps every other default.
     */
    constructor(): this("")
}
