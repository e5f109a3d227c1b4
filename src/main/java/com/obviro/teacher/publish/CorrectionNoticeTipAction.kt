package com.obviro.teacher.publish

/**
 * 提示关闭后无需额外处理
 */
val CorrectionNoticeTipAction: () -> Unit = {
}
