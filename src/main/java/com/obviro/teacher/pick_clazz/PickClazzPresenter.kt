/*
 * Subscribes to the model and turns the kindergarten's grades into one list of classes per grade,
 * skipping grades without classes. The result goes to the view. On error, the view gets an empty
 * list and the error is printed and sent to Sentry. The subscription is handed to addSubscription.
 */
package com.obviro.teacher.pick_clazz

import com.obviro.library.api.KindClazzListQuery
import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.teacher.components.base.BasePresenter
import io.sentry.Sentry

class PickClazzPresenter(private val mModel: PickClazzContract.Model)
    : BasePresenter<PickClazzContract.View>(), PickClazzContract.Presenter {

    override fun loadClazzList(kindId: String, isAdmin: Boolean) {
        // The view must already be attached; ChooseClazzActivity calls attachView first.
        checkViewAttached()
        mModel.loadClazzList(kindId, isAdmin)
                .subscribe({
                    val gradeList = ArrayList<ArrayList<ClazzFragmentSimple>>()
                    // A null kindergarten or null grades yields an empty gradeList rather than an
                    // error.
                    it.kindergarten()?.grades()
                            ?.filter { it.clazzs()?.isNotEmpty() == true }
                            ?.forEach { grade ->
                                val clazzList = arrayListOf<ClazzFragmentSimple>()
                                grade.clazzs()
                                        ?.forEach {
                                            clazzList.add(
                                                    it.fragments().clazzFragmentSimple()
                                            )
                                        }
                                gradeList.add(clazzList)
                            }
                    // The safe call skips the update when no view is attached by the time data
                    // arrives.
                    mView?.setClazzList(gradeList)
                }, { e ->
                    mView?.setClazzList(arrayListOf())
                    e.printStackTrace()
                    Sentry.capture(e)
                })
                .let {
                    addSubscription(it)
                }
    }
}
