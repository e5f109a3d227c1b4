/*
 * Shows the name of the subject whose id matches the presenter's publish object subjectId once a
 * subject list arrives, or a placeholder string when nothing matches.
 */
package com.obviro.teacher.components.widgets

import com.obviro.library.api.SubjectQuery
import com.obviro.teacher.R
import com.obviro.teacher.components.base.DataListener

class DisplaySubjectListener(private val optionsView: PublishOptionsView)
    : DataListener<ArrayList<SubjectQuery.Subject>> {
    override fun onComplete(result: ArrayList<SubjectQuery.Subject>) {
        // A null presenter or publishObject makes the compared value null, and when several
        // subjects match, only the first is shown.
        val filter = result.orEmpty().asSequence().filterIsInstance<SubjectQuery.Subject>()
            .filter { it.id() == optionsView.presenter?.publishObject?.subjectId }.toList()
        if (filter.isEmpty()) {
            optionsView.subjectName.text = optionsView.context.getString(R.string.nothing)
        } else {
            optionsView.subjectName.text = filter[0].name()
        }
    }
}
