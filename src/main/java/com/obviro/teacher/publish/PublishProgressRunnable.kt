/*
 * Pushes the publish object's current images into the activity through setImages;
 * HomeLandPublishListener runs it on the UI thread.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.components.data.PublishObject

internal class PublishProgressRunnable(private val listener: HomeLandPublishListener, private val publishObject: PublishObject) :
    Runnable {

    override fun run() {
        listener.activity.setImages(publishObject.images)
    }
}
