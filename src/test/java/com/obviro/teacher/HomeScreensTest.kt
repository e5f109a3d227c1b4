package com.obviro.teacher

import android.widget.TextView
import com.obviro.teacher.components.base.CommonFragmentActivity
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.book.clazz.detail.ClazzDetailActivity
import com.obviro.teacher.home.homeland.NotificationActivity
import com.obviro.teacher.home.index.HomeIndexActivity
import com.obviro.teacher.home.index.clover.CloverActivity
import com.obviro.teacher.home.index.clover.record.CloverRecordActivity
import com.obviro.teacher.home.index.rank.RankingListActivity
import com.obviro.teacher.home.sensitive.PublicSentimentMonitorActivity
import com.obviro.teacher.home.sensitive.ban.BanGuardianActivity
import com.obviro.teacher.home.sensitive.list.SensitiveMomemtActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J12 notices and shares, J16 sentiment monitor and bans, J32 points index and clovers: screens the workbench opens. */
class HomeScreensTest : AppTest() {

    /** The class's teacher opens the workbench's "Notices". */
    private fun notices() {
        home()
        closeHomePopups()
        tapText("Notices")
        assertTrue(waitForActivity(CommonFragmentActivity::class.java))
    }

    @Test
    fun theNoticeListOpensANotice() {
        notices()
        assertTrue(texts().toString(), waitFor({ "Parents' open day" in texts() }))
        tapText("Parents' open day")
        assertTrue(waitForActivity(NotificationActivity::class.java))
        assertTrue(texts().toString(), waitFor({ "Friday 9:00, please come to the hall." in texts() }))
        // Birch Class's teacher, whose class has none yet, is shown the example notice.
        home("13800000007", "password7")
        closeHomePopups(required = false)
        tapText("Notices")
        assertTrue(texts().toString(), waitFor({ "Water bottles" in texts() }))
        tapText("Water bottles")
        assertTrue(waitForActivity(NotificationActivity::class.java))
        assertTrue(texts().toString(), waitFor({ "Please bring a water bottle tomorrow." in texts() }))
    }

    @Test
    fun theUnconfirmedParentsOfANoticeAreReminded() {
        notices()
        assertTrue(waitFor({ "Parents' open day" in texts() }))
        tapText("Parents' open day")
        assertTrue(waitFor({ shown("tv_remind")?.isClickable == true }))
        tap("tv_remind")
        tap("ll_message")
        assertTrue(waitFor({ stored("Remind").any { it.toString().contains("PUSH") } }))
    }

    /** The class's teacher opens the sentiment monitor from home's "Public sentiment". */
    private fun monitor() {
        home()
        closeHomePopups()
        tapText("Public sentiment")
        assertTrue(waitForActivity(PublicSentimentMonitorActivity::class.java))
    }

    /**
     * The monitor counts the class's two flagged posts, not listed yet, and lists each with the flagged word it holds;
     * one shown again is flagged no more: the list, opened again, leaves it out.
     */
    @Test
    fun aFlaggedPostShownAgainLeavesTheList() {
        monitor()
        assertTrue(waitFor({ (shown("tv_sensitive_count") as? TextView)?.text == "2" && shown("ll_new_moment") != null }))
        tap("ll_new_moment")
        assertTrue(waitForActivity(SensitiveMomemtActivity::class.java))
        see("Contains \"advert\"")
        see("Contains \"buy now\"")
        see("An advert for our seed shop: bean seeds at half price.")
        tapText("Come buy now: half-price picture books at my shop.")
        assertTrue(waitForActivity(ClazzDetailActivity::class.java))
        assertTrue(texts().toString(), waitFor({ "Contains words that are not allowed: buy now" in texts() }))
        tap("tv_recovery")
        tapText(app.getString(R.string.confirm))
        assertTrue(waitFor({ shown("tv_recovery") == null }))
        device.back()
        assertTrue(waitForActivity(SensitiveMomemtActivity::class.java))
        device.back()
        assertTrue(top().javaClass.toString(), waitForActivity(PublicSentimentMonitorActivity::class.java))
        tapText(app.getString(R.string.sentiment_history_moments))
        assertTrue(waitForActivity(SensitiveMomemtActivity::class.java))
        see("An advert for our seed shop: bean seeds at half price.")
        assertFalse("Come buy now: half-price picture books at my shop." in texts())
    }

