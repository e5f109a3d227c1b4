/*
 * Enumerates the display modes of the response screen: response lists, sent-detail lists and the
 * habit join list.
 */
package com.obviro.teacher.home.book.response

enum class ResponseMode {
    MODE_COLLECT_ACTIVITY, MODE_READ_SHARE, MODE_FINISHED_TASK, MODE_CONFIRM_NOTICE,
    // 已发送详情
    MODE_ACTIVITY_SENT_DETAIL, MODE_TASK_SENT_DETAIL, MODE_HABIT_SENT_DETAIL,
    // 习惯打卡-参与详情
    MODE_HABIT_JOIN_DETAIL
}
