/*
 * Login record as a data class, so equality, copy and toString cover all ten properties.
 */
package com.obviro.library.track

data class LoginDataTrack(
    var userId: String,
    var openDate: String,
    var clazzId: String,
    var appVersion: String,
    var osVersion: String,
    var device: String,
    var isPushOpened: Boolean,
    var ip: String?,
    var port: String?,
    var androidId: String?,
)
