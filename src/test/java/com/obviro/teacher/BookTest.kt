package com.obviro.teacher

import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.gson.JsonNull
import com.obviro.device.MediaStoreProvider
import com.obviro.library.business.UserManager
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.components.base.CommonFragmentActivity
import com.obviro.teacher.home.accompany.AccompanyDetailActivity
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.book.clazz.detail.HabitClockDetailActivity
import com.obviro.teacher.home.book.education.habitclock.DailyDetailActivity
import com.obviro.teacher.home.book.education.habitclock.DailyStatisticsActivity
import com.obviro.teacher.home.book.education.habitclock.HabitClockActivity
import com.obviro.teacher.home.book.education.homework.EditTaskActivity
import com.obviro.teacher.home.book.education.homework.HomeworkActivity
import com.obviro.teacher.publish.PublishHabitClockActivity
import com.obviro.teacher.home.book.feeds.feed.FeedActivity
import com.obviro.teacher.home.book.feeds.feed.FeedResponseActivity
import com.obviro.teacher.home.book.feeds.search.FeedsSearchActivity
import com.zhihu.matisse.ui.MatisseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J07 workbench, J09 class feed, J10 likes and comments, J11 home tasks and habits, J13 parents' posts. */
class BookTest : AppTest() {

    @Test
    fun theWorkbenchShowsTheKindergartenClassAndApps() {
        home()
        closeHomePopups()
        see("Sunflower Class")
        see("60/150") // the class's level card: its points toward the next level
        see("Class feed")
        tap("home_range") // the kindergarten shows in the class switcher
        see("Sunshine Kindergarten")
    }

    /**
     * The workbench's apps count what they list that the teacher has not listed yet nor made herself, and the home tab
     * their sum: 3 parents' posts, an evaluation, a growth plan and 2 articles, with the new like or comment (the class's
     * posts, tasks and habits are hers); once the parents' posts are listed, they count no more. Notices shows its own
     * count, a colleague's notice, until listed.
     */
    @Test
    fun theWorkbenchCountsWhatItsAppsListThatTheTeacherHasNotListedYet() {
        home()
        closeHomePopups()
        assertTrue(waitFor({ badge() == "8" }))
        assertEquals("3", dot("Parents' posts").text.toString())
        assertEquals("1", dot("Notices").text.toString())
        tapText("Parents' posts")
        assertTrue(waitForActivity(CommonFragmentActivity::class.java))
        see("Story time at home")
        device.back()
        assertTrue(waitFor({ badge() == "5" }))
        assertFalse(dot("Parents' posts").isShown)
        tapText("Notices")
        assertTrue(waitForActivity(CommonFragmentActivity::class.java))
        see("Warm clothes")
        device.back()
        assertTrue(waitFor({ !dot("Notices").isShown }))
    }

    @Test
    fun switchingIntoADisabledKindergartenIsRefused() {
        stored("Teacher", "1001").getAsJsonArray("kindergartens").add("@2003")
        stored("Clazz", "3003").getAsJsonArray("teachers").add("@1001")
        home()
        closeHomePopups()
        see("Sunflower Class")
        tap("home_range")
        see("Sunflower Class") // the switcher lists the teacher's classes of the current kindergarten
        see("Willow Kindergarten")
        tapText("Willow Kindergarten")
        see("Maple Class")
        tapText("Maple Class")
        assertTrue(waitFor({ shown("dialog_positive") != null }))
        assertEquals("3001", UserManager.clazzId)
    }

    @Test
    fun theClassFeedOpensAPostThatTheTeacherDeletes() {
        openApp("Class feed")
        see("Building blocks")
        tapText("Building blocks")
        assertTrue(waitForActivity(FeedActivity::class.java))
        see("Each group built a bridge that holds a toy car.")
        // The publisher's menu stays on the bar when the teacher comes back to the post.
        tap("collections_layout")
        assertTrue(waitForActivity(FeedResponseActivity::class.java))
        device.back()
        assertTrue(waitForActivity(FeedActivity::class.java))
        assertTrue(waitFor({ top().findViewById<Toolbar>(R.id.toolbar_feed).menu.findItem(R.id.menu).isVisible }, 1000))
        device.menu("feed_delete")
        assertTrue(waitFor({ shown("dialog_confirm") != null }))
        tap("dialog_confirm")
        assertTrue(waitFor({ stored("TeacherActivity").none { it["id"].asString == "6002" } }))
        assertTrue(waitFor({ top() !is FeedActivity }))
    }

