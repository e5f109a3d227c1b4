/*
 * Holds the month data shared by its weeks. keyword, content, cursor and image may be null.
 */
package com.obviro.teacher.home.inspiration.domain.model

class MonthInspiration(val monthId: String,
                       val monthName :String,
                       val keyword :String?,
                       val content:String?,
                       val cursor:String?,
                       val image:String?
)
