/*
 * Receives a feed id together with its child and group positions.
 */
package com.obviro.teacher.interactive.widget

interface RecoveryFeedListenter {
    fun onRecovery(feedId: String, childPosition: Int, groupPosition: Int)
}
