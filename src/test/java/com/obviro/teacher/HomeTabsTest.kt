package com.obviro.teacher

import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.business.UserManager
import android.widget.TextView
import com.obviro.teacher.example.ExampleActivity
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.album.special.IdPhotoActivity
import com.obviro.teacher.home.album.special.SpecialPageActivity
import com.obviro.teacher.home.album.special.ViewIdPhotoActivity
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.book.search.SearchActivity
import com.obviro.teacher.home.book.collection.InspirationCollectionActivity
import com.obviro.teacher.home.book.theme.CourseThemeActivity
import com.obviro.teacher.home.book.theme.detail.ThemeDetailActivity
import com.obviro.device.MediaStoreProvider
import com.obviro.teacher.publish.PublishActivity
import com.zhihu.matisse.ui.MatisseActivity
import com.obviro.teacher.publish.PublishSetActivity
import com.obviro.teacher.home.mine.ModifyValueActivity
import com.obviro.teacher.home.mine.ProfileActivity
import com.obviro.teacher.home.mine.SettingActivity
import com.obviro.teacher.home.mine.UnregisterActivity
import com.obviro.teacher.home.selectTerm.SelectTermActivity
import com.obviro.teacher.login.InputNumberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J20 inspirations (tab 1), J31 album (tab 3), J33 mine and settings (tab 4). */
class HomeTabsTest : AppTest() {

    /** From the start's home, its popups closed, the teacher taps a tab of the bar (by its label). */
    private fun openTab(label: Int) {
        home()
        closeHomePopups()
        tapText(app.getString(label))
    }

    @Test
    fun theInspirationTabListsInspirations() {
        openTab(R.string.start_home_tab_inspiration)
        assertTrue(texts().toString(), waitFor({ "Leaf rubbing" in texts() }))
        tapText("Leaf rubbing")
        assertTrue(waitForActivity(InspirationDetailActivity::class.java))
        assertTrue(texts().toString(), waitFor({ texts().any { "Put a leaf under paper" in it } }))
    }

    @Test
    fun anInspirationIsFoundBySearch() {
        openTab(R.string.start_home_tab_inspiration)
        // The publish chooser holds the search entry.
        tapText(app.getString(R.string.start_home_tab_publish))
        assertTrue(waitFor({ shown("search_layout") != null }))
        // The first time, a guide points at the home-task entries; the teacher closes it.
        assertTrue(waitFor({ shown("guide_action") != null }))
        tap("guide_action")
        tap("search_layout")
        assertTrue(waitForActivity(SearchActivity::class.java))
        type("content", "shadow")
        device.enter("content")
        assertTrue(texts().toString(), waitFor({ "Shadow tag" in texts() }))
        assertFalse("Inspiration title" in texts())
    }

    @Test
    fun theExampleLibrarySearchesOneCategory() {
        home()
        closeHomePopups()
        // The workbench's activity library; its search looks in its own category only; a finger reaches its result and its no-result view.
        tap("activity_library_entry")
        assertTrue(waitForActivity(ExampleActivity::class.java))
        assertTrue(waitFor({ shown("search_layout") != null }))
        tap("search_layout")
        assertTrue(waitForActivity(SearchActivity::class.java))
        type("content", "shadow")
        device.enter("content")
        assertTrue(texts().toString(), waitFor({ "Shadow tag" in texts() }))
        device.reach("\"Shadow tag\"")
        // a key of two words, sent without its space, finds the example of that title
        type("content", "shadow puppets")
        device.enter("content")
        assertTrue(texts().toString(), waitFor({ "Shadow puppets" in texts() }))
        type("content", "zebra")
        device.enter("content")
        assertTrue(texts().toString(), waitFor({ app.getString(R.string.home_stub_empty) in texts() }))
        device.reach("\"${app.getString(R.string.home_stub_empty)}\"")
    }

    /** The workbench's course themes; a theme's schedule opens a collection of several inspirations, whose first opens. */
    private fun autumnWalksLeafRubbing() {
        home()
        closeHomePopups()
        tap("tv_set_schedule_of_shadow")
        assertTrue(waitForActivity(CourseThemeActivity::class.java))
        see("Autumn harvest")
        tapText("Autumn harvest")
        assertTrue(waitForActivity(ThemeDetailActivity::class.java))
        see("Autumn walk")
        tapText("Autumn walk")
        assertTrue(waitForActivity(InspirationCollectionActivity::class.java))
        see("Leaf rubbing")
        tapText("Leaf rubbing")
        assertTrue(waitForActivity(InspirationDetailActivity::class.java))
    }

