/*
 * Routes a chosen library item to the publish screen that matches its origin type.
 * selectGardenLibrary hands the item to publish, which first asks PublishManager.canPublish. If
 * that allows it, publish clears the saved "publishObject" preference, stores the item in the
 * target activity's static GARDEN_LIBRARY field and then starts that activity. A null type, or a
 * type without a branch, starts nothing.
 */
package com.obviro.teacher.home.garden.select

import android.content.Context
import com.obviro.library.Prefs
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.KindergartenLibraryOriginEnum
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.data.GardenLibraryImage
import com.obviro.teacher.components.data.GardenLibraryMedia
import com.obviro.teacher.components.data.GardenLibraryVideo
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.publish.PublishHomeLandActivity
import com.obviro.teacher.publish.PublishTaskActivity
import java.io.Serializable

object SelectGardenLibraryUtil {

    /**
     * All fields are nullable. In publish, type picks the target screen, and boardTagEnum is
     * required only by the SHARE and NOTICE screens.
     */
    data class SelectedGardenLibrary(
            val id: String?,
            val title: String?,
            val content: String?,
            val type: KindergartenLibraryOriginEnum?,
            val images: List<GardenLibraryImage>?,
            val video: GardenLibraryVideo?,
            val medias: List<GardenLibraryMedia>?,
            val linkTitle: String?,
            val linkUrl: String?,
            val linkImageUrl: String?,
            val boardTagEnum: BoardTagEnum?
    ): Serializable

    /**
     * Public entry point that only delegates to publish, so every check happens there.
     */
    fun selectGardenLibrary(context: Context, library: SelectedGardenLibrary) {
        publish(context, library)
    }

    private fun publish(context: Context, library: SelectedGardenLibrary) {
        // Example: a TEACHER_TASK item goes to PublishTaskActivity, an ACTIVITY item goes to
        // PublishActivity, and SHARE and NOTICE items both go to PublishHomeLandActivity.
        when (library.type) {
            KindergartenLibraryOriginEnum.SHARE -> {
                // SHARE and NOTICE call canPublish with two extra arguments, while TEACHER_TASK
                // and ACTIVITY use the one-argument form; a false result drops the item silently.
                if (PublishManager.canPublish(context, false, true)) {
                    //去掉本地数据
                    Prefs.remove("publishObject")
                    // The static field is assigned before actionStart so the item is already in
                    // place when the screen opens; it stays set even when the tag check below
                    // returns early.
                    PublishHomeLandActivity.GARDEN_LIBRARY = library
                    // actionStart needs a non-null board tag, so a missing tag ends the method
                    // here with no screen started.
                    val boardTagEnum = library.boardTagEnum ?: return
                    PublishHomeLandActivity.actionStart(
                            context,
                            boardTagEnum,
                            false,
                            true,
                            false)
                }
            }
            KindergartenLibraryOriginEnum.TEACHER_TASK -> {
                // Same order as the other branches: remove the saved draft, store the item, then
                // start the screen.
                if (PublishManager.canPublish(context)) {
                    //去掉本地数据
                    Prefs.remove("publishObject")
                    PublishTaskActivity.GARDEN_LIBRARY = library
                    PublishTaskActivity.actionStart(
                            context,
                            null,
                            null,
                            null,
                            null,
                            false,
                            true,
                            false
                    )
                }
            }
            KindergartenLibraryOriginEnum.ACTIVITY -> {
                if (PublishManager.canPublish(context)) {
                    //去掉本地数据
                    Prefs.remove("publishObject")
                    PublishActivity.GARDEN_LIBRARY = library
                    PublishActivity.actionStart(
                            context,
                            false,
                            false,
                            true,
                            false
                    )
                }
            }
            // Identical to the SHARE branch, including the early return when boardTagEnum is null.
            KindergartenLibraryOriginEnum.NOTICE -> {
                if (PublishManager.canPublish(context, false, true)) {
                    //去掉本地数据
                    Prefs.remove("publishObject")
                    PublishHomeLandActivity.GARDEN_LIBRARY = library
                    val boardTagEnum = library.boardTagEnum ?: return
                    PublishHomeLandActivity.actionStart(
                            context,
                            boardTagEnum,
                            false,
                            true,
                            false)
                }
            }
            else -> return
        }
    }

}
