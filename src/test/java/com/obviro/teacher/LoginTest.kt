/*
 * Drives the login and sign-up screens through the UI and checks where the app ends up and what
 * session state it keeps. toPassword sets the stored consent and guide flags, starts the SDKs,
 * launches the app, gets past any splash and submits a phone number. login carries on onto the
 * password screen. Each test then asserts the top activity, a toast or dialog, UserManager's
 * session, or a stored record.
 */
package com.obviro.teacher

import com.obviro.backend.BackendServer
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.login.InputCodeActivity
import com.obviro.teacher.login.InputNumberActivity
import com.obviro.teacher.login.InputPasswordActivity
import com.obviro.teacher.login.SetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J04 login by phone and password with the kindergarten gate, J05 sign-up by SMS code. */
class LoginTest : AppTest() {

    /** A teacher who agreed and saw the guide before, logged out: the launcher leads to the number screen. */
    private fun toPassword(phone: String) {
        // These flags are set before initAllSdk and launch so that the launcher already sees them
        // when it starts.
        UserConfig.hadAgreePrivacy = true
        UserConfig.lastGuideVersion = "3.18.85"
        App.instance.initAllSdk()
        launch()
        // The launcher may show the splash with its countdown view or go straight to the number
        // screen; either ends the wait, so the result is not asserted here.
        waitFor({ top() is InputNumberActivity || shown("splash_time") != null })
        // Tapped only when the splash is shown, to skip its wait.
        shown("splash_time")?.let { tap("splash_time") }
        assertTrue(waitForActivity(InputNumberActivity::class.java))
        type("et_number", phone)
        tap("iv_check")
        tap("bt_next_num")
    }

    private fun login(phone: String, password: String) {
        toPassword(phone)
        assertTrue(waitForActivity(InputPasswordActivity::class.java))
        type("et_password", password)
        tap("bt_login")
    }

    @Test
    fun phoneAndPasswordLeadHome() {
        login("13800000001", "password1")
        assertTrue(waitForActivity(HomeActivity::class.java))
        assertEquals("1001", UserManager.userId)
        assertNotNull(UserManager.userToken)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        login("13800000001", "password2")
        // A refused login opens no new screen to wait for, so a fixed 2 s wait comes before
        // checking that nothing moved on and no token was kept.
        waitFor(ms = 2000)
        assertEquals(InputPasswordActivity::class.java, top().javaClass)
        assertNull(UserManager.userToken)
    }

    @Test
    fun anExpiredProbationStaysOnTheLoginScreenWithItsDialog() {
        login("13800000003", "password3")
        assertTrue(waitFor({ shown("dialog_positive") != null }))
        // The extra second lets any navigation after the dialog happen before the top screen is
        // checked.
        waitFor(ms = 1000)
        assertEquals(InputPasswordActivity::class.java, top().javaClass)
    }

    @Test
    fun aDisabledKindergartenStaysOnTheLoginScreen() {
        login("13800000004", "password4")
        assertTrue(waitFor({ toast() == app.getString(R.string.kind_disabled_login_toast) }))
        assertEquals(InputPasswordActivity::class.java, top().javaClass)
    }

    @Test
    fun aNumberThatIsNoMobileNumberIsRefused() {
        // The number begins with 2, so it is refused on the number screen and never reaches the
        // password screen.
        toPassword("23800000001")
        waitFor(ms = 1000)
        assertEquals(app.getString(R.string.number_error), toast())
        assertEquals(InputNumberActivity::class.java, top().javaClass)
    }

    @Test
    fun aNewTeacherSignsUpWithTheSmsCode() {
        toPassword("13800000002")
        assertTrue(waitForActivity(InputCodeActivity::class.java))
        tap("bt_code")
        // The code is typed once the screen says it was sent.
        assertTrue(waitFor({ toast() == app.getString(R.string.sms_code_200) }))
        // The expected code comes from BackendServer for this phone, not from a real SMS.
        type("edit_code", BackendServer.smsCode("13800000002"))
        tap("bt_next_code")
        assertTrue(waitForActivity(SetPasswordActivity::class.java))
        type("et_password", "newpassword2")
        tap("bt_confirm")
        assertTrue(waitForActivity(HomeActivity::class.java))
        // The password set on the last screen is checked on the stored Teacher record 1002.
        val teacher = stored("Teacher", "1002")
        assertEquals("newpassword2", teacher.get("password").asString)
    }
}
