package com.obviro.teacher.components.data

/**
 * 传给评价web的值。
 */
data class EvaluationToWebData(
    var token: String,//token
    var kindergartenId: String,//幼儿园id
    var userId: String,//用户id
    var classId: String,//班级id
    var gradeId: String,//年级id

    var currentTermId: String = "",//当前学期
    var termId: String = "",//选中学期
    var client: String = "tapp",

    var appVersion: String? = null,//应用版本
    var platform: String? = null,

    var role: String//角色
)
