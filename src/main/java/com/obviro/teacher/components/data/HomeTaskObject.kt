/*
 * Splits tasks into current-term and other lists, each entry wrapped in Expandable.
 */
package com.obviro.teacher.components.data

class HomeTaskObject(
    val currentTermTasks: ArrayList<Expandable<HomeTask>>,
    val notCurrentTermTasks: ArrayList<Expandable<HomeTask>>
)
