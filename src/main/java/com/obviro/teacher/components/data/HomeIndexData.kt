/*
 * Holds one home-screen entry; both counts are strings, defaulting to "1" and "2".
 */
package com.obviro.teacher.components.data

class HomeIndexData(var id: String?=null,var title: String?=null,var content:String?=null, var completeCount:String?="1",var totalCount: String?="2")
