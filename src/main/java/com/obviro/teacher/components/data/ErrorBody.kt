package com.obviro.teacher.components.data

/**
 * The JSON body of a failed REST response.
 */
data class ErrorBody(val code: Int = 0, val message: String? = null)
