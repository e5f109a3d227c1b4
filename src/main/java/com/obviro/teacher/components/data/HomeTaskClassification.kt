/*
 * One task-library classification, pairing its id with a non-null name.
 */
package com.obviro.teacher.components.data

data class HomeTaskClassification(val id: String, val name: String)
