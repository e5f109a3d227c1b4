/*
 * Pairs a device id with an accid and has no behavior.
 */
package com.obviro.teacher.components.data.chat

/**
 * Unlike Contact, this class is not Serializable.
 */
data class IMLogBean(
    val device_id: String,
    val accid: String,
)
