/*
 * Names the two kinds of reminder banner that RemindBannerData can carry.
 */
package com.obviro.teacher.components.data

enum class RemindBannerType {
    PAYMENT_RECORD, GRADUATION
}
