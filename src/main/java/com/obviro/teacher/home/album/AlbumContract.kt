/*
 * Groups the three MVP roles of the album screens. Presenter methods mirror the Model calls but
 * return nothing, and their results reach the View through its callbacks. Model covers entrance
 * info, classmate records, reminders to teachers and guardians, graduation data, configuration,
 * class and kindergarten reports and statistics, ID photos and documents. Most Model calls return
 * an Observable. uploadIdPhoto reports through a DataListener instead.
 */
package com.obviro.teacher.home.album

import com.google.gson.JsonObject
import com.obviro.library.api.ClazzAlbumStatisticsQuery
import com.obviro.library.api.ClazzGraduationInfoQuery
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.IdPhotoStudentsQuery
import com.obviro.library.api.KindergartenAlbumStatisticsQuery
import com.obviro.library.api.UpdateStudentIdPhotoMutation
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.AlbumClazzReports
import com.obviro.teacher.components.data.AlbumData
import com.obviro.teacher.components.data.AlbumEntranceData
import com.obviro.teacher.components.data.AlbumGraduationData
import com.obviro.teacher.components.data.AlbumKindReports
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import okhttp3.RequestBody

class AlbumContract {

    /**
     * Every callback has an empty default body, so an implementer overrides only the results it
     * displays.
     */
    interface View:IBaseView{
        fun onAlbumConfigInfo(data: AlbumData?){}
        fun onAlbumEntranceInfo(data: AlbumEntranceData?){}
        /**
         * position matches the extra position argument of Presenter.postAlbumClassmateRecord,
         * which Model.postAlbumClassmateRecord does not take.
         */
        fun onAlbumClassmateRecord(code:Int?,message:String?,position: Int){}
        fun onAlbumUntriggerTeacher(code:Int?,message:String?){}
        fun onAlbumUntriggerGuardian(code:Int?,message:String?){}
        fun onAlbumGraduationData(data:ArrayList<AlbumGraduationData>){}
        fun onAlbumClazzReport(data: AlbumClazzReports?){}
        fun onAlbumKindReport(data: AlbumKindReports?){}
        fun onClazzGraduationInfo(data: ClazzGraduationInfoQuery.Data?){}
        fun onClazzAlbumStatistics(data:ClazzAlbumStatisticsQuery.Data?){}
        fun onKindAlbumStatistics(data:KindergartenAlbumStatisticsQuery.Data?){}
        fun onClazzIdPhotos(data:IdPhotoStudentsQuery.Data?){}
        fun onStudentIdPhoto(idPhoto:String?){}
        /**
         * Receives the documents for the type given to Presenter.requestDocuments. The type comes
         * along so one view can tell several requests apart.
         */
        fun setDocuments(type:DocumentEnum,documents:ArrayList<DocumentsQuery.Document>){}
    }

    interface Model{
        fun getAlbumKindEntranceInfo(kindId:Int):Observable<AlbumEntranceData>
        fun getAlbumClazzEntranceInfo(kindId:Int,clazzId:Int):Observable<AlbumEntranceData>
        fun postAlbumClassmateRecord(kindId:Int,clazzId:Int):Observable<JsonObject>
        fun postAlbumUntriggerTeacher(kindId:Int,data: RequestBody):Observable<JsonObject>
        fun postAlbumUntriggerGuardian(kindId:Int,data: RequestBody):Observable<JsonObject>
        fun getAlbumKindGraduationData(kindId: Int):Observable<ArrayList<AlbumGraduationData>>
        fun getAlbumClazzGraduationData(kindId: Int,clazzId:Int):Observable<ArrayList<AlbumGraduationData>>
        fun getAlbumConfigInfo(kindId:Int,clazzId:Int,termId:Int):Observable<AlbumData>
        fun getAlbumKindReports(kindId: Int,termId:Int):Observable<AlbumKindReports>
        fun getAlbumClazzReports(clazzId:Int,termId:Int):Observable<AlbumClazzReports>
        /**
         * Overloads getAlbumClazzReports above; this form takes no termId.
         */
        fun getAlbumClazzReports(clazzId:Int):Observable<AlbumClazzReports>
        /**
         * From here on, the ids are Strings while the earlier calls take Ints, so callers must
         * convert between the two.
         */
        fun getClazzGraduationInfo(clazzId:String,termId:String):Observable<ClazzGraduationInfoQuery.Data>
        fun getClazzAlbumStatistics(clazzId: String,termId:String):Observable<ClazzAlbumStatisticsQuery.Data>
        fun getKindAlbumStatistics(kindId: String,termId:String):Observable<KindergartenAlbumStatisticsQuery.Data>
        fun getClazzIdPhotos(clazzId: String):Observable<IdPhotoStudentsQuery.Data>
        fun updateStudentIdPhoto(studentId: String,idPhoto:String):Observable<UpdateStudentIdPhotoMutation.Data>
        fun getDocuments(type:DocumentEnum):Observable<DocumentsQuery.Data>
        /**
         * Returns nothing and delivers its result, which may be null, through the listener.
         */
        fun uploadIdPhoto(userId: String,path: String,listener: DataListener<UploadIdPhotoData?>)
    }

    /**
     * Presenter overloads getAlbumClazzReports in the same two forms as Model, with and without
     * termId.
     */
    interface Presenter:IBasePresenter<View>{
        fun getAlbumKindEntranceInfo(kindId: Int)
        fun getAlbumClazzEntranceInfo(kindId:Int,clazzId:Int)
        fun postAlbumClassmateRecord(kindId:Int,clazzId:Int,position: Int)
        fun postAlbumUntriggerTeacher(kindId:Int,data: RequestBody)
        fun postAlbumUntriggerGuardian(kindId:Int,data: RequestBody)
        fun getAlbumKindGraduationData(kindId: Int)
        fun getAlbumClazzGraduationData(kindId: Int,clazzId: Int)
        fun getAlbumConfigInfo(kindId:Int,clazzId:Int,termId:Int)
        fun getAlbumKindReports(kindId: Int,termId:Int)
        fun getAlbumClazzReports(clazzId:Int)
        fun getAlbumClazzReports(clazzId:Int,termId:Int)
        fun getClazzGraduationInfo(clazzId: String,termId:String)
        fun getClazzAlbumStatistics(clazzId: String,termId:String)
        fun getKindAlbumStatistics(kindId: String,termId:String)
        fun getClazzIdPhotos(clazzId: String)
        fun updateStudentIdPhoto(studentId: String,idPhoto: String)
        fun requestDocuments(type: DocumentEnum)
        /**
         * Takes both a studentId and a userId, unlike every other Presenter method.
         */
        fun updatePicture(studentId: String,userId: String,path: String)
    }
}
