/*
 * Packs the launch of the accompany detail screen into a no-argument function that a caller can
 * hold and run later.
 */
package com.obviro.teacher.home.book.clazz.detail

import com.obviro.library.api.fragment.CompanionFeedFragment
import com.obviro.library.business.UserManager
import com.obviro.teacher.home.accompany.AccompanyDetailActivity

import java.util.ArrayList

private class ClazzDetailCompanionOpener(
    private val feedCompanion: CompanionFeedFragment.Companion,
    private val activity: ClazzDetailActivity,
    private val sensitiveWords: ArrayList<String>?
) : () -> Unit {
    override fun invoke() {
        // The class id is read from UserManager at call time, not at construction.
        AccompanyDetailActivity.start(activity,
                feedCompanion.h5Url(),
                feedCompanion.id(),
                feedCompanion.backgroundColor(),
            UserManager.clazzId
        )
    }
}
