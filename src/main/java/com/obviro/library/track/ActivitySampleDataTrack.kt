/*
 * Mutable data class holding user, sample and click-date strings.
 */
package com.obviro.library.track

data class ActivitySampleDataTrack(
    var userId: String,
    var sampleId: String,
    var clickDate: String
)