    @Test
    fun theClassFeedSaysNoMoreAtItsEnd() {
        openApp("Class feed")
        see("Building blocks")
        see(app.getString(R.string.no_more)) // its footer, once the last page is in
    }

    /** From the workbench's class feed the teacher opens a post by its title, scrolling down the list to it. */
    private fun openPost(title: String) {
        openApp("Class feed")
        see("Building blocks") // the newest post first
        tapInList("feeds_list_view", title)
        assertTrue(waitForActivity(FeedActivity::class.java))
    }

    /** The post made anew (the phone's settings changed) under its delete dialog: no dialog is left whose buttons do nothing. */
    @Test
    fun aPostMadeAnewUnderItsDeleteDialogLeavesNoDeadDialog() {
        openPost("Building blocks")
        assertTrue(waitFor({ top().findViewById<Toolbar>(R.id.toolbar_feed).menu.findItem(R.id.menu).isVisible }))
        device.menu("feed_delete")
        assertTrue(waitFor({ shown("dialog_confirm") != null }))
        device.stack.last().recreate()
        assertTrue(waitFor({ shown("dialog_confirm") == null }))
    }

    @Test
    fun aPostShowsWhoPutItIntoTheirAlbumAndListsEveryOtherChildAsNotDone() {
        openPost("Building blocks")
        see("Building blocks")
        tap("collections_layout")
        assertTrue(waitForActivity(FeedResponseActivity::class.java))
        // One of its three children put it in; the other two are listed once each, not done.
        see(app.getString(R.string.has_collect_count, "1"))
        see(app.getString(R.string.not_collect_count, "2"))
    }

    /** The admin's post offers the put-in on the comment bar, which still likes and sends comments. */
    @Test
    fun aPostIsLikedAndCommentedOnWithThePutInOffered() {
        openAdminsPost("Tulip walk")
        see(app.getString(R.string.put_in_garden_library))
        tap("like_count")
        assertTrue(waitFor({ stored("Like").any { it["creatorId"].asString == "1005" } }))
        type("edit_text", "Well sorted")
        tap("send")
        assertTrue(waitFor({ stored("Comment").any { it["content"].asString == "Well sorted" } }))
        see("Well sorted")
        val comments = stored("Comment").size
        type("edit_text", "   ") // a blank comment is not sent: Send is greyed
        assertFalse(shown("send")!!.isEnabled)
        assertFalse(waitFor({ stored("Comment").size != comments }, 1000))
    }

    @Test
    fun homeTasksOpenATaskAndAHabit() {
        openApp("Home tasks")
        see("Read a picture book")
        see("Brush teeth")
        see(app.getString(R.string.go_publish)) // the host's action carries the hosted list's word
        tapText("Read a picture book")
        assertTrue(waitForActivity(HomeworkActivity::class.java))
        see("Read a picture book together and record one sentence.")
        see("Xiaoming read two pages by himself.") // the work of the child the task counts as finished
        device.back()
        assertTrue(waitForActivity(CommonFragmentActivity::class.java))
        tapText("Brush teeth")
        assertTrue(waitForActivity(HabitClockActivity::class.java))
        see("Brush teeth")
        assertTrue(waitFor({ shown("bubble_view") != null })) // the first visit's guide turns to the daily statistics
        tapText(app.getString(R.string.all_clock))
        see("Brushed before bed.")
        tapText("Brushed before bed.") // a check-in's card opens its detail, under its poster's name
        assertTrue(waitForActivity(HabitClockDetailActivity::class.java))
        assertTrue(waitFor({ (shown("clazz_detail_name") as? TextView)?.text.toString() == "Xiaohong's mother" }))
        // The teacher's new comment on it, held, is deleted.
        type("edit_text", "Well brushed")
        tap("send")
        assertTrue(waitFor({ stored("Comment").any { it["content"].asString == "Well brushed" } }))
        see("Well brushed")
        device.hold("\"Well brushed\"")
        tapText("Delete comment")
        assertTrue(waitFor({ "Well brushed" !in texts() && stored("Comment").none { it["content"].asString == "Well brushed" } }))
        assertFalse(toasts().toString(), toasts().any { "Exception" in it })
    }

    @Test
    fun anAdminsClassWithoutHomeTasksSaysSo() {
        adminAt("Daisy Class")
        tapText("Home tasks")
        assertTrue(waitForActivity(CommonFragmentActivity::class.java))
        see(app.getString(R.string.education_empty))
        assertTrue(waitFor({ shown("tv_publish_education") != null }))
    }

