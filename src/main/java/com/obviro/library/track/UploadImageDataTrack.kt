/*
 * Mutable record of one image upload: ids, start and end dates, photo count.
 */
package com.obviro.library.track

data class UploadImageDataTrack(
        var feedId: String,
        var userId: String,
        var endDate: String,
        var sampleId: String?,
        var startDate: String,
        var photoCount: Int
)
