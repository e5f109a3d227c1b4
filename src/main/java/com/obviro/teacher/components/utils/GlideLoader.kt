/*
 * Adapts Glide to the media picker's image engine.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zhihu.matisse.engine.ImageEngine

/**
 * Draws the media picker's thumbnails with Glide.
 */
class GlideLoader : ImageEngine {
    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        // Each thumbnail is decoded at resize by resize pixels and centre-cropped to fill that
        // square, with the placeholder shown until it loads.
        Glide.with(context)
                .load(uri)
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop()
                .into(imageView)
    }
}
