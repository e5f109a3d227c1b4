/*
 * Connects the evaluation screens to EvaluationContract.Model. Each public method asks the model
 * for a stream, subscribes to it, and turns the reply into calls on the attached view. Every
 * method calls checkViewAttached first and passes its Disposable to addSubscription, so the
 * subscription is held by BasePresenter. Most methods call onRefresh(true) before the request and
 * onRefresh(false) in both handlers; the two load methods only ever turn it off. Each error
 * handler reports the throwable to Sentry and prints its stack trace.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.library.api.fragment.EvaluationFragment
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Event

import io.sentry.Sentry

class EvaluationPresenter(private val mModel: EvaluationContract.Model) : BasePresenter<EvaluationContract.IView>(),
    EvaluationContract.IPresenter {
    /**
     * Has no body, so no work happens until the view calls one of the request methods.
     */
    override fun start() {
    }

    /**
     * hadData is not read here. The same NO_INTERNET result is used for a null reply and for a
     * thrown error, so the view cannot tell them apart.
     */
    override fun requestEvaluationList(clazz_id: String, hadData: Boolean) {
        checkViewAttached()
        val disposable = mModel.requestEvaluationList(clazz_id).subscribe({ data ->
            if (data != null) {
                // Both lists are built fresh on each reply. A null finished or unfinished
                // collection gives an empty list rather than skipping setEvaluationList.
                val finishList = ArrayList<EvaluationFragment>()
                val unFinishList = ArrayList<EvaluationFragment>()
                data.finishedEvaluations()?.forEach { finishList.add(it.fragments().evaluationFragment()) }
                data.unFinishedEvaluations()?.forEach { unFinishList.add(it.fragments().evaluationFragment()) }
                mView?.setEvaluationList(finishList, unFinishList)
                mView?.onLoadFinish(ListResult.NORMAL)
            } else {
                mView?.onLoadFinish(ListResult.NO_INTERNET)
            }
            // This runs for both the null and the non-null branch, so the spinner is cleared
            // either way.
            mView?.onRefresh(false)
        }, { e ->
            mView?.onLoadFinish(ListResult.NO_INTERNET)
            mView?.onRefresh(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun requestEvaluation(id: String) {
        checkViewAttached()
        // The spinner is cleared before the result is checked, so it goes off even when the reply
        // carries no evaluation.
        val disposable = mModel.requestEvaluation(id).subscribe({ data ->
            mView?.onRefresh(false)
            if (data != null) {
                val evaluation = data.evaluation()
                // A reply that arrives without an evaluation is reported as NO_DATA, not
                // NO_INTERNET, so an empty result and a failure reach the view differently.
                if (evaluation != null) {
                    mView?.setEvaluationDetail(evaluation)
                    mView?.onLoadFinish(ListResult.NORMAL)
                } else {
                    mView?.onLoadFinish(ListResult.NO_DATA)
                }
            } else {
                mView?.onLoadFinish(ListResult.NO_INTERNET)
            }
        }, { e ->
            mView?.onRefresh(false)
            mView?.onLoadFinish(ListResult.NO_INTERNET)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun deleteEvaluation(id: String) {
        checkViewAttached()
        // The spinner is started before subscribing. The success and error paths each clear it
        // again.
        mView?.onRefresh(true)
        val disposable = mModel.deleteEvaluation(id).subscribe({ data ->
            if (data != null) {
                // A missing deleteEvaluation payload or a null res makes the comparison with true
                // fail, so the view is told false, the same as a failed request.
                mView?.onDeleteEvaluationFinished(data.deleteEvaluation()?.res() == true)
            } else {
                mView?.onDeleteEvaluationFinished(false)
            }
            mView?.onRefresh(false)
        }, { e ->
            mView?.onRefresh(false)
            mView?.onDeleteEvaluationFinished(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun deleteEvaluationValues(evaluationId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.deleteEvaluationValues(evaluationId).subscribe({ data ->
            mView?.onRefresh(false)
            // A null at any point in the safe-call chain yields null, and null == true is false.
            // For example, a reply whose result() is null is reported as a failed delete.
            mView?.onDeleteEvalautionValuesFinished(data?.deleteEvaluationValues()?.result() == true)
        }, { e ->
            mView?.onRefresh(false)
            mView?.onDeleteEvalautionValuesFinished(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun requestEvaluationAttribute(id: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.requestEvaluationAttribute(id).subscribe({ data ->
            mView?.onRefresh(false)
            // If the reply or any fragment along the chain is null, the view gets no attribute
            // info and no result callback; only the spinner is cleared.
            data?.evaluationInfo()?.fragments()?.evaluationAttributeInfoFragment()?.let {
                mView?.setEvaluationAttributeInfo(it)
            }
        }, { e ->
            mView?.onRefresh(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun saveEvaluationAttributeInfo(evaluationId: String, categoryId: String, attributeId: String, children: ArrayList<Child>, nextAttributeId: String?) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.saveEvaluationInfo(evaluationId, categoryId, attributeId, children, nextAttributeId).subscribe({ data ->
            val nextAttribute = data?.createEvaluationValue()?.nextEvaluationInfo()?.fragments()?.evaluationAttributeInfoFragment()?.evaluationAttribute() != null
            // Saving counts as successful when createEvaluationValue is present, whatever its
            // contents. This finish callback fires before the next attribute's info is pushed.
            mView?.onSaveEvaluationInfoFinished(data?.createEvaluationValue() != null, nextAttribute)
            data?.createEvaluationValue()?.nextEvaluationInfo()?.fragments()?.evaluationAttributeInfoFragment()?.let {
                mView?.setEvaluationAttributeInfo(it)
            }
            // The spinner is cleared only after the next attribute's info, if any, has been passed
            // to the view.
            mView?.onRefresh(false)
        }, { e ->
            mView?.onRefresh(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun deleteEvaluationAttribute(attributeId: String, nextAttributeId: String?) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.deleteEvaluationAttribute(attributeId, nextAttributeId).subscribe({ data ->
            mView?.onRefresh(false)
            if(data != null){
                // Any non-null reply counts as success, even if deleteEvaluationAttribute or its
                // next info is null.
                mView?.onDeleteEvaluationAttributeFinished(true)
                // When the reply includes the next attribute's info, the view is moved to it right
                // after the delete is confirmed.
                data.deleteEvaluationAttribute()?.nextEvaluationInfo()?.fragments()?.evaluationAttributeInfoFragment()?.let {
                    mView?.setEvaluationAttributeInfo(it)
                }
            } else {
                mView?.onDeleteEvaluationAttributeFinished(false)
            }

        }, { e ->
            mView?.onRefresh(false)
            mView?.onDeleteEvaluationAttributeFinished(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun updateEvaluationAttribute(attributeId: String, content: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.updateEvaluationAttribute(attributeId, content).subscribe({ data ->
            mView?.onRefresh(false)
            // The view is told only when the updated attribute fragment comes back. A null
            // anywhere in the chain, or an error, leaves the view without
            // onUpdateEvaluationAttributeFinished.
            data?.updateEvaluationAttribute()?.updatedEvaluationAttribute()?.fragments()?.evaluationAttributeFragment()?.let {
                mView?.onUpdateEvaluationAttributeFinished(it)
            }
        }, { e ->
            mView?.onRefresh(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun saveStudentEvaluation(studentId: String, events: ArrayList<Event>) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.saveStudentEvaluation(studentId, events).subscribe({ data ->
            if (data != null) {
                // A null reply or an error skips this callback entirely; only onRefresh(false)
                // reaches the view.
                mView?.onSaveStudentEvaluationFinished(data.updateEvaluationValue()?.res() == true)
            }
            mView?.onRefresh(false)
        }, { e ->
            mView?.onRefresh(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun requestStudentEvaluation(evaluationId: String, studentId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.requestStudentEvaluation(evaluationId, studentId).subscribe({ data ->
            data?.let {
                // The inner let shadows the outer it, so it here is the personal evaluation, not
                // the whole reply.
                it.personalEvaluation()?.let {
                    mView?.setStudentEvaluation(it)
                }
            }
            mView?.onRefresh(false)
        }, { e ->
            mView?.onRefresh(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun requestEvaluationPreviewInfo(evaluationId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.requestEvaluationPreviewInfo(evaluationId).subscribe({ data ->
            data?.let {
                // If the reply has no evaluation, the view gets no preview info and only the
                // spinner is cleared.
                it.evaluation()?.let {
                    mView?.setEvaluationPreviewInfo(it)
                }
            }
            mView?.onRefresh(false)
        }, { e ->
            mView?.onRefresh(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun sendEvaluation(id: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.sendEvaluation(id).subscribe({ data ->
            data?.let {
                // A null publishEvaluation or res is reported as false. A null reply or an error
                // skips this callback entirely.
                mView?.onSendEvaluationFinished(it.publishEvaluation()?.res() == true)
            }
            mView?.onRefresh(false)
        }, { e ->
            mView?.onRefresh(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun completeEvaluation(id: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.completeEvaluation(id).subscribe({ data ->
            data?.let {
                // A null updateEvaluationFinished or res is reported as false. A null reply or an
                // error skips the callback entirely.
                mView?.onCompleteEvaluationFinished(it.updateEvaluationFinished()?.res() == true)
            }
            mView?.onRefresh(false)
        }, { e ->
            mView?.onRefresh(false)
            Sentry.capture(e)
            e.printStackTrace()
        })
        addSubscription(disposable)
    }

}
