/*
 * Mutable id, name and selection flag; equality is by identity, not fields.
 */
package com.obviro.teacher.components.data

class NoticeLibTabData(var id:String,var name:String,var isSelect:Boolean)
