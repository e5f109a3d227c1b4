package com.obviro.teacher

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonNull
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.album.AlbumActivity
import com.obviro.teacher.home.book.PublishIntroduceActivity
import com.obviro.teacher.home.book.app.AppCenterActivity
import com.obviro.teacher.home.book.assistant.AssistantActivity
import com.obviro.teacher.home.book.assistant.AssistantWebActivity
import com.obviro.teacher.home.book.education.homework.HomeworkActivity
import com.obviro.teacher.home.book.evaluation.EvaluationReportActivity
import com.obviro.teacher.home.book.evaluation.FinishedEvaluateActivity
import com.obviro.teacher.home.book.evaluation.evaluating.EvaluatingActivity
import com.obviro.teacher.home.book.evaluation.evaluationDetail.EvaluationDetailActivity
import com.obviro.teacher.home.book.evaluation.evaluationEdit.EventEditActivity
import com.obviro.teacher.home.book.plan.GrowthPlansActivity
import com.obviro.teacher.home.book.theme.CourseThemeActivity
import com.obviro.teacher.home.selectTerm.SelectTermActivity
import com.obviro.teacher.publish.PublishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J14 evaluation, J15 growth plans, J17 assistant, J18 app center, J19 term and themes, J21 publish chooser, J31 the admin's class album. */
class WorkbenchAppsTest : AppTest() {


    /** From home, its popups closed, the workbench's Evaluation lists the class's evaluations; one opens on its detail. */
    private fun openEvaluation() {
        openApp("Evaluation")
        see("Autumn term evaluation")
        tapText("Autumn term evaluation")
        assertTrue(waitForActivity(EvaluationDetailActivity::class.java))
    }

    /** On the evaluation's detail, once its criteria have loaded, the teacher begins evaluating. */
    private fun beginEvaluating() {
        see(app.getString(R.string.all_evaluation_events, 1))
        tap("begin_evaluation_detail")
        assertTrue(waitForActivity(EvaluatingActivity::class.java))
        // The first time, a tip on evaluating shows over it; the teacher closes it.
        assertTrue(waitFor({ shown("hide_dialog") != null }))
        tap("hide_dialog")
    }

    @Test
    fun aChildIsRatedOnAnEvaluationCriterion() {
        openEvaluation()
        see(app.getString(R.string.evaluation_only_you_see))
        beginEvaluating()
        // The item's Edit opens with its text; the text saved becomes the item's.
        tap("evaluating_edit_event")
        assertTrue(waitForActivity(EventEditActivity::class.java))
        assertEquals("Tidies up toys after play", (shown("event_edit_content") as EditText).text.toString())
        type("event_edit_content", "Puts the toys back")
        tap("event_edit_save")
        assertTrue(waitForActivity(EvaluatingActivity::class.java))
        see("Puts the toys back")
        assertEquals("Puts the toys back", stored("EvaluationAttribute", "20101").get("title").asString)
        see("Xiaoming")
        waitFor(ms = 1000) // the screen reloads the item's ratings on coming back, as a person sees before tapping
        // A tap steps the child's level: the seed's 1 becomes 3.
        tapText("Xiaoming")
        tap("next_evaluation_save")
        val saved = { stored("EvaluationValue", "20098") }
        assertTrue(waitFor({ saved().get("studentId") != null }))
        assertEquals("4001", saved().get("studentId").asString)
        assertEquals(3, saved().get("star").asInt)
        // Sent, the evaluation's detail lists the child: one tap opens one report, and back returns to the detail.
        assertTrue(waitFor({ shown("next_evaluate_preview") != null && device.dialogs().isEmpty() }))
        tap("next_evaluate_preview")
        assertTrue(waitForActivity(FinishedEvaluateActivity::class.java))
        tap("send_now")
        tapText(app.getString(R.string.confirm))
        assertTrue(waitForActivity(EvaluationDetailActivity::class.java))
        see(app.getString(R.string.evaluation_sent_to_parents))
        tapText("Xiaoming")
        assertTrue(waitForActivity(EvaluationReportActivity::class.java))
        // The report loaded (its progress dialog gone, which back would close first), as a person waits before going back.
        assertTrue(waitFor({ (shown("name_evaluation_report") as? TextView)?.text == "Xiaoming" && device.dialogs().isEmpty() }))
        device.back()
        assertTrue(waitForActivity(EvaluationDetailActivity::class.java))
    }

    /** The item's edit, left by its close button and "Don't save", returns to the item with its text unchanged. */
    @Test
    fun anItemsEditLeftWithoutSavingKeepsItsText() {
        openEvaluation()
        beginEvaluating()
        tap("evaluating_edit_event")
        assertTrue(waitForActivity(EventEditActivity::class.java))
        type("event_edit_content", "Puts the toys back")
        tap("finish_event_edit")
        tapText(app.getString(R.string.not_save))
        assertTrue(waitForActivity(EvaluatingActivity::class.java))
        see("Tidies up toys after play")
        assertEquals("Tidies up toys after play", stored("EvaluationAttribute", "20101").get("title").asString)
    }

