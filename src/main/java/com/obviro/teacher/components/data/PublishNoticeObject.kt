/*
 * Home notice version of PublishObject, reported as HOMELAND, with a board type and tag defaulting
 * to NOTICE and ACTIVITY, plus an optional link.
 */
package com.obviro.teacher.components.data

import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.teacher.publish.Link
import com.obviro.teacher.upload.PublishType

class PublishNoticeObject : PublishObject() {
    // 家园通知类型
    var boardType: BoardEnum = BoardEnum.NOTICE

    // 家园通知标签
    var boardTag: BoardTagEnum = BoardTagEnum.ACTIVITY

    var link: Link? = null


    override val type: PublishType
        get() = PublishType.HOMELAND

}
