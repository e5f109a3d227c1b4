/*
 * Groups a token, ids, client, role and display values into one mutable holder.
 */
package com.obviro.teacher.components.data

/**
 * Only the optional fields have defaults: null, or an empty string for the term and student ids.
 * Every field is a var, and the data class's equals and hashCode use all of them, so changing any
 * field changes both.
 */
data class GrowthBookToWebData(var token: String,
                               var kindergartenId: String,
                               var userId: String,
                               var classId: String,
                               var gradeId: String,
                               var currentTermId: String,
                               var client: String,
                               var appVersion: String? = null,
                               var termId: String = "",
                               var studentId: String = "",
                               var role: String,
                               var navBarHeight: String? = null,
                               var key: String? = null,
                               var timestamp: String? = null
                               )
