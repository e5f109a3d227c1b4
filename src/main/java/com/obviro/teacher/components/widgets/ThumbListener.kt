/*
 * Callback for a tapped thumbnail, given with its sibling views and their MImage entries.
 */
package com.obviro.teacher.components.widgets

import android.widget.ImageView
import com.github.ielse.imagewatcher.MImage

interface ThumbListener {
    fun onThumbClick(view: ImageView,
                     viewList: ArrayList<ImageView>,
                     urlList: ArrayList<MImage>)
}