    @Test
    fun theLastCriterionOfAnEvaluationIsNotDeleted() {
        openEvaluation()
        beginEvaluating()
        see("Tidies up toys after play")
        tap("evaluating_delete_event")
        assertEquals(app.getString(R.string.cant_delete_last_attribute), toast())
        assertFalse(app.getString(R.string.confirm_delete_eva_attribute_title) in texts())
    }

    @Test
    fun growthPlansOfTheClassAreListed() {
        openApp("Growth plans", GrowthPlansActivity::class.java)
        see("This month we read together at home.")
        // the plan's task opens before and after the plan is sent
        tap("item_plan1")
        assertTrue(waitForActivity(HomeworkActivity::class.java))
        see("Ask your child to tell you one thing they learned today.")
        device.back()
        assertTrue(waitForActivity(GrowthPlansActivity::class.java))
        tap("item_plan_push")
        see(app.getString(R.string.plan_push_success))
        assertTrue(waitFor({ stored("GrowthPlanRelease", "20194").get("isReleased").asBoolean }))
        see(app.getString(R.string.plan_finish_number, 0))
        tap("item_plan1")
        assertTrue(waitForActivity(HomeworkActivity::class.java))
        see("Ask your child to tell you one thing they learned today.")
    }

    /** A plan whose colour is given in the short form (#RGB) is listed, its card in that colour. */
    @Test
    fun aPlanWithAShortColourIsListed() {
        stored("GrowthPlanRelease", "20194").addProperty("color", "#4C3")
        openApp("Growth plans", GrowthPlansActivity::class.java)
        see("This month we read together at home.")
        assertEquals(Color.parseColor("#44CC33"), (shown("item_plan_top")!!.background as GradientDrawable).color?.defaultColor)
    }

    /** Plans without tasks, scrolled to in rows that showed a plan's task, show no task. */
    @Test
    fun aPlanWithoutTasksShowsNoOtherPlansTask() {
        val plans = stored("Clazz", "3001").getAsJsonArray("growthPlanReleases")
        repeat(8) { plans.add(stored("GrowthPlanRelease", "20194").deepCopy().apply { addProperty("id", "${30000 + it}"); add("growthPlanReleaseTasks", JsonNull.INSTANCE) }) }
        openApp("Growth plans", GrowthPlansActivity::class.java)
        see("Tell me about your day")
        repeat(3) { device.swipe("plans_list_view"); settle() }
        assertFalse("Tell me about your day" in texts())
    }

    /** A tag of the assistant's categories lists its own articles; a category's heading, those of its first tag. */
    @Test
    fun anAssistantTagListsItsOwnArticles() {
        openApp("Teaching assistant", AssistantActivity::class.java)
        tapText("Routines")
        see("Settling in after a holiday")
        assertFalse("A letter to parents for the first week" in texts())
        tapText("Working with parents")
        see("A letter to parents for the first week")
        assertFalse("Settling in after a holiday" in texts())
    }

    /**
     * An article of the list, its page loaded (its title told), is downloaded from its row: the server keeps it as a
     * favourite, and the assistant, left and opened again, still shows it downloaded.
     */
    @Test
    fun anAssistantArticleIsDownloadedFromItsPage() {
        openApp("Teaching assistant", AssistantActivity::class.java)
        see("Settling in after a holiday")
        tapText("Settling in after a holiday")
        assertTrue(waitForActivity(AssistantWebActivity::class.java))
        tap("tv_download")
        see(app.getString(R.string.assistant_download_done))
        tapText(app.getString(R.string.got_it))
        see(app.getString(R.string.assistant_downloaded))
        device.back()
        assertTrue(waitForActivity(AssistantActivity::class.java))
        device.back()
        assertTrue(waitForActivity(HomeActivity::class.java))
        tapText("Teaching assistant")
        assertTrue(waitForActivity(AssistantActivity::class.java))
        tapText("Settling in after a holiday")
        assertTrue(waitForActivity(AssistantWebActivity::class.java))
        see(app.getString(R.string.assistant_downloaded))
        assertNull(shown("tv_download"))
        val kept = data().getAsJsonObject("rest").getAsJsonArray("POST /rest/static/assistant_favorites/create")
        assertEquals("1", kept.single().asJsonObject.get("assistant_article_id").asString)
    }

    @Test
    fun appCenterSavesTheOrderOfTheApps() {
        openAppInList("Manage", AppCenterActivity::class.java) // at the end of the workbench's apps
        see("Growth plans")
        tap("ll_manager")
        // The first app leaves the home page's grid for the other apps, after the nine that stay.
        tap("app_edit")
        tap("tv_finish")
        assertTrue(waitFor({ stored("HomepageApplication", "KID17_1").get("defaultSort").asInt >= 9 }))
    }

