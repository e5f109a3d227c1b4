/*
 * Visibility choices, from whole-kindergarten scopes down to chosen students.
 */
package com.obviro.teacher.components.data

enum class PublishNoticeVisibleType {

    // 发布给全园
    AllKindergartens,

    AllKindergarten,

    // 发布给全班
    AllClazz,

    // 部分学生
    PartOfStudents,

}
