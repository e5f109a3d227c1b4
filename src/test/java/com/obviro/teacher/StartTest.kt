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
        // The seed's splash shows with its countdown, which the user skips.
        assertTrue(waitFor({ shown("splash_time") != null }))
        assertNotNull(shown("splash_view"))
        tap("splash_time")
        assertTrue(waitForActivity(GuideActivity::class.java))
    }
}
