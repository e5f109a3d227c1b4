/*
 * Holds one student's id, name, avatar URL and ban flag.
 */
package com.obviro.teacher.home.sensitive.ban

class BanStudentBean(
    val id: String?,
    val name: String?,
    val avatar: String?,
    var isBaned: Boolean?
)
