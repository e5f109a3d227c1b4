/*
 * Base publish data used by the feed, notice, habit clock and task versions: linked content ids,
 * title, content, target students, images, audience, reminder and labels. Subclasses change only
 * type, which is FEED here.
 */
package com.obviro.teacher.components.data

import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.publish.reminder.RemindTime
import com.obviro.teacher.upload.PublishType

open class PublishObject {

    // 发布的ID
    var feedId: String? = null

    // 是否是编辑的朋友圈
    var isEditFeed: Boolean = false

    // 灵感ID
    var inspirationId: String? = null
    // 教育学方法ID
    var subjectId:String? = null

    // 灵感集合ID
    var inspirationCollectionId: String? = null

    // 幼教图书馆的ID
    var kindergartenLibraryId: String? = null

    // 标题
    var title: String = ""

    // 内容
    var content: String = ""

    // 发给哪些孩子的IDs
    var studentIds = ArrayList<String>()

    // 照片
    var images = ArrayList<Image>()

    // 创建者ID
    var creatorId: String = ""


    // 默认教师任课班级ID
    var clazzId: String = ""

    // 默认幼儿园ID
    var kindId: String = ""

    //发布的可见类型
    var visibleType: String = ""


    var remindTime: RemindTime? = null

    // 发布类型
    open val type: PublishType
        get() = PublishType.FEED

    // 类别
    var labelValues = ArrayList<String>()

    /**
     * Runs after the property initializers above, so these values are the ones kept. It fills the
     * creator, class and kindergarten from UserManager, using empty strings when the class or
     * kindergarten id is missing. Every subclass constructor passes through here.
     */
    init {
        title = ""
        content = ""
        studentIds = ArrayList<String>()
        images = ArrayList<Image>()

        // Throws IllegalStateException when UserManager.userId returns null.
        creatorId = checkNotNull(UserManager.userId)

        clazzId = UserManager.clazzId ?: ""
        kindId = UserManager.kindId ?: ""
        visibleType = VisibleTypeEnum.ALL_CURRENT_CHILDREN.toString()
        labelValues = ArrayList()
    }

}
