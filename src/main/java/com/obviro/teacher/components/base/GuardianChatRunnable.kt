/*
 * Starts a chat with a student's guardian from a JSON payload sent by the web page, or warns that
 * chat is switched off. When the current class's IM switch is on, it reads the guardian and
 * student fields and builds a JSON extension with the role, class, guardian and student ids. It
 * wraps that extension in a NimUserInfo and asks ContactsModel for the contact's account. A
 * success response goes to the activity's resolveResultAndJump and an error goes to
 * GuardianChatErrorConsumer. When the switch is off, a cancelable ConfirmDialog shows the
 * IM-closed message.
 */
package com.obviro.teacher.components.base

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.data.NimUserInfo
import com.obviro.teacher.R
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.chat.IMManager
import com.obviro.teacher.home.chat.contacts.ContactsModel

import io.reactivex.functions.Consumer

internal class GuardianChatRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val jsonData: String
) :Runnable {
    override fun run() {
        // The == true check treats a null switch status as off, so the warning dialog is shown in
        // that case.
        if (UserManager.currentClazzIMSwitchStatus == true) {
            JsonToMapList.getMap(jsonData)?.let {
                // Calling toString on a missing key gives the text "null", not an empty string, so
                // absent fields are sent as "null".
                val guardianId = it["guardianId"].toString()
                val guardianRole = it["guardianRole"].toString()
                val avatarUrl = it["avatarUrl"].toString()
                val studentName = it["studentName"].toString()
                val studentId = it["studentId"].toString()
                // Inside the class range the current clazzId is used, or "" when it is null;
                // outside it, IMManager's admin class id is used.
                val clazzId = if (UserConfig.inClazzRange) UserManager.clazzId ?: "" else IMManager.adminClazzId()
                // When no user is logged in, this throws before any request is made.
                val userId = UserManager.userId ?: throw IllegalStateException("Required value was null.")

                val hashMap: HashMap<String, Any> = hashMapOf()
                hashMap.put("role", 2)
                hashMap.put("clazzId", clazzId)
                hashMap.put("guardianRole", guardianRole)
                hashMap.put("guardianId", guardianId)
                hashMap.put("studentId", studentId)

                val json = Gson().toJson(hashMap)
                val nimUserInfo = NimUserInfo("", studentName, avatarUrl, "", null, null, null, null, null, null, json)
                ContactsModel.getStudentContactAccid(userId, clazzId, guardianId, studentId, nimUserInfo).subscribe(
                    object : Consumer<RestResponse<JsonObject>> {
                        override fun accept(response: RestResponse<JsonObject>) {
                            jsInterface.activity.resolveResultAndJump(response)
                        }
                    }, GuardianChatErrorConsumer
                )
            }
        } else {
            ConfirmDialog(jsInterface.activity)
                .builder
                .setMessage(jsInterface.activity.getString(R.string.detail_im_closed_warning))
                .setPositiveButton(jsInterface.activity.getString(R.string.confirm), GuardianChatDismissListener)
                .setCancelable(true)
                .show()
        }
    }
}
