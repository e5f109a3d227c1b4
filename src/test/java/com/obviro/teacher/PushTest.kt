package com.obviro.teacher

import android.app.NotificationManager
import com.igexin.sdk.PushManager
import com.obviro.teacher.components.push.ReceivePushService
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.chat.mailbox.detail.MailDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J40 a push message's notification opens its screen. */
class PushTest : WorkbenchTest() {

    @Test
    fun aMailPushOpensTheMail() {
        loggedIn()
        workbenchLoaded()
        // The home screen registers the push service when it is created.
        PushManager.getInstance().registerPushIntentService(app, ReceivePushService::class.java)
        assertTrue(PushManager.getInstance().deliverPayload(
                """{"id":"20415","title":"New mail","content":"A parent wrote","type":"MAIL_DETAIL","url":""}""".toByteArray()))
        // The push SDK starts the app's intent service with the payload.
        generateSequence { shadowOf(app).nextStartedService }.forEach {
            Robolectric.buildService(ReceivePushService::class.java, it).create().startCommand(0, 1)
        }
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Tapping it opens home with the mail on top: the mail is the screen shown.
        val intents = shadowOf(notification.contentIntent).savedIntents
        assertEquals(HomeActivity::class.java.name, intents.first().component!!.className)
        start(intents.last())
        assertTrue(top() is MailDetailActivity)
        assertTrue(waitFor({ "Could the class have more outdoor time?" in texts() }))
    }
}
