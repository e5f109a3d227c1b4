/*
 * Selects which introduction page and publish screen PublishIntroduceActivity shows.
 */
package com.obviro.teacher.home.book

enum class PublishType {
    ACTIVITY,
    TASK,
    HABIT,
    NOTICE,
    SHARE
}
