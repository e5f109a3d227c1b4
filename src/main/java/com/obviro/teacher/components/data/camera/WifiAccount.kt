/*
 * Immutable account and password pair, both non-null strings.
 */
package com.obviro.teacher.components.data.camera

data class WifiAccount(val account: String, val password: String)
