/*
 * Opens a custom term upgrade notice in WebActivity. The notice document comes from the upgrade
 * info type and from whether the user is in class range, giving four possible Prefs keys.
 */
package com.obviro.teacher.home.book

import com.obviro.library.Prefs
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.KindergartenUpgradeInfoTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.teacher.components.base.WebActivity

internal class CustomTermUpgradeAction(private val info: TeacherFragment.CustomTermUpgradeInfo, private val fragment: BookFragment) : () -> Unit {
    override fun invoke() {
        // For example, type TERM with inClazzRange false reads the TERM_NOTICE_ADMIN key. Any type
        // other than GRADE or TERM gives null.
        val url = when (info.type()) {
            KindergartenUpgradeInfoTypeEnum.GRADE -> if (UserConfig.inClazzRange) Prefs.getString(DocumentEnum.KINDERGARTEN_CUSTOM_TERM_UPGRADE_GRADE_NOTICE_TEACHER.toString()) else Prefs.getString(DocumentEnum.KINDERGARTEN_CUSTOM_TERM_UPGRADE_GRADE_NOTICE_ADMIN.toString())
            KindergartenUpgradeInfoTypeEnum.TERM -> if (UserConfig.inClazzRange) Prefs.getString(DocumentEnum.KINDERGARTEN_CUSTOM_TERM_UPGRADE_TERM_NOTICE_TEACHER.toString()) else Prefs.getString(DocumentEnum.KINDERGARTEN_CUSTOM_TERM_UPGRADE_TERM_NOTICE_ADMIN.toString())
            else -> null
        }
        // With a null url nothing happens: the exit type is left alone and no page opens.
        if (url != null) {
            fragment.mHomeTrack?.exitType = "termUpgradeRemind"
            // The fragment must be attached when this runs, because a null context throws here.
            WebActivity.start(fragment.context!!, url)
        }
    }
}