    @Test
    fun fewerThanNineAppsOnTheHomePageAreRefused() {
        openAppInList("Manage", AppCenterActivity::class.java) // at the end of the workbench's apps
        see("Growth plans")
        val before = stored("HomepageApplication").toString()
        tap("ll_manager")
        tap("app_edit")
        tap("app_edit")
        tap("tv_finish")
        assertEquals(app.getString(R.string.first_app_lower_limit_toast), toast())
        assertEquals(before, stored("HomepageApplication").toString())
    }

    @Test
    fun aPickedTermSetsTheCourseThemes() {
        home()
        closeHomePopups()
        tap("tv_schedule_term")
        assertTrue(waitForActivity(SelectTermActivity::class.java))
        val middleNext = "Middle" + app.getString(R.string.next_semester)
        see(middleNext)
        tapText(middleNext)
        tap("tv_confirm")
        assertEquals("Middle", UserManager.selectedScheduleGradeName)
        assertTrue(waitForActivity(HomeActivity::class.java))
        tap("tv_set_schedule_of_shadow")
        assertTrue(waitForActivity(CourseThemeActivity::class.java))
        see("Autumn harvest")
        // The textbook's header row, then its themes.
        see("Seasons and weather")
    }

    /** With no terms in the library, confirming the course themes' term sheet only closes it. */
    @Test
    fun theTermSheetOnlyClosesWhenTheLibraryListsNoTerms() {
        data().getAsJsonObject("query").add("inspirationGradeGroup", com.google.gson.JsonArray())
        home()
        closeHomePopups()
        tap("tv_set_schedule_of_shadow")
        assertTrue(waitForActivity(CourseThemeActivity::class.java))
        tap("tv_term")
        assertTrue(waitFor({ shown("tv_comfirm") != null }))
        tap("tv_comfirm")
        assertTrue(waitFor({ shown("tv_comfirm") == null }))
        assertTrue(top() is CourseThemeActivity)
    }

    @Test
    fun aPickedTermListsOnlyItsOwnThemes() {
        home()
        closeHomePopups()
        see("Autumn harvest") // the class's grade in the kindergarten's term: Middle, next semester
        tap("tv_schedule_term")
        assertTrue(waitForActivity(SelectTermActivity::class.java))
        val smallLast = "Small" + app.getString(R.string.last_semester)
        see(smallLast)
        tapText(smallLast)
        tap("tv_confirm")
        assertTrue(waitForActivity(HomeActivity::class.java))
        see("Hello, kindergarten")
        assertFalse("Autumn harvest" in texts())
    }

    @Test
    fun theCentreButtonOffersWhatToPublish() {
        home()
        closeHomePopups()
        // The first time, a guide points at the home-task entries; the teacher closes it.
        openChooser()
        assertTrue(waitFor({ shown("action_publish_feed") != null }))
        assertTrue(UserConfig.hadShowChooseEducationGuide)
        tap("action_publish_feed")
        // The first time, the class activity's introduction comes first; its button opens the screen.
        assertTrue(waitForActivity(PublishIntroduceActivity::class.java))
        tap("tv_publish")
        assertTrue(waitForActivity(PublishActivity::class.java))
    }

    @Test
    fun anAdminAtTheWholeKindergartenIsOfferedOnlyNoticesAndShares() {
        home("13800000005", "password5")
        closeHomePopups(required = false)
        // The admin picks a class with the range switcher, then the whole kindergarten again.
        tap("home_range")
        see("Tulip Class")
        tapText("Tulip Class")
        closeHomePopups(required = false)
        tap("home_range")
        see(app.getString(R.string.all_clazz_view))
        tapText(app.getString(R.string.all_clazz_view))
        closeHomePopups(required = false)
        tapText(app.getString(R.string.start_home_tab_publish))
        assertTrue(waitFor({ shown("action_publish_notice") != null }))
        assertNull(shown("action_publish_feed"))
    }

    /** J31: the admin's album tab at the whole kindergarten lists its classes; one opens that class's album, which
     *  counts its children on target as the list does: one target. */
    @Test
    fun anAdminOpensAClassAlbumFromTheKindergartensList() {
        home("13800000005", "password5")
        closeHomePopups(required = false)
        tapText(app.getString(R.string.start_home_tab_album))
        see("Tulip Class")
        val row = device.all { it.id == R.id.tv_clazz && (it as TextView).text == "Tulip Class" }.single().parent as View
        // "0% of children on target (0/2)"
        val onTarget = row.findViewById<TextView>(R.id.tv_des).text.toString().substringAfter("(").substringBefore("/")
        tapText("Tulip Class")
        assertTrue(waitForActivity(AlbumActivity::class.java))
        // Tulip Class's children
        see("Tiantian")
        assertTrue(waitFor({ (shown("tv_finish_count") as? TextView)?.text == "$onTarget 人" }))
    }
}
