/*
 * Fetches home-screen data for a teacher and hands each result to a DataListener callback rather
 * than returning it. Logout goes through RestApi with a bearer token read from Prefs. Contacts,
 * backlog, teacher info and children go through API queries. An avatar is first uploaded through
 * UploadUtils before its URL is sent on. Some methods reshape results before forwarding them:
 * backlog items are copied into a plain list, and the children count is written to Prefs under
 * "children_count", where Publish reads it.
 */
package com.bridelin.teacher.home

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.api.BackLogQuery
import com.bridelin.teacher.api.ChildrenQuery
import com.bridelin.teacher.api.ContactQuery
import com.bridelin.teacher.compontents.api.API
import com.bridelin.teacher.compontents.api.RestApi
import com.bridelin.teacher.compontents.base.Config
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.ErrorBody
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.getMD5Value
import com.bridelin.teacher.upload.UploadUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date

class HomeModel: HomeContract.Model {
    override fun logout(listener: DataListener<Any?>) {
        val call = RestApi.logout("Bearer " + Prefs.getString("access_token"),Prefs.getString("user_id"))

        // Both callbacks report true, so the caller is told logout finished whether the server
        // call failed or succeeded, and it never sees the response body.
        call.enqueue(object : Callback<ErrorBody?> {
            override fun onFailure(call: Call<ErrorBody?>?, t: Throwable?) {
                listener.onComplete(true)
            }
            override fun onResponse(call: Call<ErrorBody?>?, response:  Response<ErrorBody?>?) {
                listener.onComplete(true)
            }
        })
    }

    override fun getContacts(listener: DataListener<ContactQuery.Data>) {
        API.getContact(object : DataListener<ContactQuery.Data?> {
            override fun onComplete(result: ContactQuery.Data?) {
                listener.onComplete(result)
            }
        })
    }

    override fun getBacklog(classId: String, listener: DataListener<ArrayList<Any>>) {
        // An empty class id yields an empty list without sending any query, while a failed query
        // below yields null, so callers can tell the two cases apart.
        if (classId.isEmpty()){
            listener.onComplete(arrayListOf())
            return
        }

        API.getBacklog(classId, object : DataListener<BackLogQuery.Data>{
            override fun onComplete(result: BackLogQuery.Data?) {
                if (result == null){
                    listener.onComplete(null)
                    return
                }

                val backLog = ArrayList<Any>()
                // A non-null result with a null backlog also becomes an empty list.
                result.backlog()?.let {
                    for(item in it) {
                        backLog.add(item)
                    }
                }
                listener.onComplete(backLog)
            }
        })
    }

    override fun uploadAvatar(path: String, userId: String, listener: DataListener<Boolean>) {
        // The remote name hashes the user id joined with the current time in milliseconds, so each
        // upload by the same user gets a new path.
        val filePathServer = "teacher/Avater/" + getMD5Value(userId + Date().time) + ".jpg"
        UploadUtils.uploadFileSD(path, filePathServer, object : UploadUtils.CallBackInterface {
            override fun callBackFunction(isSuccess: Boolean, url: String) {
                if (isSuccess) {
                    // The image host is prefixed to the returned url only after the file upload
                    // succeeds, and the listener then gets API.uploadAvatar's answer instead of a
                    // value from here.
                    API.uploadAvatar(Config.IMG_HOST + url, userId, listener)
                } else {
                    listener.onComplete(false)
                }
            }
        }, null, null, null, userId)
    }


    override fun requestUserInfo(user_id: String, listener: DataListener<in Any>, cachePolicy: HttpCachePolicy.Policy) {
        API.loadTeacherInfo(user_id, listener, cachePolicy)
    }

    override fun requestChildren(teacher_id: String, listener: DataListener<Any>) {
        // Children are always fetched network first, whatever policy other callers pass for user
        // info.
        API.getChildren(teacher_id , object : DataListener<ChildrenQuery.Data> {
            override fun onComplete(result: ChildrenQuery.Data?) {
                // A null result or null children list stores 0, and three children store 3.
                val count = if(result?.children() != null){result.children()!!.size}else{0}
                Prefs.put("children_count", count)
                listener.onComplete(result)
            }
        }, HttpCachePolicy.NETWORK_FIRST)

    }
}
