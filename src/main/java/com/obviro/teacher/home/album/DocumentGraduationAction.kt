/*
 * Opens the normal graduation-season web page for the fragment's class and term. It then records
 * the document's id as clicked in UserConfig and reloads the album graduation info.
 */
package com.obviro.teacher.home.album

import com.obviro.library.Prefs
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserConfig
import com.obviro.teacher.components.base.WebActivity

internal class DocumentGraduationAction(private val document: DocumentsQuery.Document, private val fragment: AlbumFragment) : () -> Unit{
    override fun invoke() {
        // The fragment's context is null when it is detached, and then nothing runs, including the
        // click recording and reload.
        fragment.context?.let {
            WebActivity.start(it, Prefs.getString(DocumentEnum.TEACHER_GRADUATION_SEASON_NORMAL.toString()), clazzId = fragment.clazzId ?: "", termId = fragment.selectTermId)
            UserConfig.setClickGraduationDocument(document.id())
            fragment.loadAlbumGraduationInfo()
        }
    }
}
