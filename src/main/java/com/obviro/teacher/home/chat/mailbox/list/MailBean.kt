/*
 * Holds one mail's fields as nullable values. Strings default to empty, isPublic to true, and the
 * read and replied flags to false.
 */
package com.obviro.teacher.home.chat.mailbox.list

data class MailBean(
    val clazzName: String? = "",
    val content: String? = "",
    val createdAt: String? = "",
    val creatorAvatarUrl: String? = "",
    val creatorName: String? = "",
    val id: String? = "",
    val isPublic: Boolean? = true,
    var isRead: Boolean? = false,
    var isReplied: Boolean? = false,
    var phone: String? = "",
    var title: String? = "",
    var cursor: String? = ""
)
