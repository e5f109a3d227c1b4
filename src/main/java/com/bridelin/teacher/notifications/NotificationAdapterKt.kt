/*
 * Builds the "给：" recipient line shown on each notification: the whole class for sent_type "all",
 * and up to two child names for "group", with the total count added when there are more. Any other
 * type returns an empty string. A new StringBuilder is made on every call.
 */
@file:JvmName("NotificationAdapterKt")

package com.bridelin.teacher.notifications

import com.bridelin.teacher.api.NotificationsQuery

fun NotificationsQuery.Node.getSendInfo(): CharSequence? {
    val str = StringBuilder()
    str.append("给：")

    return when {
        sent_type() == "all" ->
            str.append("全班")
        sent_type() == "group" ->
            if (children()?.size == 1) {//发给一个人
                str.append(children()?.get(0)?.fragments()?.childFragment()?.name())
            } else if (children()?.size == 2) {//发给两个人
                str.append(children()?.get(0)?.fragments()?.childFragment()?.name()).append("、")
                        .append(children()?.get(1)?.fragments()?.childFragment()?.name())
            } else {//发给两个人以上
                str.append(children()?.get(0)?.fragments()?.childFragment()?.name()).append("、")
                        .append(children()?.get(1)?.fragments()?.childFragment()?.name()).append("等")
                        .append(children()?.size).append("个小朋友")
            }
        else ->
            ""
    }
}
