/*
 * Holds one comment's content and its creator's details; the creator avatar and target name may be
 * null.
 */
package com.obviro.teacher.components.data

data class Comment(
    var id: String,
    var content: String,
    var creatorId: String, // 创建者UID
    var creatorAt: String,
    var creatorAvatar: String?, // 创建者头像
    var creatorName: String, // 创建者姓名
    var targetName: String? // 目标姓名
)
