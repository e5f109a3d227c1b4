/*
 * Distinguishes the two kinds of MicroBannerData, INDEX and MICRO_BANNER.
 */
package com.obviro.teacher.components.data

enum class MicroBannerType {
    INDEX,
    MICRO_BANNER
}
