/*
 * Four kinds for IndexPointsData; their ordinals are parcelled, so keep this order.
 */
package com.obviro.teacher.components.data

enum class IndexPointEnum {
    ACTIVITY,
    TASK,
    NOTICE,
    SHARE
}
