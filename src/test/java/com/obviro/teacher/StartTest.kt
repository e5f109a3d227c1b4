package com.obviro.teacher

import androidx.viewpager.widget.ViewPager
import com.obviro.library.business.UserConfig
import com.obviro.teacher.guide.GuideActivity
import com.obviro.teacher.guide.SplashActivity
import com.obviro.teacher.login.InputNumberActivity
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J01 app start, J02 guide pages, J03 privacy, from the launcher on a first run. */
class StartTest : AppTest() {

    @Test
    fun privacyGateComesBeforeAnySdkThenTheSplashRoutesToTheGuide() {
        launch()
        waitFor({ shown("dialog_ok") != null })
        assertEquals(SplashActivity::class.java, top().javaClass)
        assertFalse(Hawk.isBuilt())

        tap("dialog_ok")
        assertTrue(UserConfig.hadAgreePrivacy)
        assertTrue(Hawk.isBuilt())
        // The seed's splash shows with its countdown, which the user skips (a reply after 800 ms skips it).
        waitFor({ top() is GuideActivity || shown("splash_time") != null })
        shown("splash_time")?.let { assertNotNull(shown("splash_view")); tap("splash_time") }
        assertTrue(waitForActivity(GuideActivity::class.java))
    }

    @Test
    fun theLastGuidePageLeadsToLoginAndIsNotShownAgain() {
        launch()
        waitFor({ shown("dialog_ok") != null })
        tap("dialog_ok")
        waitFor({ top() is GuideActivity || shown("splash_time") != null })
        shown("splash_time")?.let { tap("splash_time") }
        assertTrue(waitForActivity(GuideActivity::class.java))

        val pager = shown("guide_pager") as ViewPager
        pager.currentItem = pager.adapter!!.count - 1
        settle()
        // The page dots follow the pager: only the last one is lit.
        val dots = shown("guide_indicates") as android.view.ViewGroup
        assertEquals(listOf(false, false, false, true), (0 until dots.childCount).map { dots.getChildAt(it).isEnabled })
        // The last page is the one that answers a tap.
        (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.hasOnClickListeners() }.performClick()
        assertTrue(waitForActivity(InputNumberActivity::class.java))
        assertTrue(UserConfig.lastGuideVersion!!.startsWith("3"))
    }

    @Test
    fun leavingThePrivacyDialogClosesTheAppAndStartsNothing() {
        launch()
        waitFor({ shown("dialog_cancel") != null })
        val splash = top()
        tap("dialog_cancel")
        assertTrue(splash.isFinishing || splash.isDestroyed)
        assertFalse(UserConfig.hadAgreePrivacy)
        assertFalse(Hawk.isBuilt())
    }
}
