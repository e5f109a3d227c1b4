/*
 * Opens, through UsersKit, the profile of the student attached to the given task feed, and falls
 * back to an empty id when the feed has no student.
 */
package com.obviro.teacher.home.book.education.workShow

import com.obviro.library.api.fragment.GuardianTaskFeedFragment
import com.obviro.library.users.UsersKit

class WorkShowUserProfileAction(private val work: GuardianTaskFeedFragment) : () -> Unit {

    override fun invoke() {
        UsersKit.openUserProfile(
            work.student()?.id() ?: "",
            false,
            "personalProfile",
            "guardianTaskDetail"
        )
    }
}
