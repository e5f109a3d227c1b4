package com.obviro.library

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 通过某种格式格式化封装的Date
 */
fun Date.formatBy(format: String): String =
        SimpleDateFormat(format, Locale.CHINA).format(this)
