/*
 * Groups one week's inspirations with its month. Weeks with an empty list may be dropped by the
 * presenter.
 */
package com.obviro.teacher.home.inspiration.domain.model

class WeekInspiration(val weekId : String,
                      val weekName: String,
                      val monthInspiration : MonthInspiration,
                      val inspirations: List<Inspiration>
)
