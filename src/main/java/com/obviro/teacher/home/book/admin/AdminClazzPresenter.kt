/*
 * Runs the model's class query for the attached view and registers the subscription with the base
 * presenter. It then passes the list to the view, or an empty list if the query fails.
 */
package com.obviro.teacher.home.book.admin

import com.obviro.teacher.components.base.BasePresenter

class AdminClazzPresenter(private val mModel: AdminClazzContract.Model) : BasePresenter<AdminClazzContract.View>(), AdminClazzContract.Presenter {

    override fun queryKindClazz(kindId: String) {
        checkViewAttached()
        addSubscription(mModel.queryKindClazz(kindId).subscribe({
            mView?.setClazzList(it)
        }, { e ->
            e.printStackTrace()
            mView?.setClazzList(ArrayList())
        }))
    }
}
