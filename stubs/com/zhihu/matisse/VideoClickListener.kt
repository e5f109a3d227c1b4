// Stand-in for the Matisse fork's VideoClickListener (not served): told when the user taps a video
// in the picker, instead of the picker ticking it; each implementation overrides the form it needs.
package com.zhihu.matisse

import android.net.Uri
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity

interface VideoClickListener {
    fun onClick(data: Item, activity: MatisseActivity) {}

    fun onVideoClick(activity: MatisseActivity, uri: Uri) {}
}
