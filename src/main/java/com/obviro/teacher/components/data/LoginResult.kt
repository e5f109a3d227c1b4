package com.obviro.teacher.components.data

/**
 * The data of a successful login or password setting.
 */
data class LoginResult(val userId: String? = null, val token: String? = null)
