// Part of the Matisse stand-in (the app's Matisse fork, not served): the options of the picker
// being opened, set by SelectionCreator and read by MatisseActivity.
package com.zhihu.matisse.internal.entity

import android.content.pm.ActivityInfo
import android.net.Uri
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.VideoClickListener
import com.zhihu.matisse.engine.ImageEngine

object SelectionSpec {
    var mimeTypes: Set<MimeType> = MimeType.ofImage()
    var showSingleMediaType = false
    var groupByDate = false
    var capture = false
    var captureStrategy: CaptureStrategy? = null
    var countable = false
    var maxSelectable = 1
    var spanCount = 3
    var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var themeId = 0
    var thumbnailScale = 0.5f
    /**
     * reset leaves imageEngine null and themeId 0, whereas Matisse's own reset fills in its Glide
     * engine and its own picker theme.
     */
    var imageEngine: ImageEngine? = null
    var hideCheckViewOnSingleMode = false
    var multiMediaSelectable = false
    var slideSelect = false
    var applyString: String? = null
    var selectedUris: ArrayList<Uri> = ArrayList()
    var videoClickListener: VideoClickListener? = null
    var videoClickCallback: ((Any) -> Unit)? = null

    fun reset(types: Set<MimeType>) {
        mimeTypes = types
        showSingleMediaType = false
        groupByDate = false
        capture = false
        captureStrategy = null
        countable = false
        maxSelectable = 1
        spanCount = 3
        orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        themeId = 0
        thumbnailScale = 0.5f
        imageEngine = null
        hideCheckViewOnSingleMode = false
        multiMediaSelectable = false
        slideSelect = false
        applyString = null
        selectedUris = ArrayList()
        videoClickListener = null
        videoClickCallback = null
    }
}
