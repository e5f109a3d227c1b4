/*
 * Mutable subject entry: nullable id and name, plus a check flag defaulting to false.
 */
package com.obviro.teacher.components.data

data class TaskSubjectData(var id: String? = null,
                      var name: String? = null,
                      var isCheck: Boolean = false)
