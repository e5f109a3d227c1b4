/*
 * Checks, under Robolectric with the library's Application, that logging out clears the signed-in
 * id and token while the privacy agreement and the last guide version survive.
 */
package com.obviro.library.business

import com.obviro.library.LibApplication
import com.obviro.library.Prefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = LibApplication::class)
class UserManagerTest {

    @Test
    fun logOutDropsTheSessionButKeepsTheDeviceFlags() {
        // A session is set first, so the null checks below prove that logOut cleared it.
        UserManager.logIn("42", "token-42")
        UserConfig.hadAgreePrivacy = true
        UserConfig.lastGuideVersion = "3.18"
        UserConfig.hadPublishNotice = true

        UserManager.logOut()

        assertNull(UserManager.userToken)
        assertNull(UserManager.userId)
        assertTrue(UserConfig.hadAgreePrivacy)
        assertEquals("3.18", UserConfig.lastGuideVersion)
        // Unlike the other two flags, the publish notice is expected back at false after logOut.
        assertEquals(false, UserConfig.hadPublishNotice)
    }

    /** Prefs outlives the Application: a device flag left set here would start the SDKs in the next test's App. */
    @After
    fun forget() = Prefs.clearAll()
}
