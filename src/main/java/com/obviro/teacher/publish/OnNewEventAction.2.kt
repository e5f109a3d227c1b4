package com.obviro.teacher.publish

/**
 * 事件处理后无需额外处理
 */
val OnNewEventAction: () -> Unit = {
}
