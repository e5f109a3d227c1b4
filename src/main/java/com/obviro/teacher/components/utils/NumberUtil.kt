/*
 * Converts a string of decimal digits into Chinese numerals. It first spells every digit with its
 * place unit, then clears surplus zeros and units with string replacements.
 */
package com.obviro.teacher.components.utils

object NumberUtil {

    /**
     * 功能：将阿拉伯数字字符串转换成中文数字.
     * @param temp 输入的数字字符串
     * @return String     对应的中文数字
     */
    fun toNum(temp: String): String {
        var temp = temp
        val sHanIndex = arrayOf("十", "百", "千", "万", "十", "百", "千", "亿")
        val sHanNum = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
        var rStr = ""
        var i = -1

        while (!temp.isEmpty()) {
            // Digits are read from the right, and i is the place of the previous digit, so i%8
            // picks 十, 百, 千, 万 and so on. The 万 and 亿 places get their unit even when the digit is
            // zero. Every character must be a digit or parseInt throws, and empty input returns an
            // empty string.
            val iHan = Integer.parseInt(temp.substring(temp.length - 1, temp.length)) //截取
            var sHan = sHanNum[iHan]
            if (iHan != 0 && i != -1 || i % 8 == 3 || i % 8 == 7) {
                sHan += sHanIndex[i % 8] //处理十百千
            }
            rStr = sHan + rStr
            temp = temp.substring(0, temp.length - 1)
            i++
        }

        //去掉末尾的零
        while (rStr.endsWith(sHanNum[0])) {
            rStr = rStr.substring(0, rStr.lastIndexOf(sHanNum[0]))
        }
        //其它进行零的处理
        var s = ""
        var b = ""
        while (rStr.contains(sHanNum[0] + sHanNum[0])) {
            s = sHanNum[0]
            b = sHanNum[0]
            rStr = rStr.replace(s + b.toRegex(), sHanNum[0])

        }
        //去掉单位前的零
        for (j in 1..7) {
            rStr = rStr.replace(sHanNum[0] + sHanIndex[j].toRegex(), sHanIndex[j])
        }
        //万位全为零时去掉万
        rStr = rStr.replace(sHanIndex[7] + sHanIndex[3], sHanIndex[7])
        //以一十开头时去掉一
        if (rStr.startsWith(sHanNum[1] + sHanIndex[0])) {
            // Example: 10 first becomes 一十零, the trailing 零 is dropped, and this step leaves 十,
            // while 105 gives 一百零五.
            rStr = rStr.substring(1)
        }
        return rStr
    }

}
