/*
 * Stateless action that asks the publish manager to pause publishing, passing false.
 */
package com.obviro.teacher.home.book

import com.obviro.teacher.business.PublishManager

internal object PausePublishAction : () -> Unit {
    override fun invoke() {
        PublishManager.pausePublish(false)
    }
}
