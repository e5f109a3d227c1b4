/*
 * Date helpers built on java.util.Calendar and android.text.format.Time, all using the device's
 * default time zone and, where they need "now", the current clock. Each call builds its own
 * Calendar, so the methods share no state. The week helpers all start from getThisWeekMonday and
 * shift its result by whole days, keeping the input's time of day.
 */
package com.obviro.teacher.components.utils

import java.util.Calendar
import java.util.Date

/**
 * 关于日期的工具类
 */
object DateUtil {
    /**
     * 计算每两个时间之间的相差的天数
     *
     * @param startDate 开始时间
     * @param endDate   结束时间
     * @return 相差的天数（结束时间减去开始时间）
     */
    fun daysBetween(startDate: Date?, endDate: Date?): Int {
        // Both dates must be non-null, since Calendar.time is set from them. The millisecond gap
        // is divided by 86,400,000 and truncated toward zero: 1 Jan 00:00 to 3 Jan 12:00 is
        // 216,000,000 ms, giving 2, and an end before the start gives a negative count.
        val cal = Calendar.getInstance()
        cal.time = startDate
        val time1 = cal.timeInMillis
        cal.time = endDate
        val time2 = cal.timeInMillis
        return ((time2-time1) / (1000 * 3600 * 24)).toString().toInt()
    }

    /**
     * 得到当前以几月份
     */
    val currentMonth: Int
        get() = Calendar.getInstance().get(Calendar.MONTH) + 1

    val currentYear: Int
        get() = Calendar.getInstance().get(Calendar.YEAR)

    /**
     * 目前时间是不是星期一14点之前，如果是则返回true
     */
    val isMondayAndBefore14Hour: Boolean
        get() {
            // HOUR_OF_DAY runs 0 to 23, so this is true from Monday 00:00 up to 13:59:59.999 local
            // time and false from 14:00 on.
            val calendar = Calendar.getInstance()
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            return dayOfWeek == Calendar.MONDAY && hour < 14
        }

    /**
     * 得到当前的时间
     */
    fun getCurrentTime(): Long {
        val calendar = Calendar.getInstance()
        return calendar.timeInMillis

    }

    /**
     * 得到昨天的时间
     */
    fun getYesterdayTime(): Long {
        val calendar = Calendar.getInstance()
        // This is exactly 24 hours before now, not the start of yesterday, so across a
        // daylight-saving change the local clock time differs by an hour.
        return calendar.timeInMillis - 86400000
        // 86400000 这个魔法数字表示的在安卓的时间体系中 一天的毫秒数time = 1000 * 60 * 60 * 24 = 86400000

    }

    /**
     * 输入time,判断它是不是今天
     */
    fun isToday(time: Long): Boolean {
        val timeTime = android.text.format.Time()
        timeTime.set(time)
        val thenYear = timeTime.year
        val thenMonth = timeTime.month
        val thenMonthDay = timeTime.monthDay

        // The same Time object is reused, so the other date's fields are copied out above before
        // it is reset to now. Only year, month and day are compared, so any hour of today matches.
        timeTime.set(System.currentTimeMillis())
        return thenYear == timeTime.year && thenMonth == timeTime.month
            && thenMonthDay == timeTime.monthDay

    }

    /**
     * 判断date的时间比此刻（now）更前，则返回true
     */
    fun isTheTimeBeforeNow(date: Date):Boolean {
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.before compares milliseconds strictly, so a date equal to this instant returns
        // false.
        return calendar.before(now)
    }

    /**
     * 输入time,判断它是不是在今天之前
     */
    //TODO  检查这个方法有没有问题
    fun isTheDayBeforeToday(time: Long): Boolean {
        val timeTime = android.text.format.Time()
        timeTime.set(time)
        val thenYear = timeTime.year
        val thenMonth = timeTime.month
        val thenMonthDay = timeTime.monthDay

        timeTime.set(System.currentTimeMillis())
        // Compares year, then month, then day, so the time of day is ignored: yesterday 23:59
        // gives true, while today 00:01 and any later day give false.
        return (thenYear < timeTime.year || thenYear == timeTime.year && thenMonth < timeTime.month
            || thenYear == timeTime.year && thenMonth == timeTime.month && thenMonthDay < timeTime.monthDay)

    }

