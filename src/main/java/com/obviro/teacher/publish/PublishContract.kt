/*
 * Declares the publish screen's model-view-presenter contract as three nested interfaces: Model,
 * IPresenter and IView. Apart from one empty default method, they hold no behaviour. Model methods
 * mostly hand back RxJava Observables of GraphQL data or plain lists. Most IPresenter methods with
 * the same names and arguments return Unit, and IView declares receivers of matching result types,
 * such as setLabelValues, setAllKindergartens and setSubjects. Model and IPresenter both expose
 * happenedDate and publishObject as mutable properties, so either side can hold the draft being
 * published.
 */
package com.obviro.teacher.publish

import com.google.gson.JsonObject
import com.obviro.library.api.CreateBoardMutation
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.LabelValuesQuery
import com.obviro.library.api.SearchKeyLibraryQuery
import com.obviro.library.api.SubjectQuery
import com.obviro.library.api.UpdateBoardMutation
import com.obviro.library.api.UpdateHabitClockMutation
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.api.type.UpdateHabitClockInput
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishNoticeObject
import com.obviro.teacher.components.data.PublishNoticeVisibleType
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.data.camera.CameraFolder
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable
import java.util.Date

interface PublishContract {

    /**
     * Data side of the contract. Only the template and selection getters, isEmptySubjectList,
     * reset, publish and setSelectChildren return without an Observable; every other method
     * returns one for the caller to subscribe to.
     */
    interface Model {

        fun getAllKindergartens() : Observable<ArrayList<KindergartenData>>

        fun getChooseStudentList():ArrayList<StudentGroup>

        fun reset()

        fun getClockTemplateContentList():ArrayList<String>

        fun getClockTemplateTitleList():ArrayList<String>

        fun getLabelValues(clazzId:String): Observable<LabelValuesQuery.Data>

        /**
         * The remind object type, the notice method and the whole list of student ids go out in
         * one call, and the caller receives the mutation's raw data.
         */
        fun createRemind(id:String,type: RemindObjectEnum,method: NoticeMethodEnum,studentIds:List<String>):Observable<CreateRemindMutation.Data>


        fun getChildren(class_id: String): Observable<ArrayList<Any>>

        fun isEmptySubjectList(): Boolean

        fun getCurrentClazzStudents(clazzId:String):Observable<ArrayList<StudentGroup>>

        fun getKindergartenAllStudents(kindergartenId:String):Observable<ArrayList<StudentGroup>>

        fun updateHabitClock(input:UpdateHabitClockInput):Observable<UpdateHabitClockMutation.Data>

        fun getSubjects(class_id: String): Observable<ArrayList<SubjectQuery.Subject>>

        /**
         * Title, content and subject are nullable, and the result is a single Boolean rather than
         * mutation data; updateActivity below follows the same shape.
         */
        fun updateTask(taskId: String, title: String?, content: String?, subjectId: String?): Observable<Boolean>

        fun updateActivity(feedId: String, feedTitle: String?, feedContent: String?): Observable<Boolean>

        /**
         * Returns Unit, unlike its neighbours, so a caller cannot observe progress through the
         * return value; IView instead declares uploadStart and publishFinish(Boolean).
         */
        fun publish(publishObject: PublishObject, uploadWithoutWifi: Boolean)

        fun getSelectChildren():List<Any>

        fun publishNotification(input:PublishNoticeObject):Observable<CreateBoardMutation.Data>

        /**
         * Emits an untyped Gson JsonObject, while IView.onCameraFolders takes
         * ArrayList<CameraFolder>, so any caller that passes the result on must convert the JSON
         * first.
         */
        fun getCameraFolderList(token:String,userId:String,kindId:String): Observable<JsonObject>

        fun setSelectChildren(list: ArrayList<Any>)

        var happenedDate: Date?

        var publishObject: PublishObject

        fun requestSearchKeyLibrary(types: List<InspirationTypeEnum>): Observable<SearchKeyLibraryQuery.Data>

        fun requestSearchResult(searchKey: String, types: List<InspirationTypeEnum>): Observable<InspirationSearchQuery.Data>

        fun updateNotification(input:PublishNoticeObject,noticeId:String):Observable<UpdateBoardMutation.Data>