    /** The all-classes feed's search, a word submitted with the keyboard's action key. */
    private fun searchFeeds(word: String) {
        tapText("Class feed")
        assertTrue(waitForActivity(CommonFragmentActivity::class.java))
        tap("search_action")
        assertTrue(waitForActivity(FeedsSearchActivity::class.java))
        type("et_content", word)
        device.enter("et_content")
    }

    @Test
    fun theAdminsFeedSearchFindsThePostOfAPickedClass() {
        home("13800000005", "password5")
        closeHomePopups(required = false)
        searchFeeds("garden")
        tapText(app.getString(R.string.unlimited_class))
        tapText("Tulip Class")
        see("Tulip walk")
        assertFalse("Autumn leaves" in texts())
        assertTrue(shown("rv_select_clazz") == null) // the picker closes over the results
    }

    @Test
    fun theAdminsKindergartenSearchFindsAPostJustPublished() {
        MediaStoreProvider.install(app)
        // In Tulip Class the publish tab's class activity, with a picture of the local album.
        adminAt("Tulip Class")
        openPublish("action_publish_feed")
        tapText(app.getString(R.string.local_album))
        assertTrue(waitFor({ device.permissionRequest != null }))
        assertTrue(waitFor({ device.dialogs().isNotEmpty() })) // the app's note on storage, read before allowing
        device.answerPermissions(true)
        assertTrue(waitForActivity(MatisseActivity::class.java))
        pick("garden.jpg")
        type("publish_title_edit", "Pumpkin lanterns")
        tap("next")
        tap("publish_action")
        shown("dialog_direct_publish")?.let { tap("dialog_direct_publish") }
        assertTrue(waitFor({ toast() == app.getString(R.string.feed_publish_success) }, 30000))
        // Tulip Class's feed filtered by this month lists it.
        tapText("Class feed")
        tap("tv_filter")
        tapText(app.getString(R.string.confirm))
        assertTrue(waitForActivity(FeedsSearchActivity::class.java))
        see("Pumpkin lanterns")
        device.back()
        assertTrue(waitForActivity(CommonFragmentActivity::class.java))
        device.back()
        assertTrue(waitForActivity(HomeActivity::class.java))
        // Back at the whole kindergarten, its search finds the post, which opens.
        tap("home_range")
        see(app.getString(R.string.all_clazz_view)) // the switcher lists the classes once they are loaded
        tapText(app.getString(R.string.all_clazz_view))
        closeHomePopups(required = false)
        searchFeeds("Pumpkin")
        see("Pumpkin lanterns")
        tapText("Pumpkin lanterns")
        assertTrue(waitForActivity(FeedActivity::class.java))
        see("Pumpkin lanterns")
    }

    @Test
    fun anEditedTaskShowsItsNewContent() {
        openApp("Home tasks")
        see("Read a picture book")
        tapText("Read a picture book")
        assertTrue(waitForActivity(HomeworkActivity::class.java))
        see("Read a picture book together and record one sentence.")
        device.menu("homework_modify")
        assertTrue(waitForActivity(EditTaskActivity::class.java))
        // The edit screen opens with the text the task shows.
        assertTrue(waitFor({ (shown("et_content") as? TextView)?.text.toString() == "Read a picture book together and record one sentence." }))
        type("et_content", "Read a picture book and draw its cover.")
        tap("tv_save")
        // Saving closes the task and its list; the task opened again shows the new content.
        assertTrue(waitForActivity(HomeActivity::class.java))
        closeHomePopups(required = false)
        tapText("Home tasks")
        see("Read a picture book")
        tapText("Read a picture book")
        assertTrue(waitForActivity(HomeworkActivity::class.java))
        see("Read a picture book and draw its cover.")
    }

    @Test
    fun aLikeOnADaysCheckInShowsWhenTheDayIsOpenedAgain() {
        openApp("Home tasks")
        see("Brush teeth")
        tapText("Brush teeth")
        assertTrue(waitForActivity(HabitClockActivity::class.java))
        tapText("Daily statistics")
        assertTrue(waitFor({ shown("tv_index_day") != null }))
        tap("tv_index_day") // the habit's first day
        assertTrue(waitForActivity(DailyDetailActivity::class.java))
        assertTrue(waitFor({ shown("show_like") != null }))
        tap("show_like")
        assertTrue(waitFor({ (shown("show_like") as? TextView)?.text.toString() == "1" }))
        device.back()
        assertTrue(waitForActivity(HabitClockActivity::class.java))
        // The day's row takes a tap again a second after the last one.
        assertTrue(waitFor({ generateSequence(shown("tv_index_day")) { it.parent as? View }.all { it.isEnabled } }))
        tap("tv_index_day")
        assertTrue(waitForActivity(DailyDetailActivity::class.java))
        assertTrue(waitFor({ (shown("show_like") as? TextView)?.text.toString() == "1" }))
        // Xiaohong's row under the day's children who checked in counts her check-ins up to that day, as her card does.
        see("Check-ins: 1")
        tap("statistics_range")
        assertTrue(waitForActivity(DailyStatisticsActivity::class.java))
        see("Check-ins: 1")
    }

