package com.obviro.teacher.components.data

/**
 * The body the server answers an OSS upload callback with: the id of the stored file.
 */
data class OssResult(val id: String? = null)
