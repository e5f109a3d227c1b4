/*
 * A search category type and title, with fromExamplesPage and fromPublish flags that default to
 * false.
 */
package com.obviro.teacher.components.data

data class SearchCategoryData (var type:SearchCategoryEnum,var title:String="",var fromExamplesPage:Boolean = false, var fromPublish:Boolean = false)
