/*
 * Pairs an integer code and a default-empty message with nullable data of any type T.
 */
package com.obviro.teacher.components.data

data class RestResponse<T>( var code:Int, var message:String="", var data:T?)
