/*
 * Wraps one RemindBannerType, so two instances are equal exactly when their types match.
 */
package com.obviro.teacher.components.data

data class RemindBannerData(val type: RemindBannerType)
