/*
 * Transport categories; NONE also covers any transport other than Wi-Fi or cellular.
 */
package com.obviro.teacher.components.network

enum class NetworkType {
    NONE, WIFI, CELLULAR
}
