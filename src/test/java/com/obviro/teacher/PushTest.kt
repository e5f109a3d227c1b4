package com.obviro.teacher

import com.igexin.sdk.PushManager
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.chat.mailbox.detail.MailDetailActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** J40 a push message's notification opens its screen. */
class PushTest : WorkbenchTest() {

    @Test
    fun aMailPushOpensTheMail() {
        // The home screen registers the push service when it is created.
        home()
        closeHomePopups()
        assertTrue(PushManager.getInstance().deliverPayload(
                """{"id":"20415","title":"New mail","content":"A parent wrote","type":"MAIL_DETAIL","url":""}""".toByteArray()))
        // The push SDK starts the app's service with the payload, which posts the notification; the teacher taps it.
        assertTrue(waitFor({ device.notifications.any { it.extras.getCharSequence("android.title")?.toString() == "New mail" } }))
        device.tapNotification("New mail")
        // It opens home with the mail on top: the mail is the screen shown.
        assertTrue(waitForActivity(MailDetailActivity::class.java))
        assertTrue(device.stack[device.stack.size - 2].get() is HomeActivity)
        assertTrue(waitFor({ "Could the class have more outdoor time?" in texts() }))
    }
}
