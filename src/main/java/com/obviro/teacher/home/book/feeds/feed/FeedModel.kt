/*
 * Supplies the feed presenter's data operations. Most methods wrap an API or RestApi call and
 * switch it to the IO thread for work and the main thread for results. addPhoto does no request
 * itself: it hands the images to PublishManager, records the task count and shows a toast.
 */
package com.obviro.teacher.home.book.feeds.feed

import com.google.gson.JsonObject
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.FeedQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishFeedObject
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.TaskServiceUtil
import io.reactivex.Observable

class FeedModel : FeedContract.Model {

    override fun getFeed(feedId: String): Observable<FeedQuery.Data?> {
        return API.getFeed(feedId)
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun deleteFeed(feedId: String, withCollections: Boolean): Observable<Boolean> {
        return API.deleteFeed(feedId, withCollections)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun addPhoto(
        images: ArrayList<Image>,
        feedId: String,
        title: String,
        withOutWiFi: Boolean
    ): Observable<Boolean> {

        // The number of tasks read for these images is saved under upload_queue_count before the
        // publish is queued.
        val tasks = TaskServiceUtil.readTasks(images, PublishType.FEED)
        Prefs.put("upload_queue_count", tasks.size)

        val object1 = PublishFeedObject().apply {
            this.feedId = feedId
            this.title = title
            this.images = images
            // Marks the publish as an edit of an existing feed rather than a new one.
            isEditFeed = true
        }

        PublishManager.addPublish(object1, withOutWiFi)

        // When withOutWiFi is true the user sees not_delete_image, otherwise wait_for_wifi.
        if (withOutWiFi) {
            ToastUtils.toast(App.instance.getString(R.string.not_delete_image))
        } else {
            ToastUtils.toast(App.instance.getString(R.string.wait_for_wifi))
        }

        // Emits true as soon as the publish is queued, without waiting for the upload, so callers
        // cannot learn here whether it succeeded.
        return Observable.just(true)
    }

    override fun updateTeacherActivityDate(
        id: String, feedTitle: String?, feedContent: String?, feedDate: String)
    :Observable<Boolean> {

        return API.updateTeacherActivityDate(id, feedTitle, feedContent, feedDate)
            .map {
                // Succeeds only when the response has an updated activity with an id. A null at
                // any step in this chain maps to false, not an error.
                it.updateTeacherActivity()?.updatedActivity()?.id() != null
            }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun genShortUrl(token: String, title: String, url: String): Observable<JsonObject> {
        return RestApi.genShortUrl(token, title, url)
            .compose(SchedulerUtils.ioToMain())
    }

}
