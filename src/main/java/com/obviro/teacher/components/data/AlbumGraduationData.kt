/*
 * Holds one graduation-album item and lets it travel in a Bundle or Intent through Parcelable. The
 * nested Detail, Part and Person classes are Serializable, so the whole detail tree is written as
 * one serialized value rather than field by field. Nullable numbers and booleans go through
 * writeValue and readValue, so a null survives the round trip instead of turning into zero or
 * false.
 */
package com.obviro.teacher.components.data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * One graduation-album item of a class or kindergarten: its type, texts, the inspiration it opens
 * and whether it was triggered or its reminder sent; detail lists who has and has not done it.
 */
data class AlbumGraduationData(
    val id: Int? = null,
    val type: Int? = null,
    val title: String? = null,
    val logo: String? = null,
    val desc: String? = null,
    val detail: Detail? = null,
    val inspiration_id: Int? = null,
    val inspiration_selected: Boolean? = null,
    val inspiration_title: String? = null,
    val triggered: Boolean? = null,
    val can_notify: Boolean? = null,
    var notified: Boolean? = null
) : Parcelable {

    /**
     * Part and Person must stay Serializable too, because writeSerializable serializes the whole
     * detail tree at once.
     */
    data class Detail(val triggered: Part? = null, val untrigger: Part? = null) : Serializable

    data class Part(val desc: String? = null, val list: List<Person>? = null) : Serializable

    data class Person(val id: Int? = null, val name: String? = null) : Serializable

    /**
     * Reads fields in exactly the order writeToParcel writes them; each cast holds because
     * readValue returns the boxed type that was written, or null.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readSerializable() as Detail?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    // Same order as the Parcel constructor reads them.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(type)
        dest.writeString(title)
        dest.writeString(logo)
        dest.writeString(desc)
        dest.writeSerializable(detail)
        dest.writeValue(inspiration_id)
        dest.writeValue(inspiration_selected)
        dest.writeString(inspiration_title)
        dest.writeValue(triggered)
        dest.writeValue(can_notify)
        dest.writeValue(notified)
    }

    /**
     * Named CREATOR so the Parcelable framework finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<AlbumGraduationData> {
        override fun createFromParcel(source: Parcel): AlbumGraduationData = AlbumGraduationData(source)

        override fun newArray(size: Int): Array<AlbumGraduationData?> = arrayOfNulls(size)
    }
}
