/*
 * Read-only task record whose fields are all non-null, carrying its tags and attached Image list.
 */
package com.obviro.teacher.components.data

class HomeTask(
    val id: String,
    val title: String, val description: String,
    val content: String,
    val finishWay: String,
    val ageRange: String,
    val used: Boolean, val tags: ArrayList<String>,
    val images: ArrayList<Image> )
