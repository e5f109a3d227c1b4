/*
 * The five search categories a SearchCategoryData can take, ALL among them.
 */
package com.obviro.teacher.components.data

enum class SearchCategoryEnum {
  ALL, ACTIVITY,TASK,NOTICE,SHARE
}
