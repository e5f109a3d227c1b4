/*
 * Shared base for evaluation screens. It builds one EvaluationPresenter over the EvaluationModel
 * object, ties attachView and detachView to the activity lifecycle, and shows a progress dialog
 * while the presenter reports refreshing. Every other IView callback has an empty body, so a
 * subclass overrides only the results its screen uses, and all others are dropped without effect.
 */
package com.obviro.teacher.home.book.evaluation

import android.app.Dialog
import android.os.Bundle

import com.obviro.library.api.EvaluationDetailQuery
import com.obviro.library.api.EvaluationPreviewQuery
import com.obviro.library.api.StudentEvaluationQuery
import com.obviro.library.api.fragment.EvaluationAttributeFragment
import com.obviro.library.api.fragment.EvaluationAttributeInfoFragment
import com.obviro.library.api.fragment.EvaluationFragment
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog

import java.util.ArrayList

abstract class BaseEvaluationActivity: BaseActivity(), EvaluationContract.IView {

    /**
     * Built on first access, which is the attachView call in onCreate. Subclasses use this
     * property to start requests, so it exists before any of them can run.
     */
    protected val presenter: EvaluationPresenter by lazy { EvaluationPresenter(EvaluationModel) }
    /**
     * Non-null only between onRefresh(true) and the following onRefresh(false).
     */
    private var mProgress: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached here and again in every onResume, so the view is bound at creation and each
        // time the activity comes back to the foreground.
        presenter.attachView(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the binding made by the attachView calls above, once the activity is being
        // destroyed.
        presenter.detachView()
    }

    /**
     * A true call reuses the dialog already held, so repeated true calls show the same instance.
     * False dismisses it and clears the reference, so the next true builds a fresh one. Trace for
     * true, true, false, true: one dialog is built and shown twice, then dismissed, then a second
     * dialog is built and shown.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            if (mProgress == null) {
                mProgress = ProgressDialog(this).builder.init().build()
            }
            mProgress?.show()
        } else {
            mProgress?.dismiss()
            mProgress = null
        }
    }

    /**
     * 評量列表
     */
    override fun setEvaluationList(evaluatedList: ArrayList<EvaluationFragment>, unEvaluatedList: ArrayList<EvaluationFragment>) {

    }

    /**
     * 評量設定
     */
    override fun setEvaluationDetail(evaluation: EvaluationDetailQuery.Evaluation) {

    }

    /**
     * 刪除評量回傳
     */
    override fun onDeleteEvaluationFinished(result: Boolean){

    }

    /**
     * 刪除評量屬性回傳
     */
    override fun onDeleteEvaluationAttributeFinished(result: Boolean) {

    }

    /**
     * 刪除評量值回傳
     */
    override fun onDeleteEvalautionValuesFinished(result: Boolean) {

    }

    /**
     * 評量屬性更新回傳
     */
    override fun onUpdateEvaluationAttributeFinished(result: EvaluationAttributeFragment) {

    }

    /**
     * 載入完成
     */
    override fun onLoadFinish(result: ListResult) {

    }

    /**
     * 設定評量屬性資訊
     */
    override fun setEvaluationAttributeInfo(evaluationInfo: EvaluationAttributeInfoFragment) {

    }

    /**
     * 完成評量回傳
     */
    override fun onCompleteEvaluationFinished(result: Boolean) {

    }

    /**
     * 儲存評量屬性資訊回傳
     */
    override fun onSaveEvaluationInfoFinished(result: Boolean, hasNext: Boolean) {

    }

    /**
     * 學生評量屬性
     */
    override fun setStudentEvaluation(studentEvaluation: StudentEvaluationQuery.PersonalEvaluation) {

    }

    /**
     * 更新學生評量屬性回傳
     */
    override fun onSaveStudentEvaluationFinished(result: Boolean){

    }

    /**
     * 設定評量預覽資訊
     */
    override fun setEvaluationPreviewInfo(evaluation: EvaluationPreviewQuery.Evaluation) {

    }

    /**
     * 發送評量回傳
     */
    override fun onSendEvaluationFinished(result: Boolean){

    }
}
