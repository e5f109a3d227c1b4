/*
 * Maps each board tag to its label, board type, icon and tint through one fixed table of twelve
 * rows: six notice tags, then six share tags. Every lookup is a linear scan with first, so a call
 * compares up to twelve rows and returns the first match. A tag absent from the table makes first
 * throw NoSuchElementException, so callers must pass only listed tags.
 */
package com.obviro.teacher.publish

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.teacher.R

// 分类数据，与类型对应, 没有Deleted
class HomelandType(val tag: BoardTagEnum,
                   @StringRes val textResId: Int,
                   val boardType: BoardEnum,
                   @DrawableRes val iconRes: Int,
                   @ColorRes val tintColorResId: Int) {

    companion object {
        /**
         * Each tag appears once, so first never meets a second match. A tag added twice would only
         * ever resolve to its earlier row.
         */
        private val mData = arrayOf(
            HomelandType(BoardTagEnum.DAILY_NOTICE, R.string.class_notice, BoardEnum.NOTICE,
                R.drawable.ic_notification, R.color.color_399DFC),

            HomelandType(BoardTagEnum.VACATION, R.string.holiday_notice, BoardEnum.NOTICE,
                R.drawable.ic_holiday, R.color.color_FF9A47),

            HomelandType(BoardTagEnum.GOODS, R.string.carry_goods, BoardEnum.NOTICE,
                R.drawable.ic_goods, R.color.color_40A8F9),

            HomelandType(BoardTagEnum.MEETING, R.string.parent_meeting, BoardEnum.NOTICE,
                R.drawable.ic_parents_meeting, R.color.color_FF5D5B),

            HomelandType(BoardTagEnum.ACTIVITY, R.string.activity_notice, BoardEnum.NOTICE,
                R.drawable.ic_activity, R.color.color_45C53E),

            HomelandType(BoardTagEnum.BILL, R.string.payment_notice, BoardEnum.NOTICE,
                R.drawable.ic_payment, R.color.color_FFC025),

            // sharing
            HomelandType(BoardTagEnum.DAILY_SHARE, R.string.share, BoardEnum.SHARE,
                R.drawable.ic_share, R.color.color_FFC025),

            HomelandType(BoardTagEnum.TIP, R.string.parenting, BoardEnum.SHARE,
                R.drawable.ic_parenting, R.color.color_FF9A47),

            HomelandType(BoardTagEnum.PAINT, R.string.carton_books, BoardEnum.SHARE,
                R.drawable.ic_cartoon_books, R.color.color_FF5D5B),

            HomelandType(BoardTagEnum.RECIPE, R.string.cookbooks, BoardEnum.SHARE,
                R.drawable.ic_cookbook, R.color.color_45C53E),

            HomelandType(BoardTagEnum.WEEKPLAN, R.string.week_plan, BoardEnum.SHARE,
                R.drawable.ic_week_plan, R.color.color_399DFC),

            HomelandType(BoardTagEnum.KINDERGARTEN_NEWS, R.string.school_news, BoardEnum.SHARE,
                R.drawable.ic_school_news, R.color.color_40A8F9)
        )

        /**
         * Returns the icon listed here, not the one HomelandData pairs with the same tag; for
         * example, VACATION gives ic_holiday rather than ic_notice_holiday.
         */
        fun getDrawableRes(tag: BoardTagEnum): Int {
            return mData.first { it.tag == tag }.iconRes
        }
        fun getTextRes(tag: BoardTagEnum): Int {
            return mData.first { it.tag == tag }.textResId
        }
        fun getBoardEnum(tag: BoardTagEnum): BoardEnum {
            return mData.first { it.tag == tag }.boardType
        }

        /**
         * Returns a colour resource id, not a colour value; for example, BILL gives
         * R.color.color_FFC025, which still needs resolving through a Context before use as a
         * colour.
         */
        fun getTintColor(tag: BoardTagEnum): Int {
            return mData.first { it.tag == tag }.tintColorResId
        }
    }

}
