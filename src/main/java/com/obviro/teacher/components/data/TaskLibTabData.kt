/*
 * A tab's id and name, with a mutable isSelect flag holding its selection state.
 */
package com.obviro.teacher.components.data

class TaskLibTabData(
        var id: String,
        var name: String,
        var isSelect: Boolean
)
