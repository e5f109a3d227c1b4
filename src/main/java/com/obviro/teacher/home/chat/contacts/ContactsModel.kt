/*
 * Turns query results into ContactGroup objects and asks the chat REST service for chat account
 * ids. Each loader maps kindergarten teachers or a class's students into Contact entries and wraps
 * them with a title and a count. Each accid request builds a nested JSON body with Gson and posts
 * it through ChatRestApi.getAccid. Every Observable is composed with SchedulerUtils.ioToMain, and
 * in the loaders the map step comes after it, so mapping runs on the thread that transformer
 * delivers to. The object keeps no state between calls.
 */
package com.obviro.teacher.home.chat.contacts

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.LibApplication
import com.obviro.library.api.UpdateIMSwitchMutation
import com.obviro.library.api.type.PositionEnum
import com.obviro.library.data.NimUserInfo
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.ChatRestApi
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.data.chat.Contact
import com.obviro.teacher.components.data.chat.ContactGroup

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

object ContactsModel : ContactsContract.Model {

    override fun loadTeacherContacts(kindId: String): Observable<ContactGroup> =
            API.getKindergartenTeachers(kindId)
                    .compose(SchedulerUtils.ioToMain())
                    .map { data ->
                        val contacts = arrayListOf<Contact>()
                        // A missing kindergarten or teachers list yields an empty group rather
                        // than an error.
                        data.kindergarten()?.teachers()?.let { teachers ->
                            for (teacher in teachers) {
                                val clazz = teacher?.loggedInClazz()
                                // The logged-in class wins. Otherwise the first class is used, or
                                // an empty string when the teacher has no classes.
                                val clazzId = if (clazz != null) clazz.id() else if (teacher?.clazzs().isNullOrEmpty()) "" else teacher?.clazzs()?.get(0)?.id()
                                // Uses the same priority as clazzId, but a teacher without classes
                                // gets a position label instead; for example, a NURSE with no
                                // classes gets the NURSE label from getTeacherPosition. A
                                // logged-in class with a null name gives an empty string.
                                val clazzName = if (clazz != null) clazz.name() ?: "" else if (teacher?.clazzs().isNullOrEmpty()) getTeacherPosition(teacher?.position()) else teacher?.clazzs()?.get(0)?.name() ?: ""
                                // isInit is compared as a string, so null or any value other than
                                // "true" marks the teacher inactive.
                                val isActive = teacher?.isInit() == "true"
                                val contact = Contact(teacher?.id(), teacher?.phone(), teacher?.avatarUrl(), teacher?.name(), teacher?.nickname() ?: "", true,
                                        isActive, clazzId = clazzId, clazzName = clazzName)
                                contacts.add(contact)
                            }
                        }
                        // The count argument is the raw size of the teachers list, or 0 when the
                        // list is missing.
                        ContactGroup(data.kindergarten()?.name(), App.instance.getString(R.string.teacher), data.kindergarten()?.teachers()?.size
                                ?: 0, contacts, false)
                    }

    override fun loadStudentContacts(userId: String, clazzId: String): Observable<ContactGroup> = API.getClazzStudents(clazzId)
            .compose(SchedulerUtils.ioToMain())
            .map { data ->
                val contacts = arrayListOf<Contact>()
                data.clazz()?.students()?.let { students ->
                    for (student in students) {
                        // The contact's id is the main guardian's id, and the student's own id is
                        // kept in studentId. The role falls back to the parent string when the
                        // guardian or its role is null.
                        val contact = Contact(student.mainGuardian()?.id()
                                , student.phone(), student.avatarUrl(), student.name(), "", false
                                , role = student.mainGuardian()?.role() ?: LibApplication.instance.getString(R.string.parent)
                                , studentId = student.id(), studentIsInit = student.isInit(), clazzName = data.clazz()?.name()
                                ?: "")
                        contacts.add(contact)
                    }
                }
                ContactGroup(data.clazz()?.name(), App.instance.getString(R.string.student_contact_group_title), data.clazz()?.students()?.size
                        ?: 0, contacts, true)
            }

    /**
     * Any position not listed, including null, gets the default label.
     */
    fun getTeacherPosition(position: PositionEnum?): String =
            when (position) {
                PositionEnum.DEAN -> "教务主任"
                PositionEnum.AUDIO_VISUAL_TEACHER -> "电教老师"
                PositionEnum.BUSINESS_DIRECTOR -> "业务园长"
                PositionEnum.GRADE_LEADER -> "年级组长"
                PositionEnum.HEALTH_CARE_DOCTOR -> "保健医生"
                PositionEnum.KINDERGARTEN_DIRECTOR -> "园长"
                PositionEnum.LOGISTICS_DEAN -> "后勤主任"
                PositionEnum.LOGISTICS_DIRECTOR -> "后勤园长"
                PositionEnum.NURSE -> "保育员"
                PositionEnum.OFFICE_MANAGER -> "办公室主任"
                else -> "老师"
            }

    override fun getTeacherContactAccid(userId: String, clazzId: String, teacherId: String, teacherClazzId: String, userInfo: NimUserInfo)
            : Observable<RestResponse<JsonObject>> {
        // The outer object describes the caller (userId, role 1, clazzId) and get_accid describes
        // the target, giving
        // {"id":userId,"role":1,"record_id":clazzId,"get_accid":{"id":teacherId,"role":1,"record_id":teacherClazzId,"user_info":{...}}}.
        val gson = Gson()
        val jsonMap = hashMapOf<String, Any>()
        jsonMap["id"] = teacherId // 老师id
        jsonMap["role"] = 1 // 2 家长 1 老师
        jsonMap["record_id"] = teacherClazzId // 老师的clazzId
        jsonMap["user_info"] = userInfo
        val accidMap = hashMapOf<String, Any>()
        accidMap["id"] = userId
        accidMap["role"] = 1
        accidMap["record_id"] = clazzId
        accidMap["get_accid"] = jsonMap
        val jsonString = gson.toJson(accidMap)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString)
        return ChatRestApi.getAccid(body)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getStudentContactAccid(userId: String, clazzId: String, guardianId: String, studentId: String, userInfo: NimUserInfo): Observable<RestResponse<JsonObject>> {
        val gson = Gson()
        val jsonMap = hashMapOf<String, Any>()
        jsonMap["id"] = guardianId // 监护人userId
        // Uses the same body shape as the teacher request, but the inner target has role 2 and its
        // record_id is the student id, while the outer caller stays role 1.
        jsonMap["role"] = 2 // 2 家长 1 老师
        jsonMap["record_id"] = studentId // 学生id
        jsonMap["user_info"] = userInfo
        val accidMap = hashMapOf<String, Any>()
        accidMap["id"] = userId
        accidMap["role"] = 1
        accidMap["record_id"] = clazzId // 老师的clazzId
        accidMap["get_accid"] = jsonMap
        val jsonString = gson.toJson(accidMap)
        val body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString)
        return ChatRestApi.getAccid(body)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun loadUpdateIMSwitchStatus(clazzId: String): Observable<UpdateIMSwitchMutation.Data> = API.updateIMSwitchStatus(clazzId)
            .compose(SchedulerUtils.ioToMain())

}
