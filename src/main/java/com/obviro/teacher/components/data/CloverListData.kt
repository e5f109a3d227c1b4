package com.obviro.teacher.components.data

/**
 * One clover (coin) task in the list: its title, expiry reminder, coins and whether they were
 * received.
 */
data class CloverListData(
    val id: String? = null,
    val title: String? = null,
    val expirationReminder: String? = null,
    val bonusCoins: Int = 0,
    var isReceived: Boolean = false
)
