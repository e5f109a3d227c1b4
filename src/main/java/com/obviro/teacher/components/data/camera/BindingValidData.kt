/*
 * Wraps one nullable Valid value, so its absence can be represented.
 */
package com.obviro.teacher.components.data.camera

data class BindingValidData(
    val valid: Valid?
)
