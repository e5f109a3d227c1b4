/*
 * Forwards feed reads and edits to API and adapts each callback to the type the contract expects.
 * getFeed, deleteComment and deleteFeed hand results through; comment rebuilds the returned
 * comment as a FeedQuery.Comment, and likeUnlike reduces the reply to a boolean. addPhoto
 * registers images with the server, pairs the returned photo ids with local image paths as
 * UploadObject tasks, and records counts and ids in Prefs. It then either starts the upload
 * service at once or stores the queue as JSON and publishes TASKS_REFRESH so the pending queue is
 * shown.
 */
package com.bridelin.teacher.feed

import android.os.Message
import com.google.gson.Gson
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.api.AddCommentMutation
import com.bridelin.teacher.api.AddPhotosMutation
import com.bridelin.teacher.api.FeedQuery
import com.bridelin.teacher.api.LikeMutation
import com.bridelin.teacher.compontents.api.API
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.upload.TaskServiceUtil
import com.bridelin.teacher.upload.UploadObject
import com.bridelin.teacher.upload.UploadTask
import com.bridelin.teacher.upload.UploadType

class FeedModel : FeedContract.Model {
    override fun getFeed(feedId: String, user_id: String, clazz_id: String?, listener: DataListener<Any>) {
        API.getFeed(feedId, user_id, clazz_id, object : DataListener<FeedQuery.Data> {
            override fun onComplete(result: FeedQuery.Data?) {
                // The result is forwarded as it arrives, null included, so callers must handle a
                // missing feed themselves.
                listener.onComplete(result)
            }
        })
    }

    override fun comment(feedId: String, senderId: String, receiverId: String?, content: String, listener: DataListener<in FeedQuery.Comment>) {
        API.addComment(feedId, senderId, content, receiverId, object : DataListener<AddCommentMutation.Data> {
            override fun onComplete(result: AddCommentMutation.Data?) {
                // A null result means the listener is never called, so a failed comment gives the
                // caller no callback at all.
                if (result != null) {
                    // Any required field that is missing throws NullPointerException inside this
                    // callback, before the listener is reached. Receiver fields fall back to empty
                    // strings, so a comment with no receiver still gets a Receiver object rather
                    // than null.
                    val comment = FeedQuery.Comment.builder().__typename("CommentType")
                            .id(result.comment()?.id() ?: throw NullPointerException())
                            .feed_id(result.comment()?.feed_id() ?: throw NullPointerException())
                            .sender_id(result.comment()?.sender_id() ?: throw NullPointerException())
                            .receiver_id(result.comment()?.receiver_id())
                            .sender(FeedQuery.Sender.builder().__typename("SenderType")
                                    .id(result.comment()?.sender()?.id() ?: throw NullPointerException())
                                    .name(result.comment()?.sender()?.name() ?: throw NullPointerException())
                                    .avatar(result.comment()?.sender()?.avatar() ?: throw NullPointerException())
                                    .build())
                            .receiver(FeedQuery.Receiver.builder().__typename("ReceiverType")
                                    .id(result.comment()?.receiver()?.id() ?: "")
                                    .name(result.comment()?.receiver()?.name() ?: "")
                                    .avatar(result.comment()?.receiver()?.avatar() ?: "")
                                    .build())
                            .content(result.comment()?.content() ?: throw NullPointerException())
                            .created_at(result.comment()?.created_at() ?: throw NullPointerException()).build()

                    listener.onComplete(comment)
                }
            }

        })
    }


    override fun likeUnlike(teacher_id: String, feedId: String, dataListener: DataListener<in Boolean>) {
        API.likeUnLike(feedId, teacher_id, object : DataListener<LikeMutation.Data> {

            override fun onComplete(result: LikeMutation.Data?) {
                // True only when both the mutation data and its likeUnlike field are present; it
                // signals that the call succeeded, not whether the feed ended up liked or unliked.
                if (result?.likeUnlike() != null) {
                    dataListener.onComplete(true)
                } else {
                    dataListener.onComplete(false)
                }
            }
        })
    }

    override fun deleteComment(teacher_id: String, commentId: String, listener: DataListener<in Boolean>) {
        // The API call takes commentId before teacher_id, the reverse of this method's parameter
        // order.
        API.deleteComment(commentId, teacher_id,listener)
    }

    override fun deleteFeed(feedId: String, teacher_id: String,clazz_id:String, listener: DataListener<Any>) {
        // The API call takes teacher_id before feedId, the reverse of this method's parameter
        // order.
        API.deleteFeed(teacher_id, feedId,clazz_id, listener)
    }

    override fun addPhoto(images: ArrayList<Image>, feedId: String, title: String, withOutWiFi: Boolean, listener: DataListener<in Boolean>) {
        API.addPhotos(images, feedId, object : DataListener<Any> {
            override fun onComplete(result: Any?) {
                // Success is reported for any non-null result and before the tasks are saved.
                // Tasks are built only when the result is an AddPhotosMutation.Data.
                listener.onComplete(result != null)

                //保存ids
                if (result is AddPhotosMutation.Data) {

                    // Example: with 3 images and 2 photos returned, 2 tasks are made and the third
                    // image is not queued.
                    val taskList = readTasks(result, images, feedId, title)

                    //保存任务总数
                    Prefs.put("upload_queue_count", taskList.size)

                    //清空服务记数
                    Prefs.put("deal_count", 0)

                    //是否不等WiFi直接上传
                    if (withOutWiFi) {
                        // Upload begins immediately with this list, and a toast is shown from the
                        // not_delete_image string resource.
                        TaskServiceUtil.startTask(App.instance, taskList)
                        val string = App.instance.getString(R.string.not_delete_image)
                        ToastUtils.toast(string)
                    } else {
                        val gson = Gson()
                        // The list is wrapped in UploadTask and serialised with Gson so it can be
                        // stored under "upload_tasks" as one string.
                        val json = gson.toJson(UploadTask(taskList))
                        Prefs.put("upload_tasks", json)
                        val string = App.instance.getString(R.string.wait_for_wifi)
                        ToastUtils.toast(string)
                        // The Message has no target handler and is only passed to EventManager as
                        // a TASKS_REFRESH event.
                        val obtain = Message.obtain(null, Events.TASKS_REFRESH)
                        EventManager.publishEvent(obtain)
                    }
                }
            }
        })
    }

    private fun readTasks(result: AddPhotosMutation.Data, images: ArrayList<Image>, feedId: String, title: String): ArrayList<UploadObject> {
        val tasks = ArrayList<UploadObject>()
        // A null addPhotos list counts as zero, so no tasks or ids are produced.
        val count = minOf(images.size, result.addPhotos()?.size ?: 0)

        val addPhotos = result.addPhotos() ?: ArrayList()
        // Pairs the i-th returned photo with the i-th image by position. The server list must
        // follow the images' order; only as many pairs as the shorter list holds are made.
        for (i in 0 until count) {
            val id = addPhotos[i].id()
            val url = images[i].path
            // The third argument is always an empty string here, and every task is typed FEED.
            val task = UploadObject(id, url, "", feedId, title, UploadType.FEED)
            tasks.add(task)
        }
        val ids = ArrayList<String>()
        // Collects the same ids as the tasks above, in the same order, for savePhotoIds.
        for (i in 0 until count) {
            ids.add(addPhotos[i].id())
        }
        //保存ids
        savePhotoIds(ids)
        return tasks
    }

    private fun savePhotoIds(ids: ArrayList<String>) {
        // Stores the id list under "upload_photo_ids".
        Prefs.put("upload_photo_ids", ids)
    }


}
