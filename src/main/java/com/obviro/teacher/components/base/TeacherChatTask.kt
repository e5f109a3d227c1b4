/*
 * Runnable that reads a teacher's classId, nickName, name, avatarUrl and teacherId from JSON sent
 * by the page. It builds a NimUserInfo whose ex field carries a JSON extension with role 1, then
 * asks ContactsModel for the teacher's contact account. A successful response goes to the
 * activity's resolveResultAndJump.
 */
package com.obviro.teacher.components.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.business.UserManager
import com.obviro.library.data.NimUserInfo
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.home.chat.contacts.ContactsModel
import io.reactivex.functions.Consumer

/**
 * Name: TeacherChatTask
 * Description: 根据web传入的教师信息获取聊天账号并跳转
 */
internal class TeacherChatTask(
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val jsonData: String
) : Runnable{
    override fun run() {
        // JSON that yields a null map ends the task quietly, but a missing key becomes the string
        // "null" through toString().
        val map = JsonToMapList.getMap(jsonData) ?: return
        val classId =  map["classId"].toString()
        val nickName =  map["nickName"].toString()
        val parentName =  map["name"].toString()
        val parentIcon =  map["avatarUrl"].toString()
        val teacherId =  map["teacherId"].toString()

        // Throws IllegalStateException when UserManager has no user id.
        val userId = checkNotNull(UserManager.userId)
        val ext = HashMap<String,Any>()
        ext["clazzId"] = classId
        ext["nickname"] = nickName
        ext["role"] = 1
        ext["teacherId"] = teacherId
        val clientExt = Gson().toJson(ext)
        val data = NimUserInfo(
            "",
            parentName,
            parentIcon,
            "",
            ex = clientExt
        )
        // classId is passed twice, as the second and fourth arguments.
        ContactsModel.getTeacherContactAccid(userId,classId,teacherId,classId,data)
            .subscribe(
                Consumer<RestResponse<JsonObject>> {
                    // The activity decides where to go from the response; failures go to
                    // TeacherChatErrorConsumer instead.
                    jsInterface.activity.resolveResultAndJump(it)
                },
                TeacherChatErrorConsumer
            )
    }
}
