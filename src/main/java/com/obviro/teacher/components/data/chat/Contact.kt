package com.obviro.teacher.components.data.chat

import java.io.Serializable

/**
 * Implements Serializable, so every field type must stay serializable; only nickname, isTeacher
 * and clazzName cannot be null.
 */
data class Contact(
    //账号id
    val id: String?,
    //电话号码
    val phone: String?,
    //用户头像
    val headImg: String?,
    //用户真实名字
    val name: String?,
    //用户昵称
    val nickname: String,
    //是否是老师
    val isTeacher: Boolean,
    //老师是否激活
    val isTeacherActive: Boolean? = null,
    //角色
    val role: String = "",
    //学生Id
    val studentId: String? = null,
    //学生是否已初始化
    val studentIsInit: Boolean? = null,
    //所在班级ID
    val clazzId: String? = null,
    //所在班级
    val clazzName: String,
) : Serializable
