/*
 * Holds the optional id and object id of an uploaded AI image.
 */
package com.obviro.teacher.home.ai

data class UploadAiImageData(
        val id: String? = null,
        val objectId: String? = null)