    @Test
    fun aCollectionsInspirationOpensInItsDialog() {
        autumnWalksLeafRubbing()
        assertTrue(waitForActivity(InspirationDetailActivity::class.java))
        assertTrue(waitFor({ texts().any { "Put a leaf under paper" in it } }))
        // The user scrolls down to the collection's other inspirations.
        (shown("inspiration_detail") as RecyclerView).scrollToPosition(2)
        // The secondary rows show titles without spaces.
        assertTrue(waitFor({ "Storytime" in texts() }))
        tapText("Storytime")
        // The inspiration's dialog opens over the detail with its own content.
        assertTrue(texts().toString(), waitFor({ "Story time" in texts() && texts().any { it.endsWith("Read a story and draw its ending.") } }))
    }

    @Test
    fun anInspirationOfAThemesCollectionIsPublished() {
        MediaStoreProvider.install(app)
        autumnWalksLeafRubbing()
        // The teacher uses the inspiration and publishes its class activity.
        assertTrue(waitFor({ shown("detail_action_select") != null }))
        tap("detail_action_select")
        assertTrue(waitForActivity(PublishActivity::class.java))
        // The post takes the inspiration's title; a photo of the phone is added, the phone's storage allowed.
        tapText("Add photos")
        assertTrue(waitFor({ device.permissionRequest != null }))
        // The app's note on storage comes with the system's dialog (which a person reads before allowing); it goes on the grant.
        assertTrue(waitFor({ device.dialogs().isNotEmpty() }))
        device.answerPermissions(true)
        assertTrue(waitForActivity(MatisseActivity::class.java))
        tapText("garden.jpg")
        tapText(app.getString(R.string.confirm) + "(1)")
        assertTrue(waitForActivity(PublishActivity::class.java))
        tap("next")
        // The picked photo is prepared first, which takes a while on a busy phone.
        assertTrue(texts().toString() + toasts(), waitFor({ top() is PublishSetActivity }, 30000))
        tap("publish_action")
        // The post has no subject: the teacher publishes it without one.
        assertTrue(waitFor({ shown("dialog_direct_publish") != null }))
        tap("dialog_direct_publish")
        // The post is published under the inspiration's title; the detail closes on it, back to the collection.
        assertTrue(waitFor({ stored("TeacherActivity").any { it.get("title")?.asString == "Leaf rubbing" } }, 30000))
        assertTrue(top().javaClass.name, waitForActivity(InspirationCollectionActivity::class.java))
    }

    /** J31: the class album counts each child's records of the term: this term's, then, picked, an earlier one's (none). */
    @Test
    fun theAlbumTabShowsTheClassAlbum() {
        openTab(R.string.start_home_tab_album)
        assertTrue(texts().toString(), waitFor({ "Sunflower Class album" in texts() }))
        see(app.getString(R.string.clazz_rank_item_description, "6", "3", "3")) // Xiaoming's
        tap("tv_name")
        assertTrue(waitForActivity(SelectTermActivity::class.java))
        tapText("2026 Spring, Small")
        tap("tv_confirm")
        assertTrue(waitForActivity(HomeActivity::class.java))
        see(app.getString(R.string.clazz_rank_item_description, "0", "0", "0"))
    }

    /** J31: the album of a class the admin picks is that class's own: Tulip Class's two children, a record each, are
     *  below the weekly target in its header as in their rows. */
    @Test
    fun aPickedClassShowsItsOwnAlbum() {
        adminAt("Tulip Class")
        tapText(app.getString(R.string.start_home_tab_album))
        see("Tulip Class album")
        assertTrue(waitFor({ device.shown("tv_unfinish").size == 2 }))
        assertEquals("0 人", (shown("tv_finish_count") as TextView).text)
    }

    /** J31: the album's trigger card leads to the class's ID photos; a child's photo picked from the media store
     *  and cropped is kept as theirs and opens in the viewer. */
    @Test
    fun aChildsIdPhotoAddedOpensInTheViewer() {
        MediaStoreProvider.install(app)
        openTab(R.string.start_home_tab_album)
        // The trigger card's page asks for the children's ID photos through its bridge.
        assertTrue(waitFor({ shown("cl_album_trigger") != null }))
        tap("cl_album_trigger")
        assertTrue(waitFor({ device.all { it is android.webkit.WebView }.isNotEmpty() }))
        device.js("kid17_certificate_photo", "{}")
        assertTrue(waitForActivity(IdPhotoActivity::class.java))
        assertTrue(waitFor({ "Xiaoming" in texts() }))
        tapText(app.getString(R.string.id_photo_add))
        assertTrue(waitFor({ device.permissionRequest != null }))
        device.answerPermissions(true)
        assertTrue(waitForActivity(MatisseActivity::class.java))
        tapText("garden.jpg")
        assertTrue(waitFor({ shown("btn_done") != null }))
        tap("btn_done")
        assertTrue(waitFor({ shown("iv_photo") != null }))
        assertTrue(stored("Student").any { it["name"]?.asString == "Xiaoming" && it["idPhotoUrl"]?.isJsonNull == false })
        tap("iv_photo")
        assertTrue(waitForActivity(ViewIdPhotoActivity::class.java))
        assertTrue(waitFor({ (shown("tv_name") as? TextView)?.text == "Xiaoming" }))
    }

