/*
 * Pairs an optional Image and PublishObject with a pause flag.
 */
package com.obviro.teacher.components.data

data class PublishDataCell(var image: Image? = null, var publishObject: PublishObject? = null, var isPasue: Boolean = false)
