/*
 * Drives the course theme screen by subscribing to each Model stream and routing results to the
 * attached view. Every public method follows the same order. First it calls checkViewAttached().
 * Then it subscribes with a success handler that calls the matching IView callback through the
 * nullable mView. Last, it passes the returned Disposable to addSubscription(). Failures never
 * reach the view: they are printed and sent to Sentry, so the screen gets no callback for a failed
 * request.
 */
package com.obviro.teacher.home.book.theme

import com.obviro.library.api.type.SwitchGradeGroupTextbookInput
import com.obviro.library.api.type.SwitchGradeGroupTopicInput
import com.obviro.teacher.components.base.BasePresenter

import io.sentry.Sentry

/**
 * mModel is injected, so any Model implementation can be supplied, and it is the only field this
 * class declares.
 */
class CourseThemePresenter(private var mModel: CourseThemeContract.Model) :
    BasePresenter<CourseThemeContract.IView>(), CourseThemeContract.Presenter {

    override fun requestTextBook(
        id: String,
        gradeId: String,
        semesterStatus: Int,
        gradeLevel: Int,
        basicGradeLevel: Int,
        basicSemesterStatus: Int
    ) {
        // Runs before the request is built, so its check applies at call time, not when the data
        // arrives.
        checkViewAttached()
        // If mView is null when data arrives, the ?. call skips the callback and the result is
        // dropped.
        val disposable =
            mModel.requestTextBook(
                id,
                gradeId,
                semesterStatus,
                gradeLevel,
                basicGradeLevel,
                basicSemesterStatus
            )
                .subscribe({ data ->
                    mView?.onTextBook(data, id)
                }, { e ->
                    Sentry.capture(e)
                    // On the error path, Sentry.capture runs before printStackTrace, and the view
                    // receives nothing.
                    e.printStackTrace()
                })
        // Passes the Disposable to BasePresenter's addSubscription, since the local val is the
        // only other reference to it.
        addSubscription(disposable)
    }

    override fun requestTextBookList(
        kindergartenId: String,
        gradeId: String,
        semesterStatus: Int,
        basicGradeLevel: Int,
        basicSemesterStatus: Int
    ) {
        checkViewAttached()
        // Follows the same pattern as requestTextBook, but the callback gets only the data, not
        // kindergartenId.
        val disposable =
            mModel.requestTextBookList(
                kindergartenId,
                gradeId,
                semesterStatus,
                basicGradeLevel,
                basicSemesterStatus
            )
                .subscribe({ data ->
                    mView?.onTextBookList(data)
                }, { e ->
                    Sentry.capture(e)
                    e.printStackTrace()
                })
        addSubscription(disposable)
    }

    override fun requestInspirationTopics(gradeId: String, semesterStatus: Int) {
        checkViewAttached()
        val disposable =
            mModel.requestInspirationTopics(gradeId, semesterStatus)
                .subscribe({ data ->
                    mView?.onInspirationTopics(data)
                }, { e ->
                    e.printStackTrace()
                    // Here the stack trace is printed before Sentry.capture, the reverse of the
                    // two textbook methods.
                    Sentry.capture(e)
                })
        addSubscription(disposable)
    }

    override fun requestInspirationTerm() {
        checkViewAttached()
        val disposable =
            mModel.requestInspirationTerm()
                .subscribe({ data ->
                    mView?.onInspirationTerm(data)
                }, { e ->
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        addSubscription(disposable)
    }

    override fun switchGradeGroupTextbook(input: SwitchGradeGroupTextbookInput, gradeLevel: Int) {
        checkViewAttached()
        // A mutation result reaches the view the same way a query result does. No follow-up query
        // is issued here.
        val disposable = mModel.switchGradeGroupTextbook(input, gradeLevel)
            .subscribe({ data ->
                mView?.onSwitchGradeGroupTextbook(data)
            }, { e ->
                e.printStackTrace()
                Sentry.capture(e)
            })
        addSubscription(disposable)
    }

    override fun switchGradeGroupTopic(input: SwitchGradeGroupTopicInput) {
        checkViewAttached()
        val disposable = mModel.switchGradeGroupTopic(input)
            .subscribe({ data ->
                mView?.onSwitchGradeGroupTopic(data)
            }, { e ->
                e.printStackTrace()
                Sentry.capture(e)
            })
        // As in every method, the Disposable is registered only after subscribe has returned it.
        addSubscription(disposable)
    }
}