    /** The class's teacher opens the monitor's ban list, once its children have loaded. */
    private fun banList() {
        monitor()
        tap("ll_ban_guardian")
        assertTrue(waitForActivity(BanGuardianActivity::class.java))
        assertTrue(texts().toString(), waitFor({ "Xiaoming" in texts() }))
    }

    @Test
    fun banningAGuardianIsKeptByTheServer() {
        banList()
        tap("iv_ban")
        assertTrue(waitFor({ stored("Student")[0].get("isBanned").asBoolean }))
    }

    @Test
    fun banningTheClassBansEveryStudent() {
        banList()
        tap("tv_action")
        assertTrue(waitFor({ stored("Student").filter { it.get("clazz")?.asString == "@3001" }.all { it.get("isBanned").asBoolean } }))
    }

    @Test
    fun onlyAClassTeacherMayBanGuardians() {
        // An admin's workbench starts at the whole kindergarten, at no class.
        home("13800000005", "password5")
        closeHomePopups(required = false)
        tapText("Public sentiment")
        assertTrue(waitForActivity(PublicSentimentMonitorActivity::class.java))
        assertNull(shown("ll_ban_guardian"))
    }

    /**
     * The class's teacher opens the points index from the workbench's level, once its points have loaded, and closes
     * its popups as they come: the new points, the new clovers (home showed the level reached).
     */
    private fun pointsIndex() {
        home()
        closeHomePopups()
        tap("level_view")
        assertTrue(waitForActivity(HomeIndexActivity::class.java))
        assertTrue(texts().toString(), waitFor({ "60/150" in texts() }))
        assertTrue(waitFor({ shown("tv_new_points") != null }))
        tap("tv_confirm")
        assertTrue(waitFor({ shown("iv_close") != null }))
        tap("iv_close")
    }

    /** The points index's clover card opens the clovers, once their rewards have loaded. */
    private fun clovers() {
        tap("clover_card_view")
        assertTrue(waitForActivity(CloverActivity::class.java))
        assertTrue(texts().toString(), waitFor({ "Reward for 2nd place this week" in texts() }))
    }

    /** The points index leads to the clovers; opened again, it goes straight to them: its new points were shown once. */
    @Test
    fun thePointsIndexLeadsToTheClovers() {
        pointsIndex()
        tap("finish_page")
        assertTrue(waitForActivity(HomeActivity::class.java))
        closeHomePopups(required = false)
        tap("level_view")
        assertTrue(waitForActivity(HomeIndexActivity::class.java))
        assertTrue(waitFor({ shown("iv_close") != null }))
        assertNull(shown("tv_new_points"))
        tap("iv_close")
        clovers()
    }

    @Test
    fun theRankingCardShowsTheClassPlace() {
        pointsIndex()
        tap("ranking_card_view")
        assertTrue(waitForActivity(RankingListActivity::class.java))
        // From Monday to 14:00 (China time) the ranking shows last week's alone, counting down to this week's.
        val place = if (DateUtil.isMondayAndBefore14Hour) app.getString(R.string.rank_count_down) else app.getString(R.string.rank_of_week, 2)
        assertTrue(texts().toString(), waitFor({ place in texts() }))
    }

    /** Receiving the ranking's reward (the first clover) raises the total, and the ranking card no longer offers it. */
    @Test
    fun receivingACloverRaisesTheTotalAndEmptiesItsRecord() {
        pointsIndex()
        val total = { (shown("tv_clover_count") as? TextView)?.text?.toString() }
        assertTrue(waitFor({ total() == "1" }))
        see(app.getString(R.string.index_rank_reward))
        clovers()
        tap("bubble_1")
        assertTrue(waitFor({ stored("TeacherAvailableCoinRecords").count { it.get("isReceived").asBoolean } == 2 }))
        device.back()
        assertTrue(waitForActivity(HomeIndexActivity::class.java))
        assertTrue(total().toString(), waitFor({ total() == "2" }))
        assertTrue(waitFor({ shown("tv_rank_had_received") != null }))
        assertNull(shown("ll_rank_not_received"))
        // Opened again, the clover page offers only the record not yet received.
        tap("clover_card_view")
        assertTrue(waitForActivity(CloverActivity::class.java))
        assertTrue(waitFor({ shown("bubble_1") != null }))
        assertNull(shown("bubble_2"))
    }

    @Test
    fun theCloverRecordsListTheHistory() {
        pointsIndex()
        clovers()
        tap("tv_record")
        assertTrue(waitForActivity(CloverRecordActivity::class.java))
        assertTrue(texts().toString(), waitFor({ "Weekly ranking reward" in texts() }))
    }
}
