/*
 * Stateless action that asks the publish manager to cancel publishing.
 */
package com.obviro.teacher.home.book

import com.obviro.teacher.business.PublishManager

internal object CancelPublishAction : () -> Unit {
    override fun invoke() {
        PublishManager.cancelPublish()
    }
}
