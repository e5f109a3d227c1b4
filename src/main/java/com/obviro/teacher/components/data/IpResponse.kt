/*
 * Holds a single IP address string taken from a response.
 */
package com.obviro.teacher.components.data

data class IpResponse(
    val ip: String
)
