/*
 * Holds the options for a web page screen and implements Parcelable so the options can travel as
 * an Intent extra, as UsersKit does. Booleans are written as the ints 1 and 0, and are read back
 * as true only for 1. String fields may be null.
 */
package com.obviro.library.web

import android.os.Parcel
import android.os.Parcelable

class WebConfig() : Parcelable {
    var showToolbar = true      // 是否展示toolbar
    var toolbarTransparent = false      // toolbar是否透明

    var trackType: String? = null       // 埋点类型
    var enterPath: String? = null       // 打开的页面名称
    var exitPath: String? = null            // 退出时的页面名称

    var extra: String? = null               // 额外数据
    var isNeedAutoRefresh = false    // 是否需要自动刷新页面
    var callbackName: String? = null        // handed to the page when it reports itself created


    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding or reordering a
     * field means changing both methods, or later values land in the wrong fields.
     */
    constructor(source: Parcel) : this() {
        showToolbar = 1 == source.readInt()
        toolbarTransparent = 1 == source.readInt()
        trackType = source.readString()
        enterPath = source.readString()
        exitPath = source.readString()
        extra = source.readString()
        isNeedAutoRefresh = 1 == source.readInt()
        callbackName = source.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showToolbar) 1 else 0)
        dest.writeInt(if (toolbarTransparent) 1 else 0)
        dest.writeString(trackType)
        dest.writeString(enterPath)
        dest.writeString(exitPath)
        dest.writeString(extra)
        dest.writeInt(if (isNeedAutoRefresh) 1 else 0)
        dest.writeString(callbackName)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebConfig> = object : Parcelable.Creator<WebConfig> {
            override fun createFromParcel(source: Parcel): WebConfig {
                return WebConfig(source)
            }

            override fun newArray(size: Int): Array<WebConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
