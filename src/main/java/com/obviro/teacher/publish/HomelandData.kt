/*
 * Holds two fixed lists of board categories, six notice tags and six share tags. Each entry pairs
 * a tag with its label, tint, board type and icon resources. The lists live in the companion
 * object and are built once. getNoticeDataList and getShareDataList hand back those same mutable
 * lists, so changing isSelected on an entry changes it for every caller that later reads the list.
 */
package com.obviro.teacher.publish

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.teacher.R

class HomelandData(val tag: BoardTagEnum,
                   @StringRes val textResId: Int,
                   @ColorRes val tintColorResId: Int,
                   val boardType: BoardEnum,
                   @DrawableRes val iconRes: Int,
                   var isSelected: Boolean = false) {

    companion object {

        /**
         * DAILY_NOTICE is built with isSelected true, so the notice list starts with it chosen and
         * every other entry unselected.
         */
        private val mNoticeData = arrayListOf(
            HomelandData(BoardTagEnum.DAILY_NOTICE, R.string.class_notice, R.color.color_399DFC, BoardEnum.NOTICE,
                R.drawable.ic_notice_class_activity, true),

            HomelandData(BoardTagEnum.VACATION, R.string.holiday_notice, R.color.color_FF9A47, BoardEnum.NOTICE,
                R.drawable.ic_notice_holiday),

            HomelandData(BoardTagEnum.GOODS, R.string.carry_goods, R.color.color_40A8F9, BoardEnum.NOTICE,
                R.drawable.ic_notice_goods),

            HomelandData(BoardTagEnum.MEETING, R.string.parent_meeting, R.color.color_FF5D5B, BoardEnum.NOTICE,
                R.drawable.ic_notice_parent_meeting),

            HomelandData(BoardTagEnum.ACTIVITY, R.string.activity_notice, R.color.color_45C53E, BoardEnum.NOTICE,
                R.drawable.ic_notice_activity),

            HomelandData(BoardTagEnum.BILL, R.string.payment_notice, R.color.color_FFC025, BoardEnum.NOTICE,
                R.drawable.ic_notice_payment)
        )

        /**
         * Uses the same six colours as the notice list in a different order; DAILY_SHARE is the
         * only entry that starts selected.
         */
        private val mShareData = arrayListOf(
            HomelandData(BoardTagEnum.DAILY_SHARE, R.string.share, R.color.color_FFC025, BoardEnum.SHARE,
                R.drawable.ic_share_daily, true),

            HomelandData(BoardTagEnum.TIP, R.string.parenting, R.color.color_FF9A47, BoardEnum.SHARE,
                R.drawable.ic_share_parenting),

            HomelandData(BoardTagEnum.PAINT, R.string.carton_books, R.color.color_FF5D5B, BoardEnum.SHARE,
                R.drawable.ic_share_carton_books),

            HomelandData(BoardTagEnum.RECIPE, R.string.cookbooks, R.color.color_45C53E, BoardEnum.SHARE,
                R.drawable.ic_share_cookbooks),

            HomelandData(BoardTagEnum.WEEKPLAN, R.string.week_plan, R.color.color_399DFC, BoardEnum.SHARE,
                R.drawable.ic_share_week_plan),

            HomelandData(BoardTagEnum.KINDERGARTEN_NEWS, R.string.school_news, R.color.color_40A8F9, BoardEnum.SHARE,
                R.drawable.ic_share_school_news)
        )

        fun getNoticeDataList() = mNoticeData
        fun getShareDataList() = mShareData

    }
}
