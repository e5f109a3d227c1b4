package com.obviro.teacher.publish

/**
 * 加载完成后无需额外处理
 */
val LoadChildrenCompleteAction: () -> Unit = {
}
