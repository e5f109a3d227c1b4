/*
 * Pairs the snCode string with an activation time held as Long.
 */
package com.obviro.teacher.components.data.camera

data class CameraActiveData(
    val snCode: String,
    val activeTime: Long
)
