/*
 * Declares the three roles of the course theme screen. Model methods return Observable streams of
 * query or mutation data. Presenter methods share those names and parameters but return nothing.
 * IView receives one callback per request. A presenter forwards its arguments to the matching
 * Model method and hands the emitted data to the matching IView callback, so each request name
 * appears once in each interface.
 */
package com.obviro.teacher.home.book.theme

import com.obviro.library.api.InspirationGradeGroupQuery
import com.obviro.library.api.InspirationTopicsQuery
import com.obviro.library.api.SwitchGradeGroupTextbookMutation
import com.obviro.library.api.SwitchGradeGroupTopicMutation
import com.obviro.library.api.TextBookListQuery
import com.obviro.library.api.TextBookQuery
import com.obviro.library.api.type.SwitchGradeGroupTextbookInput
import com.obviro.library.api.type.SwitchGradeGroupTopicInput
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

class CourseThemeContract {

    /**
     * Each method yields an Observable of the Data type of the operation it is named after, and
     * callers subscribe to get the result.
     */
    interface Model {

        fun requestTextBook(
            id: String,
            gradeId: String,
            semesterStatus: Int,
            gradeLevel: Int,
            basicGradeLevel: Int,
            basicSemesterStatus: Int
        ): Observable<TextBookQuery.Data>

        /**
         * Keyed by kindergartenId instead of a single textbook id, and, unlike requestTextBook, it
         * takes no gradeLevel.
         */
        fun requestTextBookList(
            kindergartenId: String,
            gradeId: String,
            semesterStatus: Int,
            basicGradeLevel: Int,
            basicSemesterStatus: Int
        ): Observable<TextBookListQuery.Data>

        fun requestInspirationTopics(
            gradeId: String,
            semesterStatus: Int
        ): Observable<InspirationTopicsQuery.Data>

        fun requestInspirationTerm(): Observable<InspirationGradeGroupQuery.Data>

        /**
         * gradeLevel travels beside the input object rather than inside it.
         */
        fun switchGradeGroupTextbook(input: SwitchGradeGroupTextbookInput, gradeLevel: Int)
                : Observable<SwitchGradeGroupTextbookMutation.Data>

        fun switchGradeGroupTopic(input: SwitchGradeGroupTopicInput)
                : Observable<SwitchGradeGroupTopicMutation.Data>
    }

    interface IView : IBaseView {

        /**
         * It is the only callback that also receives a request argument. That id lets the view
         * tell which textbook the data belongs to.
         */
        fun onTextBook(result: TextBookQuery.Data, id: String)

        fun onTextBookList(result: TextBookListQuery.Data)

        fun onInspirationTopics(result: InspirationTopicsQuery.Data)

        fun onInspirationTerm(result: InspirationGradeGroupQuery.Data)

        fun onSwitchGradeGroupTextbook(result: SwitchGradeGroupTextbookMutation.Data)

        fun onSwitchGradeGroupTopic(result: SwitchGradeGroupTopicMutation.Data)
    }

    /**
     * Mirrors Model with no return values, so results reach the view only through the IView
     * callbacks.
     */
    interface Presenter : IBasePresenter<IView> {

        fun requestTextBook(
            id: String,
            gradeId: String,
            semesterStatus: Int,
            gradeLevel: Int,
            basicGradeLevel: Int,
            basicSemesterStatus: Int
        )

        fun requestTextBookList(
            kindergartenId: String,
            gradeId: String,
            semesterStatus: Int,
            basicGradeLevel: Int,
            basicSemesterStatus: Int
        )

        fun requestInspirationTopics(gradeId: String, semesterStatus: Int)

        fun requestInspirationTerm()

        fun switchGradeGroupTextbook(input: SwitchGradeGroupTextbookInput, gradeLevel: Int)

        fun switchGradeGroupTopic(input: SwitchGradeGroupTopicInput)
    }
}
