package com.obviro.teacher.components.data

// 录音对象
data class Audio(var id: String, var duration: Long, var url: String)
