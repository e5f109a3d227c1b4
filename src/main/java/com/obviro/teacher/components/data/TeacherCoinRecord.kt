/*
 * Mutable coin record; every field defaults, so it builds without arguments.
 */
package com.obviro.teacher.components.data

/**
 * title and createdAt default to empty strings, clazzId and clazzName to null.
 */
data class TeacherCoinRecord(var clazzId: String? = null,
                             var title: String = "",
                             var clazzName: String? = null,
                             var createdAt: String = "",
                             var coinChange:Int = 0,
                             var coinBalance:Int = 0,
                             var isEmpty:Boolean = false,
                             var isAllList:Boolean = false)
