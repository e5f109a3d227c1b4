/*
 * Implements the evaluation Model as a Kotlin object, so every EvaluationPresenter built from it
 * shares one instance. Each method passes its arguments unchanged to the API method of the same
 * name. The one exception is saveEvaluationInfo, which calls API.saveEvaluationInfo with the same
 * arguments. Each method then applies SchedulerUtils.ioToMain() through compose before returning
 * the Observable. There is no caching, validation or mapping of results here, so any change to
 * request shape or threading belongs in API or in that shared transformer.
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
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.data.Child

import io.reactivex.Observable

import java.util.ArrayList

/**
 * Holds no fields, so a single shared instance has no per-screen state to mix up.
 */
object EvaluationModel : EvaluationContract.Model {
    /**
     * Returns the composed Observable without subscribing, so no request is made until a presenter
     * subscribes.
     */
    override fun requestEvaluationList(clazz_id: String): Observable<EvaluationsQuery.Data> {
        return API.requestEvaluationList(clazz_id)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun requestEvaluation(id: String): Observable<EvaluationDetailQuery.Data>  {
        return API.requestEvaluation(id)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteEvaluation(id: String): Observable<DeleteEvaluationMutation.Data> {
        return API.deleteEvaluation(id)
                .compose(SchedulerUtils.ioToMain())
     }

    /**
     * Passes a null nextAttributeId through to API exactly as received.
     */
    override fun deleteEvaluationAttribute(attributeId: String, nextAttributeId: String?): Observable<DeleteEvaluationAttributeMutation.Data> {
        return API.deleteEvaluationAttribute(attributeId, nextAttributeId)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteEvaluationValues(evaluationId: String): Observable<DeleteEvaluationValuesMutation.Data> {
        return API.deleteEvaluationValues(evaluationId)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun updateEvaluationAttribute(attributeId: String, content: String): Observable<UpdateEvaluationAttributeMutation.Data> {
        return API.updateEvaluationAttribute(attributeId, content)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun requestEvaluationAttribute(id: String): Observable<EvaluationAttributeQuery.Data> {
        return API.requestEvaluationAttribute(id)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * The children list is handed to API as the same ArrayList reference the caller supplied.
     */
    override fun saveEvaluationInfo(evaluationId: String, categoryId: String, attributeId: String, children: ArrayList<Child>, nextAttributeId: String?): Observable<CreateEvaluationValueMutation.Data> {
        return API.saveEvaluationInfo(evaluationId, categoryId, attributeId, children, nextAttributeId)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun completeEvaluation(id: String): Observable<UpdateEvaluationFinishedMutation.Data> {
        return API.completeEvaluation(id)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Forwards the events list to API with no check on its size or contents.
     */
    override fun saveStudentEvaluation(studentId: String, events: ArrayList<com.obviro.teacher.components.data.Event>): Observable<UpdateStudentEvaluationMutation.Data> {
        return API.saveStudentEvaluation(studentId, events)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun requestStudentEvaluation(evaluationId: String, studentId: String): Observable<StudentEvaluationQuery.Data> {
        return API.requestStudentEvaluation(evaluationId, studentId)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun requestEvaluationPreviewInfo(evaluationId: String): Observable<EvaluationPreviewQuery.Data> {
        return API.requestEvaluationPreviewInfo(evaluationId)
                .compose(SchedulerUtils.ioToMain())
    }

    /**
     * Follows the same pattern as every method above: an API call, then compose(ioToMain()), then
     * the Observable is returned to the caller.
     */
    override fun sendEvaluation(id: String): Observable<PublishEvaluationMutation.Data> {
        return API.sendEvaluation(id)
                .compose(SchedulerUtils.ioToMain())
    }

}
