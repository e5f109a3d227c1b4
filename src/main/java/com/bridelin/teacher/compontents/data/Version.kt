package com.bridelin.teacher.compontents.data

/**
 * is_update == true 可更新
 * force_update == true 强制更新
 * */
class Version(var is_update:Boolean,var force_update :Boolean,var code:Int,var name:String,var content:String,var url:String)
