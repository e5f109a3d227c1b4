/*
 * Immutable value holding one user's account id, name, icon and token, plus optional profile
 * fields that default to empty or zero.
 */
package com.obviro.library.data

data class NimUserInfo(
    val accid: String,
    val name: String,
    val icon: String,
    val token: String,
    val props: String? = "",
    val sign: String? = "",
    val email: String? = "",
    val birth: String? = "",
    val mobile: String? = "",
    val gender: Int? = 0,
    val ex: String = ""
) {
    /**
     * Two fixed role codes; no field in this class is declared to hold a role.
     */
    companion object {
        const val ROLE_TEACHER = 1
        const val ROLE_GUARDIAN = 2
    }
}
