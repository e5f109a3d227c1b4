/*
 * Feed version of PublishObject, reported as FEED, adding a chat id, an activity sample id and a
 * creation time. The time is formatted when the object is constructed.
 */
package com.obviro.teacher.components.data

import com.obviro.teacher.components.utils.formatBy
import com.obviro.teacher.upload.PublishType

import java.util.Date

class PublishFeedObject : PublishObject() {

    // 发布成照片墙或者贴图时，表示聊天的ID
    var chatId: String? = null

    // 课程模板ID
    var activitySampleId: String? = null

    // 创建时间
    var happenedAt: String = Date().formatBy("yyyy-MM-dd HH:mm:ss Z")

    override val type: PublishType
        get() = PublishType.FEED

    /**
     * Shows ids and labels only; title, content, images, chatId and happenedAt are not included.
     */
    override fun toString(): String {
        return "feedId = $feedId" +
                " creatorId = $creatorId" +
                " inspirationId = $inspirationId" +
                " inspirationCollectionId = $inspirationCollectionId" +
                " kindergartenLibraryId = $kindergartenLibraryId" +
                " activitySampleId = $activitySampleId" +
                " labelValues = ${labelValues}"
    }

}
