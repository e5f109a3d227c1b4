package com.obviro.teacher

import com.obviro.library.business.UserManager
import com.obviro.teacher.home.index.HomeIndexActivity
import com.obviro.teacher.login.InputNumberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules the jobs rest on: an expired session, and the app's routes. */
class RulesTest : AppTest() {

    @Test
    fun anExpiredSessionLogsOutToTheLogin() {
        home()
        closeHomePopups()
        data().remove("tokens") // the stand-in no longer knows the token it issued
        tapText(app.getString(R.string.start_home_tab_mine))
        tap("mine_message_layout")
        assertTrue(waitForActivity(InputNumberActivity::class.java))
        assertNull(UserManager.userToken)
        assertEquals(app.getString(R.string.auth_fail_login), toast())
    }

    @Test
    fun aBannersRouteOpensItsScreen() {
        home()
        closeHomePopups()
        // The seed's banner links kid17://teacher/index.
        assertTrue(waitFor({ shown("iv_banner") != null }))
        tap("iv_banner")
        assertTrue(waitForActivity(HomeIndexActivity::class.java))
    }
}
