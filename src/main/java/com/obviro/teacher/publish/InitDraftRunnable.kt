/*
 * When run, opens the media picker, but only if the activity was asked to open the album directly.
 */
package com.obviro.teacher.publish

class InitDraftRunnable(private val isDirectOpenAlbum: Boolean,
                        private val activity: PublishActivity) : Runnable {
    override fun run() {
        if (isDirectOpenAlbum) {
            activity.pickMedia()
        }
    }
}
