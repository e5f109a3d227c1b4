/*
 * Adapts Glide to the image browser's loader interface. Each load request becomes a Glide request
 * whose target forwards the start, success and failure events to the browser's callback.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.ielse.imagewatcher.ImageWatcher

/**
 * Loads the pictures of the full-screen image browser with Glide.
 */
class GlideBrowserLoader : ImageWatcher.Loader {
    override fun load(context: Context, uri: Uri, lc: ImageWatcher.LoadCallback) {
        Glide.with(context).load(uri).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                lc.onResourceReady(resource)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                lc.onLoadStarted(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                lc.onLoadFailed(errorDrawable)
            }

            // The browser's callback is not told when Glide clears the request, so it keeps the
            // drawable it last received.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
