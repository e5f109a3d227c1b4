/*
 * MVP contract for evaluation screens, in three layers. The Model returns RxJava Observables of
 * GraphQL query or mutation Data. The presenter starts work and returns nothing. The view receives
 * the results through setters and on...Finished callbacks. Each presenter request has a Model
 * method of the same name except saveEvaluationAttributeInfo, whose Model counterpart is
 * saveEvaluationInfo. Results reach the view only through IView.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.library.api.CreateEvaluationValueMutation
import com.obviro.library.api.DeleteEvaluationAttributeMutation
import com.obviro.library.api.DeleteEvaluationMutation
import com.obviro.library.api.DeleteEvaluationValuesMutation
import com.obviro.library.api.EvaluationAttributeQuery
import com.obviro.library.api.EvaluationDetailQuery
import com.obviro.library.api.EvaluationPreviewQuery
import com.obviro.library.api.EvaluationsQuery
import com.obviro.library.api.PublishEvaluationMutation
import com.obviro.library.api.StudentEvaluationQuery
import com.obviro.library.api.UpdateEvaluationAttributeMutation
import com.obviro.library.api.UpdateEvaluationFinishedMutation
import com.obviro.library.api.UpdateStudentEvaluationMutation
import com.obviro.library.api.fragment.EvaluationAttributeFragment
import com.obviro.library.api.fragment.EvaluationAttributeInfoFragment
import com.obviro.library.api.fragment.EvaluationFragment
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import java.util.ArrayList

interface EvaluationContract {
    /**
     * Results arrive as generated GraphQL fragments or nested query types, as Boolean success
     * flags, or as a ListResult through onLoadFinish.
     */
    interface IView: IBaseView {
        /**
         * 評量列表
         */
        fun setEvaluationList(evaluatedList: ArrayList<EvaluationFragment>, unEvaluatedList: ArrayList<EvaluationFragment>)

        /**
         * 評量設定
         */
        fun setEvaluationDetail(evaluation: EvaluationDetailQuery.Evaluation)

        /**
         * 刪除評量回傳
         */
        fun onDeleteEvaluationFinished(result: Boolean)

        /**
         * 刪除評量屬性回傳
         */
        fun onDeleteEvaluationAttributeFinished(result: Boolean)

        /**
         * 刪除評量值回傳
         */
        fun onDeleteEvalautionValuesFinished(result: Boolean)

        /**
         * 評量屬性更新回傳
         */
        fun onUpdateEvaluationAttributeFinished(result: EvaluationAttributeFragment)

        /**
         * 載入完成
         */
        fun onLoadFinish(result: ListResult)

        /**
         * 設定評量屬性資訊
         */
        fun setEvaluationAttributeInfo(evaluationInfo: EvaluationAttributeInfoFragment)

        /**
         * 完成評量回傳
         */
        fun onCompleteEvaluationFinished(result: Boolean)

        /**
         * 儲存評量屬性資訊回傳
         */
        fun onSaveEvaluationInfoFinished(result: Boolean, hasNext: Boolean)

        /**
         * 向後端儲存學生評分資料回傳
         */
        fun onSaveStudentEvaluationFinished(result: Boolean)

        /**
         * 學生評量屬性
         */
        fun setStudentEvaluation(studentEvaluation: StudentEvaluationQuery.PersonalEvaluation)

        /**
         * 設定評量預覽資訊
         */
        fun setEvaluationPreviewInfo(evaluation: EvaluationPreviewQuery.Evaluation)

        /**
         * 發送評量回傳
         */
        fun onSendEvaluationFinished(result: Boolean)
    }

    /**
     * Every method returns Unit, so callers learn the outcome only through the matching IView
     * callback.
     */
    interface IPresenter: IBasePresenter<IView> {
        /**
         * hadData has no counterpart in the Model call, so it can only change how the presenter
         * handles the result, not what is fetched.
         */
        fun requestEvaluationList(clazz_id: String, hadData: Boolean)

        fun requestEvaluation(id: String)

        fun deleteEvaluation(id: String)

        /**
         * nextAttributeId is nullable here and in the Model method, so a caller may pass no value.
         */
        fun deleteEvaluationAttribute(attributeId: String, nextAttributeId: String?)

        fun deleteEvaluationValues(evaluationId: String)

        fun updateEvaluationAttribute(attributeId: String, content: String)

        fun requestEvaluationAttribute(id: String)

        /**
         * Takes the same five parameters as Model.saveEvaluationInfo. Its view reply,
         * onSaveEvaluationInfoFinished, carries hasNext as well as the success flag.
         */
        fun saveEvaluationAttributeInfo (evaluationId: String, categoryId: String, attributeId: String, children: ArrayList<Child>, nextAttributeId: String?)

        fun completeEvaluation(id: String)

        /**
         * Needs both ids. The reply arrives as setStudentEvaluation with a
         * StudentEvaluationQuery.PersonalEvaluation.
         */
        fun requestStudentEvaluation(evaluationId: String, studentId: String)

        /**
         * Event is the app's own com.obviro.teacher.components.data.Event, the same type the Model
         * method spells out in full.
         */
        fun saveStudentEvaluation(studentId: String, events: ArrayList<Event>)

        fun requestEvaluationPreviewInfo(evaluationId: String)

        fun sendEvaluation(id: String)
    }

    /**
     * Each method returns a typed Observable and starts nothing itself. Subscribing, and disposing
     * of the subscription, is up to the caller.
     */
    interface Model {
        /**
         * Returns a single EvaluationsQuery.Data, while IView.setEvaluationList takes separate
         * evaluated and unevaluated lists, so the split happens above the Model.
         */
        fun requestEvaluationList(clazz_id: String): Observable<EvaluationsQuery.Data>

        fun requestEvaluation(id: String): Observable<EvaluationDetailQuery.Data>

        fun deleteEvaluation(id: String): Observable<DeleteEvaluationMutation.Data>

        /**
         * nextAttributeId may be null, matching the presenter method of the same name.
         */
        fun deleteEvaluationAttribute(attributeId: String, nextAttributeId: String?): Observable<DeleteEvaluationAttributeMutation.Data>

        fun deleteEvaluationValues(evaluationId: String): Observable<DeleteEvaluationValuesMutation.Data>

        fun updateEvaluationAttribute(attributeId: String, content: String): Observable<UpdateEvaluationAttributeMutation.Data>

        fun requestEvaluationAttribute(id: String): Observable<EvaluationAttributeQuery.Data>

        /**
         * Backed by CreateEvaluationValueMutation, although the presenter method calling it is
         * named saveEvaluationAttributeInfo.
         */
        fun saveEvaluationInfo(evaluationId: String, categoryId: String, attributeId: String, children: ArrayList<Child>, nextAttributeId: String?): Observable<CreateEvaluationValueMutation.Data>

        fun completeEvaluation(id: String): Observable<UpdateEvaluationFinishedMutation.Data>

        /**
         * Event is written fully qualified here, but it is the same type the presenter imports.
         */
        fun saveStudentEvaluation(studentId: String, events: ArrayList<com.obviro.teacher.components.data.Event>) :Observable<UpdateStudentEvaluationMutation.Data>

        fun requestStudentEvaluation(evaluationId: String, studentId: String): Observable<StudentEvaluationQuery.Data>

        fun requestEvaluationPreviewInfo(evaluationId: String): Observable<EvaluationPreviewQuery.Data>

        /**
         * Backed by PublishEvaluationMutation. The view learns the outcome through
         * onSendEvaluationFinished.
         */
        fun sendEvaluation(id: String): Observable<PublishEvaluationMutation.Data>
    }
}
