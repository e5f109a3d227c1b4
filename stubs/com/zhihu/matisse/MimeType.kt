// Stand-in for Matisse's MimeType (the app's Matisse fork, not served): the media types the picker
// can list, by MIME type name.
package com.zhihu.matisse

import java.util.EnumSet

enum class MimeType(val mimeTypeName: String, val isVideo: Boolean = false) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    WEBP("image/webp"),
    HEIC("image/heic"),
    MP4("video/mp4", isVideo = true);

    companion object {
        @JvmStatic
        fun of(type: MimeType, vararg rest: MimeType): Set<MimeType> = EnumSet.of(type, *rest)

        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.of(JPEG, PNG, WEBP, HEIC)
    }
}
