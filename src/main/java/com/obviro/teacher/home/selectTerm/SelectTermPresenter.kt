/*
 * Connects the select-term view to the model. Each load method checks the view is attached,
 * subscribes to one model stream, and hands results and the refresh state back through mView.
 * Every subscription is passed to addSubscription from BasePresenter. Every error turns refresh
 * off, is printed and is sent to Sentry.
 */
package com.obviro.teacher.home.selectTerm

import com.obviro.teacher.components.base.BasePresenter
import io.reactivex.functions.Consumer
import io.sentry.Sentry

class SelectTermPresenter(private val mModel: SelectTermContract.Model) : BasePresenter<SelectTermContract.IView>(), SelectTermContract.IPresenter {

    override fun loadLibraryGradeList(kindergartenId: String, showLoading: Boolean,viewAll : Boolean) {
        checkViewAttached()
        // Only the grade list can turn the refresh indicator on first; the term loaders only turn
        // it off when they finish.
        if (showLoading) {
            mView?.onRefresh(true)
        }
        val disposable = mModel.loadLibraryGradeList(kindergartenId = kindergartenId,viewAll).subscribe(
            Consumer { gradeList ->
                gradeList?.apply {
                    mView?.loadLibraryGradeList(gradeList)
                }
                // Refresh is turned off even when gradeList is null, so the indicator does not
                // stay on.
                mView?.onRefresh(false)

            },
            Consumer { e ->
                mView?.onRefresh(false)
                e.printStackTrace()
                Sentry.capture(e)
            })
        addSubscription(disposable)
    }

    override fun loadTermList(clazzId: String) {
        checkViewAttached()
        val disposable = mModel.loadTermList(clazzId).subscribe(
            Consumer { list ->
                mView?.onRefresh(false)
                mView?.setTermData(list)

            },
            Consumer { e ->
                mView?.onRefresh(false)
                // On failure an empty list goes to setGradeList in place of term data.
                mView?.setGradeList(ArrayList())
                e.printStackTrace()
                Sentry.capture(e)
            })
        addSubscription(disposable)

    }

    override fun loadKindergartenTermList(kindergartenId: Int) {
        checkViewAttached()
        val disposable = mModel.loadKindergartenTermList(kindergartenId).subscribe(
            Consumer { list ->
                mView?.onRefresh(false)
                mView?.setTermData(list)

            },
            Consumer { e ->
                mView?.onRefresh(false)
                mView?.setGradeList(ArrayList())
                e.printStackTrace()
                Sentry.capture(e)
            })
        addSubscription(disposable)
    }
}
