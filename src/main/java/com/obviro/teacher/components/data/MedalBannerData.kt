/*
 * Pairs an immutable Int image with an immutable Int level.
 */
package com.obviro.teacher.components.data

data class MedalBannerData(val image:Int,val level:Int)
