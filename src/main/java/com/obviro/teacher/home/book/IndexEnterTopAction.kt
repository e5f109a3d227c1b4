/*
 * Click action for the top index entry: marks the tracker exit, then opens the index screen
 * flagged as opened from the home header.
 */
package com.obviro.teacher.home.book

import android.content.Context
import com.obviro.teacher.home.index.HomeIndexActivity

internal class IndexEnterTopAction(private val context: Context,
                                   private val fragment: BookFragment) : () -> Unit {
    override fun invoke() {
        fragment.mHomeTrack?.exitType = "indexEnterTop"
        HomeIndexActivity.start(context, fromHomeHead = true)
    }
}
