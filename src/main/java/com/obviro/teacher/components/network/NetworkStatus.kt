/*
 * Internet capability plus transport, compared as a whole to suppress duplicate events.
 */
package com.obviro.teacher.components.network

data class NetworkStatus(
    val isConnected: Boolean,
    val networkType: NetworkType
)