        /**
         * Both selection setters answer with a PublishNoticeVisibleType only;
         * IView.setPublishNoticeVisibleType also wants a selected-student count, which these
         * Observables do not carry.
         */
        fun setChooseKindergartens(list:ArrayList<KindergartenData>):Observable<PublishNoticeVisibleType>

        fun setChooseStudents(list:ArrayList<StudentGroup>,kindergartenId:String,isEdit:Boolean):Observable<PublishNoticeVisibleType>
    }

    /**
     * Presenter bound to IView through IBasePresenter. The template getters, getChooseStudentList,
     * getSelectChildren and isEmptySubjectList still return values directly.
     */
    interface IPresenter: IBasePresenter<IView> {

        fun getClockTemplateContentList():ArrayList<String>

        fun getClockTemplateTitleList():ArrayList<String>

        fun reset()

        fun getLabelValues(clazzId:String)

        fun createRemind(id:String,type: RemindObjectEnum,method: NoticeMethodEnum,studentIds:List<String>)

        fun getAllKindergartens()

        fun setChooseKindergartens(list:ArrayList<KindergartenData>)

        /**
         * The result comes back through the listener, not through IView.
         */
        fun getChildren( clazz_id: String, listener: DataListener<List<Any>>)

        fun setChooseStudents(list:ArrayList<StudentGroup>,kindergartenId:String,isEdit:Boolean)

        /**
         * The listener is nullable, so subjects can be requested with no callback;
         * IView.setSubjects is the other declared receiver for the same list type.
         */
        fun getSubjects(clazzId:String,listener: DataListener<ArrayList<SubjectQuery.Subject>>?)

        fun isEmptySubjectList(): Boolean

        fun getCurrentClazzStudents(clazzId:String)

        fun getKindergartenAllStudents(kindergartenId:String)

        fun updateHabitClock(input:UpdateHabitClockInput)

        fun updateActivity(feedId: String, feedTitle: String?, feedContent: String?)

        fun updateTask(taskId: String, title: String?, content: String?, subjectId: String?)

        fun publish(publishObject: PublishObject, uploadWithoutWifi: Boolean)

        fun getChooseStudentList():ArrayList<StudentGroup>

        fun getSelectChildren():List<Any>

        fun setSelectChildren(list: ArrayList<Any>)

        fun publishNotification(input:PublishNoticeObject)

        fun getCameraFolderList(token:String,userId:String,kindId:String)

        var happenedDate: Date?

        var publishObject: PublishObject

        fun requestSearchKeyLibrary(types: List<InspirationTypeEnum>)

        fun requestSearchResult(searchKey: String, types: List<InspirationTypeEnum>)

        fun updateNotification(input: PublishNoticeObject,noticeId:String)

    }

    /**
     * View side of the contract; each implementation must hold isWaiting as a mutable property.
     */
    interface IView: IBaseView {

        var isWaiting: Boolean

        /**
         * This is the only IView function with a default body, so it is the one member
         * implementers may leave out.
         */
        fun onCameraFolders(list: ArrayList<CameraFolder>){

        }

        fun setLabelValues(result:LabelValuesQuery.Data)

        fun loadCreateRemindFail(message:String)

        fun loadCreateRemindSuccess(remindExpiration:Int,smsCount:Int,noticeMethodEnum: NoticeMethodEnum)

        fun setAllKindergartens(kindergartens:ArrayList<KindergartenData>)




        fun setCurrentClazzStudents(students:ArrayList<StudentGroup>)

        fun setKindergartenAllStudents(students:ArrayList<StudentGroup>)

        fun onUpdateHabitClock(data:UpdateHabitClockMutation.Data)

        fun uploadStart()

        fun publishFinish(result: Boolean)

        fun setImages(images: ArrayList<Image>)

        fun setSearchKeyLibrary(keys: List<String>)

        fun setSearchResult(searchKey: String, result: ArrayList<InspirationSearchQuery.Edge>)

        /**
         * data is nullable in both board callbacks, so implementations must handle a missing
         * payload; type is passed through as a plain string.
         */
        fun onPublishBoard(data: CreateBoardMutation.Data?,type:String)

        fun onUpdateBoard(data: UpdateBoardMutation.Data?,type:String)

        fun setPublishNoticeVisibleType(type:PublishNoticeVisibleType,selectedStudentCount:Int)

        fun setSubjects(subjects:ArrayList<SubjectQuery.Subject>)

    }
}
