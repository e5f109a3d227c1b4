/*
 * Opens the kindergarten library's subject URL in a web activity. A missing library gives a null
 * URL, and start is still called with it.
 */
package com.obviro.teacher.home.inspiration

import android.view.View
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

internal class MainHolderOpenSubjectLambda(
    private val itemView: View,
    private val ins: Inspiration
) : Function0<Unit> {
    override fun invoke() {
        WebActivity.start(
            itemView.context,
            ins.kindergartenLibrary?.subjectUrl()
        )
    }
}
