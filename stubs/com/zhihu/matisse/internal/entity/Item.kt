// Stand-in for Matisse's Item (the app's Matisse fork, not served): one picture or video of the
// device's media store.
package com.zhihu.matisse.internal.entity

import android.net.Uri

class Item(
    val id: Long,
    val mimeType: String,
    val uri: Uri,
    /** Milliseconds; 0 for a picture. */
    val duration: Long,
    /** Seconds since the epoch. */
    val dateAdded: Long
) {
    val isVideo: Boolean get() = mimeType.startsWith("video/")
}
