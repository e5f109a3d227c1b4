/*
 * Models one flagged feed shown in the sensitive-moment list, carrying the matched words and
 * display fields.
 */
package com.obviro.teacher.home.sensitive.list

import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.TaskTypeEnum

/**
 * Only type has no default, so callers must always pass it; cursor is the paging cursor of the
 * edge that produced the item.
 */
class SensitiveMomentBean(val feedId: String? = "",
                          val sensitiveWords: ArrayList<String>? = arrayListOf(),
                          val title: String? = "",
                          val content: String? = "",
                          val type: FeedTypeEnum?,
                          val happnedAt: String? = "",
                          val creator: String? = "",
                          val avatar: String? = "",
                          var cursor: String? = "",
                          var taskType: TaskTypeEnum? = null) {

}
