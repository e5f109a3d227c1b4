/*
 * Holds one error's message and Extensions, and either may be null.
 */
package com.obviro.teacher.components.network

class ErrorItem(
    val message:String?,
    val extensions: Extensions?
)
