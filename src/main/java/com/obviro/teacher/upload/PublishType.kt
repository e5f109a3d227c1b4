/*
 * The kinds of publication an upload task is made for.
 */
package com.obviro.teacher.upload

/**
 * 发布类型
 */
enum class PublishType {
    FEED, HOMEWORK, HOMELAND, HABIT_CLOCK
}
