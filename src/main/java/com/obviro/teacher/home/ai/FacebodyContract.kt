/*
 * Defines the MVP contract for the AI face screens: a Presenter of actions, a View of result
 * callbacks and a Model of data calls. Presenter methods return nothing, so their results can only
 * reach the screen through the View callbacks. Every View callback has an empty default body, so a
 * view overrides only the callbacks it uses. Most Model methods return RxJava Observables of
 * Apollo query or mutation data, while uploadAvatar reports through a DataListener instead.
 */
package com.obviro.teacher.home.ai

import com.apollographql.apollo.api.Response
import com.google.gson.JsonObject
import com.obviro.library.api.AiStudentQuery
import com.obviro.library.api.AiStudentsQuery
import com.obviro.library.api.CloseStudentAiSearchMutation
import com.obviro.library.api.CreateStudentAiImageRpMutation
import com.obviro.library.api.DeleteStudentAiSearchFaceRpMutation
import com.obviro.library.api.ModifyImagesCollectionsMutation
import com.obviro.library.api.OpenStudentAiSearchMutation
import com.obviro.library.api.StudentAiTeacherActivitiesQuery
import com.obviro.library.api.UpdateStudentAiImageRpMutation
import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

class FacebodyContract {

    /**
     * Typed on FacebodyContract.View through IBasePresenter, so a presenter can deliver results
     * only to views that implement this contract.
     */
    interface Presenter : IBasePresenter<FacebodyContract.View> {

        fun detectFace(avatarPath: String)

        /**
         * showRefresh appears only at presenter level; Model.getStudents takes just the class id,
         * term id and isLibList.
         */
        fun getStudents(clazzId: String, termId: String, isLibList: Boolean, showRefresh: Boolean)

        fun getStudent(studentId: String)

        fun createStudentAiImageRp(studentId: String, imageId: String)

        fun updateStudentAiImageRp(id: String, imageId: String, rerun: Boolean)

        fun uploadAvatar(userId: String, avatarPath: String)

        /**
         * uncollected and afterId may be null and pass straight through to the Model. refresh is
         * not part of the Model call and comes back as a parameter of
         * onStudentAiTeacherActivities.
         */
        fun getStudentAiTeacherActivities(studentId: String, termId: String, uncollected: Boolean?, afterId: String?, refresh: Boolean)

        /**
         * position is not sent to the Model; it comes back in onModifyImagesCollections next to
         * the success flag.
         */
        fun modifyImagesCollections(input: ModifyImagesCollectionsInput, position: Int)

        fun openStudentAiSearch(studentId: String)

        fun closeStudentAiSearch(studentId: String)

        fun deleteStudentAiSearchFaceRp(studentId: String, imageId: String, feedId: String)
    }

    interface View : IBaseView {

        /**
         * code and message are both nullable, so a view must handle either one being absent.
         */
        fun onDetectFace(code: Int?, message: String?) {}

        fun onStudents(data: AiStudentsQuery.Data) {}

        fun onStudent(data: AiStudentQuery.Data?) {}

        fun onCreateImage(data: Boolean) {}

        fun onUpdateImage(data: Boolean) {}

        /**
         * The id may be null, so a view must check it before using it.
         */
        fun onAvatarId(id: String?) {}

        fun onStudentAiTeacherActivities(data: StudentAiTeacherActivitiesQuery.Data?, refresh: Boolean) {}

        fun onModifyImagesCollections(success: Boolean, position: Int) {}

        fun onOpenStudentAiSearch(result: Boolean) {}

        fun onCloseStudentAiSearch(result: Boolean) {}

        fun onDeleteStudentAiSearchFaceRp(result: Boolean) {}
    }

    interface Model {

        fun detectFace(image: String): Observable<JsonObject>

        fun getStudents(clazzId: String, termId: String, isLibList: Boolean): Observable<AiStudentsQuery.Data>

        fun getStudent(studentId: String): Observable<AiStudentQuery.Data>

        fun createStudentAiImageRp(studentId: String, imageId: String): Observable<CreateStudentAiImageRpMutation.Data>

        fun updateStudentAiImageRp(id: String, imageId: String, rerun: Boolean): Observable<UpdateStudentAiImageRpMutation.Data>

        /**
         * Unlike the other Model methods, this one returns nothing and delivers a nullable
         * UploadAiImageData through the listener.
         */
        fun uploadAvatar(userId: String, avatarPath: String, listener: DataListener<UploadAiImageData?>)

        /**
         * The only Model method that wraps its data in an Apollo Response instead of emitting the
         * bare Data.
         */
        fun getStudentAiTeacherActivities(studentId: String, termId: String, uncollected: Boolean?, afterId: String?): Observable<Response<StudentAiTeacherActivitiesQuery.Data>>

        fun modifyImagesCollections(input: ModifyImagesCollectionsInput): Observable<ModifyImagesCollectionsMutation.Data>

        fun openStudentAiSearch(studentId: String): Observable<OpenStudentAiSearchMutation.Data>

        fun closeStudentAiSearch(studentId: String): Observable<CloseStudentAiSearchMutation.Data>

        fun deleteStudentAiSearchFaceRp(studentId: String, imageId: String, feedId: String): Observable<DeleteStudentAiSearchFaceRpMutation.Data>
    }
}
