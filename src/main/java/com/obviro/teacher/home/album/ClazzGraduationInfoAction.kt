/*
 * Opens the web page whose URL is stored in Prefs under the custom graduation-season document key.
 * It passes the fragment's class id, or an empty string when that is null, and the selected term
 * id.
 */
package com.obviro.teacher.home.album

import android.content.Context

import com.obviro.library.Prefs
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.components.base.WebActivity

internal class ClazzGraduationInfoAction(private val context: Context, private val fragment: AlbumFragment) : () -> Unit{
    override fun invoke() {
        WebActivity.start(context, Prefs.getString(DocumentEnum.TEACHER_GRADUATION_SEASON_CUSTOM.toString()), clazzId = fragment.clazzId ?: "", termId = fragment.selectTermId)
    }
}
