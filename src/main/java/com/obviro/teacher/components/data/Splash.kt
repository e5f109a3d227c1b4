/*
 * Mutable splash settings: id, url and href default to empty strings and both flags to false.
 */
package com.obviro.teacher.components.data

data class Splash(var id: String="", var isShow:Boolean=false, var allowedDownload:Boolean = false, var url:String="",var href:String="")
