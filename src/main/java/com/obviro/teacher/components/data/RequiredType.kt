/*
 * Mutable flags, all false by default, marking whether text, image, audio or video is required.
 */
package com.obviro.teacher.components.data

data class RequiredType (
    var requiredText:Boolean = false,
    var requiredImage:Boolean = false,
    var requiredAudio:Boolean = false,
    var requiredVideo:Boolean = false,
)
