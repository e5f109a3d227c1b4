package com.obviro.teacher.components.data

/**
 * The answer to "is this phone registered": the account's status ("signin" when it has a
 * password) and its teacher with the kindergartens it belongs to.
 */
data class AuthPhoneJson(val code: Int = 0, val message: String? = null, val data: Data? = null) {

    data class Data(val status: String? = null, val teacher: Teacher? = null)

    data class Teacher(
        val id: String? = null,
        val name: String? = null,
        val avatar: String? = null,
        val kindergartens: List<Any>? = null
    )
}