    /**
     * 输入某个date,得到date n天后的日期
     */
    fun getDateAfter(date: Date,day: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar is lenient by default, so an out-of-range day rolls over: 30 January plus 5
        // sets DATE to 35, which becomes 4 February. A negative day moves backward, and the time
        // of day is kept.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + day)//把日期往后增加day天
        val time = calendar.time
        return time
    }

    /**
     * 输入date,判断是不是最近七天内的数据
     */
    //TODO  检查这个方法有没有问题
    fun isLastestWeek(date: Date):Boolean {
        val now = Calendar.getInstance()
        now.time = Date(System.currentTimeMillis())
        // The cutoff is this same clock time seven days ago, and any date strictly after it
        // counts, including future dates.
        now.add(Calendar.DATE, -7)

        return now.time.compareTo(date) < 0
    }

    /**
     * 输入date,判断是不是近几天的数据
     */
    //TODO  检查这个方法有没有问题
    fun isInDays(date: Date,day: Int):Boolean {
        val now = Calendar.getInstance()
        // Same rule with a chosen span: day 3 at 10 March 15:00 accepts anything after 7 March
        // 15:00, and day 0 accepts only times after now.
        now.add(Calendar.DATE, -day)

        return now.time.compareTo(date) < 0
    }

    /**
     * 输入date, 返回这个date所在的周 的第一天的日期（周一）
     */
    fun getThisWeekMonday(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // 获得当前日期是一个星期的第几天
        val dayWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // 周日算作上一周，先退回一天
        if (dayWeek == Calendar.SUNDAY) {
            // Without this step Sunday (1) would get an offset of MONDAY (2) minus 1 = +1 and land
            // on the following Monday. From Saturday (7) it gets 2 − 7 = −5 instead.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }
        calendar.firstDayOfWeek = Calendar.MONDAY
        // After the Sunday shift the day number is 2 to 7, so the offset below is 0 to −5:
        // Wednesday (4) moves back 2 days to Monday.
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        // 根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        calendar.add(Calendar.DATE, calendar.firstDayOfWeek - day)
        return calendar.time
    }

    /**
     * 输入date, 返回这个date所在的周 的下一周的第一天（下一周周一）
     */
    fun getNextWeekMonday(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = getThisWeekMonday(date)
        calendar.add(Calendar.DATE, 7)
        return calendar.time
    }

    fun getLastWeekMonday(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = getThisWeekMonday(date)
        calendar.add(Calendar.DATE, -7)
        return calendar.time
    }

    /**
     * 获得上一周的最后一天
     */
    fun getLastWeekSunday(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = getThisWeekMonday(date)
        // The day before this week's Monday is the Sunday that closes the previous week.
        calendar.add(Calendar.DATE, -1)
        return calendar.time
    }

    fun getTodayZeroTime(): Long {
        val calendar = Calendar.getInstance()
        // Clears every field below the day, giving local midnight at the start of today in epoch
        // milliseconds.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis

    }

    /**
     * 判断当前是否在暑期内
     * @return true if now is in vacation
     */
    fun isSummerPeriod(): Boolean {
        val now = Calendar.getInstance()
        val start = Calendar.getInstance()
        start.set(now.get(Calendar.YEAR), 5, 1, 0, 0, 0)//5は月をあらわすので月は6月。月は0から始まる。
        // The six-argument set leaves MILLISECOND untouched, so it is set separately. Since after
        // and before are strict, the window runs from 1 June 00:00:00.000 to 31 August
        // 23:59:59.999 of the current year, with both endpoints excluded.
        start.set(Calendar.MILLISECOND, 0)
        val finish = Calendar.getInstance()
        finish.set(now.get(Calendar.YEAR), 7, 31, 23, 59, 59)//7は月をあらわすので月は8月。月は0から始まる。
        finish.set(Calendar.MILLISECOND, 999)
        return now.after(start) && now.before(finish)
    }
}