    @Test
    fun aPublishedHabitEndsOnTheDateItWasOffered() {
        home()
        closeHomePopups()
        openPublish("action_publish_habit_clock")
        assertTrue(waitForActivity(PublishHabitClockActivity::class.java))
        assertTrue(waitFor({ shown("guide_action") != null })) // the habit's first-time guide, closed
        tap("guide_action")
        type("publish_habit_title", "Wash hands")
        type("publish_habit_content", "Wash hands before every meal.")
        tap("habit_target_layout")
        tap("action_confirm")
        tap("habit_date_layout")
        tap("action_confirm")
        val offered = (shown("habit_date_time") as TextView).text.toString() // "2027-1-8 (21 days)"
        tap("privacy_layout")
        tap("item_visible")
        tap("action_confirm")
        tap("publish_action_habit")
        assertTrue(waitForActivity(HomeActivity::class.java))
        tapText(app.getString(R.string.start_home_tab_book))
        tapText("Home tasks")
        see("Wash hands")
        tapText("Wash hands")
        assertTrue(waitForActivity(HabitClockActivity::class.java))
        val (y, m, d) = offered.substringBefore(" ").split("-").map { it.toInt() }
        see(app.getString(R.string.habit_clock_end_date, "%d-%02d-%02d".format(y, m, d)))
        device.menu("habit_edit")
        assertTrue(waitForActivity(PublishHabitClockActivity::class.java))
        assertTrue(waitFor({ (shown("habit_date_time") as? TextView)?.text.toString() == offered }))
    }

    @Test
    fun parentsPostsAreListed() {
        openApp("Parents' posts")
        see("Story time at home") // a companion feed's card opens its companion's posts
        tap("item_home_feed_parent_companion")
        assertTrue(waitForActivity(AccompanyDetailActivity::class.java))
        device.back()
        assertTrue(waitForActivity(CommonFragmentActivity::class.java))
        device.swipe("feed_clazz")
        see("We planted beans on the balcony today.")
        // Its video shows its cover.
        val title = device.all { it.id == R.id.item_clazz_feed_title && (it as TextView).text.toString() == "Planting beans" }.single()
        val cover = generateSequence(title) { it.parent as? View }.firstNotNullOf { it.findViewById<ImageView>(R.id.item_clazz_feed_video_cover) }
        assertTrue(waitFor({ cover.drawable is BitmapDrawable }))
        // The teacher's comment, held and deleted, leaves the list at once.
        tap("action_comment")
        type("edit_text", "Well grown")
        tap("send")
        see("Li Hua：Well grown")
        device.hold("\"Li Hua：Well grown\"")
        tapText("Delete comment")
        assertTrue(waitFor({ "Li Hua：Well grown" !in texts() }, 3000))
    }

    /** A parent's post whose sensitive words the server leaves out is listed with the others. */
    @Test
    fun aParentsPostWithoutSensitiveWordsIsListed() {
        stored("GuardianFeed", "20063").add("sensitiveWords", JsonNull.INSTANCE)
        openApp("Parents' posts")
        see("Story time at home")
    }

    @Test
    fun aVideoPostPlaysWithItsLength() {
        openPost("Music class")
        tap("image")
        assertTrue(waitForActivity(BrowserActivity::class.java))
        tap("tv_full_screen")
        assertTrue(waitForActivity(PlayVideoActivity::class.java))
        assertTrue(waitFor({ top().findViewById<TextView>(R.id.tv_time_total).text == "00:05" }))
        // Played to its end, the control bar goes and ▶ shows at the centre; a tap on the video above it brings the bar back.
        assertTrue(waitFor({ shown("iv_start_play") != null && shown("ll_video_controller") == null }, 8000))
        device.tap("videoView", at = PointF(0.5f, 0.2f))
        assertTrue(shown("ll_video_controller") != null)
    }
}