    /** J31: the admin's album counts this term's records (Tulip Class's post: a record for each of its two children); the graduation
     *  album, opened from the album's card, counts the pages its classes started; its ID photos' reminder to the teachers,
     *  once sent, is kept: the ID photos open again reminded. */
    @Test
    fun theIdPhotosReminderIsKeptAsSent() {
        home("13800000005", "password5")
        closeHomePopups() // the admin's guide video
        tapText(app.getString(R.string.start_home_tab_album))
        assertTrue(waitFor({ (shown("tv_kind_avg_feeds_amount") as? TextView)?.text == "0.333" })) // 2 records of 6 children
        assertTrue(waitFor({ shown("ll_guide") != null })) // the album's guide, a second later
        tapText("Set up")
        assertTrue(waitForActivity(SpecialPageActivity::class.java))
        // Tulip Class published from the first page's inspiration, none from the second's.
        see(app.getString(R.string.graduation_triggered_count, 1, 2))
        tap("id_photo_view")
        assertTrue(waitForActivity(IdPhotoActivity::class.java))
        see(app.getString(R.string.remind_unupload_teacher))
        tap("tv_action")
        tapText(app.getString(R.string.confirm))
        assertTrue(waitFor({ toast() == app.getString(R.string.untrigger_notify_teacher_success) }))
        device.back()
        assertTrue(waitForActivity(SpecialPageActivity::class.java))
        assertTrue(waitFor({ shown("id_photo_view")?.isEnabled == true })) // a second after its tap
        tap("id_photo_view")
        assertTrue(waitForActivity(IdPhotoActivity::class.java))
        see(app.getString(R.string.today_reminded_tomorrow_again))
    }

    /** Mine's settings log out, here of a teacher without a class, whose cover over the tabs leaves Mine free. */
    @Test
    fun aTeacherWithoutAClassLogsOutFromMinesSettingsToTheNumberScreen() {
        stored("Teacher", "1006").addProperty("avatarUrl", stored("Teacher", "1001")["avatarUrl"].asString) // her photo added
        home("13800000006", "password6")
        closeHomePopups(required = false)
        // The cover over the tabs of a teacher without a class leaves Mine free.
        tapText(app.getString(R.string.start_home_tab_mine))
        tap("mine_setting_layout")
        assertTrue(waitForActivity(SettingActivity::class.java))
        tap("setting_action_logout")
        tapText(app.getString(R.string.confirm))
        assertTrue(texts().toString(), waitForActivity(InputNumberActivity::class.java))
        assertNull(UserManager.userToken)
    }

    @Test
    fun cancellingTheAccountAsksFirstThenShowsItsProgress() {
        openTab(R.string.start_home_tab_mine)
        tap("mine_setting_layout")
        assertTrue(waitForActivity(SettingActivity::class.java))
        tap("cancel_account_layout")
        tapText(app.getString(R.string.confirm))
        assertTrue(waitForActivity(UnregisterActivity::class.java))
        val cancellation = stored("AccountCancellation").single()
        assertEquals("IN_PROGRESS", cancellation.get("status").asString)
    }

    /** The profile's name row opens the name screen; the name saved there shows on the profile. */
    @Test
    fun theNameIsEditedFromTheProfile() {
        openTab(R.string.start_home_tab_mine)
        tap("mine_layout")
        assertTrue(waitForActivity(ProfileActivity::class.java))
        tap("profile_name_layout")
        assertTrue(waitForActivity(ModifyValueActivity::class.java))
        type("edit_value", "Wang Fang")
        tap("save_modify")
        assertTrue(waitForActivity(ProfileActivity::class.java))
        assertTrue(texts().toString(), waitFor({ (shown("profile_name") as? TextView)?.text?.toString() == "Wang Fang" }))
    }
}
