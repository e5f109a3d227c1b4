/*
 * Names the two media kinds handled here: video and image.
 */
package com.obviro.teacher.upload

enum class FileType {
    VIDEO,
    IMAGE
}
