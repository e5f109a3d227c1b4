/*
 * Carries the parameters of a face detection request on one image URL; only image_url is required
 * and the other fields have defaults.
 */
package com.obviro.teacher.components.data.facebody

data class DetectFaceBody(val image_url: String,
                          val land_mark: Boolean = true,
                          val quality: Boolean = true,
                          val pose: Boolean = true,
                          val max_face_number: Int = 2)
