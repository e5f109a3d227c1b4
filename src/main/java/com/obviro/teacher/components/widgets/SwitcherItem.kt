/*
 * One rotating entry: whether to show the image, and its text.
 */
package com.obviro.teacher.components.widgets

data class SwitcherItem(val showImage: Boolean, val content: String)
