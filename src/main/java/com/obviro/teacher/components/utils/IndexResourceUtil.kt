/*
 * Maps a level number to its display name and to the raw, drawable, medal drawable and asset
 * folder resources for that level. Each resource lookup covers levels 1 to 15 and returns null
 * outside that range, while the name comes from a string array and falls back to an empty string.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import com.obviro.teacher.R

object IndexResourceUtil {

    fun getLevelName(level: Int, context: Context): String {
        val list = context.resources.getStringArray(R.array.home_index_level)
        // Levels are 1-based: level 3 reads list[2]; 0, negatives and levels past the array's
        // length give an empty string, so the name range follows the array size rather than the
        // fixed 1 to 15.
        return if (level > 0 && level <= list.size) {
            list[level - 1]
        } else ""
    }

    /**
     * Returns a raw resource id, not a drawable; callers must handle null for levels outside 1 to
     * 15.
     */
    fun getLevelRawResource(level: Int): Int? {
        return when (level) {
            1 -> R.raw.medal1
            2 -> R.raw.medal2
            3 -> R.raw.medal3
            4 -> R.raw.medal4
            5 -> R.raw.medal5
            6 -> R.raw.medal6
            7 -> R.raw.medal7
            8 -> R.raw.medal8
            9 -> R.raw.medal9
            10 -> R.raw.medal10
            11 -> R.raw.medal11
            12 -> R.raw.medal12
            13 -> R.raw.medal13
            14 -> R.raw.medal14
            15 -> R.raw.medal15
            else -> null
        }
    }

    fun getLevelResource(level: Int): Int? {
        return when (level) {
            1 -> R.drawable.ic_level1
            2 -> R.drawable.ic_level2
            3 -> R.drawable.ic_level3
            4 -> R.drawable.ic_level4
            5 -> R.drawable.ic_level5
            6 -> R.drawable.ic_level6
            7 -> R.drawable.ic_level7
            8 -> R.drawable.ic_level8
            9 -> R.drawable.ic_level9
            10 -> R.drawable.ic_level10
            11 -> R.drawable.ic_level11
            12 -> R.drawable.ic_level12
            13 -> R.drawable.ic_level13
            14 -> R.drawable.ic_level14
            15 -> R.drawable.ic_level15
            else -> null
        }
    }

    /**
     * Medal drawables, as opposed to the level icons returned by getLevelResource, with the same 1
     * to 15 range.
     */
    fun getLevelMedal(level: Int): Int? {
        return when (level) {
            1 -> R.drawable.ic_medal1
            2 -> R.drawable.ic_medal2
            3 -> R.drawable.ic_medal3
            4 -> R.drawable.ic_medal4
            5 -> R.drawable.ic_medal5
            6 -> R.drawable.ic_medal6
            7 -> R.drawable.ic_medal7
            8 -> R.drawable.ic_medal8
            9 -> R.drawable.ic_medal9
            10 -> R.drawable.ic_medal10
            11 -> R.drawable.ic_medal11
            12 -> R.drawable.ic_medal12
            13 -> R.drawable.ic_medal13
            14 -> R.drawable.ic_medal14
            15 -> R.drawable.ic_medal15
            else -> null
        }
    }

    /**
     * Returns a folder name string rather than a resource id, following the pattern medalN_images.
     */
    fun getLevelImageAssetsFolder(level: Int): String? {
        return when (level) {
            1 -> "medal1_images"
            2 -> "medal2_images"
            3 -> "medal3_images"
            4 -> "medal4_images"
            5 -> "medal5_images"
            6 -> "medal6_images"
            7 -> "medal7_images"
            8 -> "medal8_images"
            9 -> "medal9_images"
            10 -> "medal10_images"
            11 -> "medal11_images"
            12 -> "medal12_images"
            13 -> "medal13_images"
            14 -> "medal14_images"
            15 -> "medal15_images"
            else -> null
        }
    }

}
