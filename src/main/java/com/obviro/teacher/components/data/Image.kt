/*
 * Describes a picture or video cover: its local path, remote url, size, rotation and upload
 * progress. It moves between components through an Android Parcel, and writeToParcel and the
 * Parcel constructor must list the fields in the same order, since the Parcel holds no names.
 * toMImage converts an Image for the image viewer library, and fromCloud tests where its path
 * points.
 */
package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable
import com.github.ielse.imagewatcher.MImage

data class Image
constructor(
    var id: String = "",
    var path: String = "",
    var rotation: Float = 0f,
    var is_del: Boolean = false,//是否删除
    var width: Int = 0,
    var height: Int = 0,
    //识别到的宝贝id
    var child_ids: ArrayList<String> = arrayListOf(),
    var progress: Int = 0,//上传进度
    var isVideoCover: Boolean = false,
    var video: Video? = null,
    var url: String = "",
    //来源
    val origin: Origin = Origin.NORMAL,
    val cloudId: String? = "",
    val cloudType: String? = "",
    val cloudOssInfo: CloudAlbumOssData? = null
) : Parcelable {

    enum class Origin {
        NORMAL,
        LIBRARY
    }

    // Reads fields in the order writeToParcel writes them; any null string, including cloudId and
    // cloudType, comes back as an empty string.
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readFloat(),
        source.readInt() == 1,
        source.readInt(),
        source.readInt(),
        source.createStringArrayList() as ArrayList<String>,
        source.readInt(),
        source.readInt() == 1,
        source.readParcelable(Video::class.java.classLoader),
        source.readString() ?: "",
        Origin.values().get(source.readInt()),
        source.readString() ?: "",
        source.readString() ?: "",
        source.readParcelable(CloudAlbumOssData::class.java.classLoader)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(path)
        dest.writeFloat(rotation)
        // Booleans are stored as 1 or 0, and reading treats only 1 as true.
        dest.writeInt(if (is_del) 1 else 0)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeStringList(child_ids)
        dest.writeInt(progress)
        dest.writeInt(if (isVideoCover) 1 else 0)
        dest.writeParcelable(video, 0)
        dest.writeString(url)
        // Origin is stored by ordinal, so reordering the enum constants would decode a stored 1 as
        // some origin other than LIBRARY.
        dest.writeInt(origin.ordinal)
        dest.writeString(cloudId)
        dest.writeString(cloudType)
        dest.writeParcelable(cloudOssInfo, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image {
                return Image(source)
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }
}

fun Image.toMImage(): MImage {
    // Prefers the remote url and falls back to the local path when url is empty; rotation is
    // truncated, so 89.9f becomes 89.
    val url =
            when (url.isEmpty()) {
                true -> path
                false -> url
            }
    return MImage(id, url, width, height, rotation.toInt())
}

fun Image.fromCloud(): Boolean {
    // Only path is checked, against one fixed prefix in its http and https forms; url is not
    // consulted.
    return path.startsWith("http://static.cdn.example/")
            || path.startsWith("https://static.cdn.example/")
}
