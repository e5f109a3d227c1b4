package com.obviro.teacher

import android.view.View
import android.widget.TextView
import com.igexin.sdk.PushManager
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.book.clazz.detail.ClazzDetailActivity
import com.obviro.teacher.home.chat.mailbox.detail.MailDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J40 a push message's notification opens its screen. */
class PushTest : WorkbenchTest() {

    @Test
    fun aMailPushOpensTheMail() {
        // The home screen registers the push service when it is created.
        home()
        closeHomePopups()
        // The push SDK starts the app's service with the payload, which posts the notification; the teacher taps it.
        tapPush("MAIL_DETAIL", "New mail", "A parent wrote", "20415")
        // It opens home with the mail on top: the mail is the screen shown.
        assertTrue(waitForActivity(MailDetailActivity::class.java))
        assertTrue(device.stack[device.stack.size - 2].get() is HomeActivity)
        assertTrue(waitFor({ "Could the class have more outdoor time?" in texts() }))
    }

    @Test
    fun anEarlierMailPushStillOpensItsOwnMail() {
        home()
        closeHomePopups()
        // Two mail pushes come in; the teacher opens the later one, goes back, then taps the earlier one.
        assertTrue(PushManager.getInstance().deliverPayload(
                """{"id":"20413","title":"Lunch menu","content":"A parent wrote","type":"MAIL_DETAIL","url":"","param1":""}""".toByteArray()))
        assertTrue(waitFor({ device.notifications.any { it.extras.getCharSequence("android.title")?.toString() == "Lunch menu" } }))
        tapPush("MAIL_DETAIL", "Outdoor time", "A parent wrote", "20415")
        assertTrue(waitForActivity(MailDetailActivity::class.java))
        assertTrue(waitFor({ "Could the class have more outdoor time?" in texts() }))
        device.back()
        assertTrue(waitFor({ top() is HomeActivity }))
        device.tapNotification("Lunch menu")
        assertTrue(waitForActivity(MailDetailActivity::class.java))
        assertTrue(waitFor({ "Could the lunch menu be posted each week?" in texts() }))
    }

    @Test
    fun aParentsPostPushOpensThePostUnderItsPostersName() {
        home()
        closeHomePopups()
        tapPush("GUARDIAN_ACTIVITY", "Xiaoming's mother posted", "Planting beans", "20197")
        assertTrue(waitForActivity(ClazzDetailActivity::class.java))
        see("Planting beans")
        // the child's name, then its guardian's role
        assertEquals("Xiaoming's mother", (shown("clazz_detail_name") as TextView).text.toString())
        // The teacher's comment on it, held, is deleted; the comment bar's count follows.
        val bar = top().findViewById<View>(R.id.input_layout_clazz_detail).findViewById<TextView>(R.id.comment_count)
        type("edit_text", "Well grown")
        tap("send")
        assertTrue(waitFor({ bar.text == "1" }))
        device.hold("\"Well grown\"")
        tapText("Delete comment")
        assertTrue(waitFor({ bar.text == "" && "Well grown" !in texts() }))
    }
}
