package com.obviro.teacher

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.book.BookFragment
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.mine.MineFragment
import com.obviro.teacher.login.InputNumberActivity
import com.obviro.teacher.message.MessageActivity
import com.obviro.teacher.pick_clazz.ChooseClazzActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

/** J06 home shell, J08 picking a class, J30 messages inbox, with a teacher logged in. */
class HomeTest : AppTest() {


    private inline fun <reified T : Fragment> tab() =
            (top() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun aLoggedInTeacherStartsAtHomeAndSwitchesTabs() {
        home()
        // Tab 0 is the workbench with the teacher's class, under the popup of the class's new points level.
        assertTrue(waitFor({ "Sunflower Class" in texts() }))
        assertTrue(waitFor({ app.getString(R.string.start_home_point_upgrade, 2, 10) in texts() }))
        closeHomePopups()
        // The mine tab shows the teacher.
        tapText(app.getString(R.string.start_home_tab_mine))
        assertTrue(tab<MineFragment>().isVisible && !tab<BookFragment>().isVisible)
        assertTrue(waitFor({ "Li Hua" in texts() }))
        tapText(app.getString(R.string.start_home_tab_book))
        assertTrue(tab<BookFragment>().isVisible && !tab<MineFragment>().isVisible)
    }

    /** The workbench's kindergarten checks run whatever tab home opens on (routes open the album, pushes the inspirations). */
    @Test
    fun aTeacherWhoseOnlyKindergartenIsDisabledIsSentOutFromAnyTab() {
        loggedIn("13800000004", "password4")
        start(HomeActivity.newIntent(app, true, HomeActivity.TAB_ALBUM))
        assertTrue(waitForActivity(InputNumberActivity::class.java))
        // Requests still under way when the session ends may toast after it.
        assertTrue(app.getString(R.string.contact_administrator) in toasts())
    }

    @Test
    fun aTeacherOnAnExpiredProbationIsSentOutFromAnyTab() {
        loggedIn("13800000003", "password3")
        start(HomeActivity.newIntent(app, true, HomeActivity.TAB_INSPIRATION))
        assertTrue(waitForActivity(InputNumberActivity::class.java))
    }

    @Test
    fun theWorkbenchTipsAProbationNearItsEnd() {
        stored("Kindergarten", "2001").getAsJsonObject("currentProductVersion").apply {
            addProperty("isProbation", true)
            addProperty("needReminder", true)
            addProperty("reminderContent", "The probation ends in 5 days.")
        }
        home()
        see("The probation ends in 5 days.")
    }

    @Test
    fun anAdminStartsAtTheWholeKindergarten() {
        home("13800000005", "password5")
        // The workbench switches to the whole kindergarten (class "0"): the teacher is then at no class.
        assertTrue(waitFor({ stored("Teacher", "1005")["currentClazz"].isJsonNull }))
        // There the micro banner is asked for with no class.
        see("New: weekly plans for the middle class")
    }

    @Test
    fun anAdminsClassShowsItsPointsCard() {
        home("13800000005", "password5")
        closeHomePopups()
        tap("home_range")
        see("Tulip Class")
        tapText("Tulip Class")
        assertTrue(waitFor({ shown("home_range_name").let { it is TextView && it.text == "Tulip Class" } }))
        see("Class points")
        // and her other kindergarten's class
        tap("home_range")
        tapText("Pine Kindergarten")
        tapText("Pine Class")
        assertTrue(waitFor({ shown("home_range_name").let { it is TextView && it.text == "Pine Class" } }))
        see("Class points")
    }

    @Test
    fun theRecommendedInspirationOpensWithItsText() {
        home()
        see("Shadow puppets")
        // the popups over it closed as a person closes them (the device's), the uppermost first, till its Select is reached
        assertTrue(waitFor({ device.closePopups(keep = "recommend_select"); runCatching { tap("recommend_select") }.isSuccess }))
        assertTrue(waitForActivity(InspirationDetailActivity::class.java))
        assertTrue(texts().toString(), waitFor({ texts().any { "Make animal shadows on the wall" in it } }))
    }

    /** The workbench's lucky bag counts down the time its weekly tasks have left (till Monday), a minute at a time. */
    @Test
    fun theLuckyBagCountsDownItsTimeLeft() {
        home()
        val left = { listOf("day", "hour", "minute").map { (shown("lucky_bag_date_$it") as? TextView)?.text?.toString()?.toIntOrNull() } }
        val minutes = { left().let { (d, h, m) -> if (d == null || h == null || m == null) null else (d * 24 + h) * 60 + m } }
        assertTrue(left().toString(), waitFor({ minutes() != null }))
        val first = minutes()!!
        val china = ZoneId.of("Asia/Shanghai")
        val weekEnd = LocalDate.now(china).with(TemporalAdjusters.next(DayOfWeek.MONDAY)).atStartOfDay(china).toInstant()
        val toWeekEnd = Duration.between(Instant.now(), weekEnd).toMinutes()
        assertTrue("$first of $toWeekEnd", first.toLong() in toWeekEnd - 1..toWeekEnd)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertTrue(left().toString(), waitFor({ minutes() == first - 1 }))
    }

    @Test
    fun pickingAClassReturnsIt() {
        // an admin at the whole kindergarten picks one of its classes for the workbench's Evaluation
        home("13800000005", "password5")
        closeHomePopups(required = false)
        see("Evaluation")
        tapText("Evaluation")
        assertTrue(waitForActivity(ChooseClazzActivity::class.java))
        val screen = top()
        assertTrue(waitFor({ "Tulip Class" in texts() }))
        tapText("Tulip Class")
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("3005", shadowOf(screen).resultIntent.getStringExtra("clazzId"))
    }

    @Test
    fun homesCountOfNewLikesAndCommentsGoesOnceTheyAreRead() {
        home()
        closeHomePopups()
        see(app.getString(R.string.new_message_count, "1"))
        tap("home_message_layout")
        assertTrue(waitForActivity(MessageActivity::class.java))
        see("Lovely colours!")
        device.back()
        assertTrue(waitForActivity(HomeActivity::class.java))
        assertTrue(waitFor({ shown("home_message_layout") == null }))
    }

    @Test
    fun theInboxShowsTheCommentsOnMyPosts() {
        home()
        closeHomePopups()
        tapText(app.getString(R.string.start_home_tab_mine))
        tap("mine_message_layout")
        assertTrue(waitForActivity(MessageActivity::class.java))
        assertTrue(waitFor({ "Lovely colours!" in texts() }))
        assertTrue("Wang Fang" in texts())
    }
}
