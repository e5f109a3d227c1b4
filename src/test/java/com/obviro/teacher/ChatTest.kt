package com.obviro.teacher

import android.content.Intent
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.obviro.teacher.home.chat.contacts.ContactsActivity
import com.obviro.teacher.home.chat.mailbox.detail.MailDetailActivity
import com.obviro.teacher.home.chat.mailbox.detail.MailRepliedActivity
import com.obviro.teacher.home.chat.mailbox.detail.MailReplyActivity
import com.obviro.teacher.home.chat.mailbox.list.DirectorMailboxActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J35 chat with colleagues and parents, J36 the principal's mailbox. */
class ChatTest : WorkbenchTest() {

    @Test
    fun aColleagueFromTheContactsOpensAChatThatKeepsWhatIsSent() {
        home()
        closeHomePopups()
        // The workbench logs in to the chat.
        assertTrue(waitFor({ NimUIKit.getAccount() != null }))
        // Nothing in the app starts the contacts screen; it is started as its own actionStart does.
        start(Intent(app, ContactsActivity::class.java))
        // The kindergarten's teachers open when its header is tapped; the teacher herself is not listed.
        assertTrue(waitFor({ "Sunshine Kindergarten" in texts() }))
        tapText("Sunshine Kindergarten")
        assertTrue("Wang Fang" in texts())
        assertFalse("Li Hua" in texts())
        tapText("Wang Fang")
        assertTrue(waitForActivity(P2PMessageActivity::class.java))
        // The chat and its messages are titled by the names the chat server was given, not by account ids.
        assertTrue(texts().toString(), "Wang Fang" in texts())
        type("\"Message\"", "Good morning")
        tapText("Send")
        // Shown from the kept conversation, also when the chat is opened again.
        assertTrue(texts().toString(), waitFor({ "Li Hua: Good morning" in texts() }))
        device.back()
        assertTrue(waitForActivity(ContactsActivity::class.java))
        tapText("Wang Fang")
        assertTrue(waitFor({ texts().any { it.endsWith(": Good morning") } }))
    }

    @Test
    fun parentsCannotBeReachedWhileTheClassChatIsOff() {
        loggedIn()
        workbenchLoaded()
        start(Intent(app, ContactsActivity::class.java))
        // The class's parents are listed open.
        assertTrue(waitFor({ "Xiaoming" in texts() }))
        tapText("Xiaoming")
        assertTrue(waitFor({ app.getString(R.string.im_closed_warning) in texts() }))
        assertFalse(top() is P2PMessageActivity)
    }

    /** Home, then the director's mailbox, opened by the teacher from its push's notification. */
    private fun mailboxFromItsPush() {
        home()
        closeHomePopups()
        tapPush("MAIL_LIST", "Director's mailbox", "A parent wrote to the mailbox")
        assertTrue(waitForActivity(DirectorMailboxActivity::class.java))
    }

    @Test
    fun theMailboxListsTheMailsAndOpensOne() {
        mailboxFromItsPush()
        // A parent's mail shows its title and text, without blanks, under "Anonymous mail".
        assertTrue(waitFor({ "WaterbottlesPleasebringawaterbottletomorrow." in texts() }))
        assertTrue("Anonymous mail" in texts())
        tapText("WaterbottlesPleasebringawaterbottletomorrow.")
        assertTrue(waitForActivity(MailDetailActivity::class.java))
        assertTrue(waitFor({ "Please bring a water bottle tomorrow." in texts() && "Water bottles" in texts() }))
    }

    @Test
    fun aReplyToALetterIsKeptAsItsReply() {
        mailboxFromItsPush()
        assertTrue(waitFor({ "LunchmenuCouldthelunchmenubepostedeachweek?" in texts() }))
        tapText("LunchmenuCouldthelunchmenubepostedeachweek?")
        assertTrue(waitForActivity(MailDetailActivity::class.java))
        assertTrue(waitFor({ "Lunch menu" in texts() }))
        tap("status_view")
        assertTrue(waitForActivity(MailReplyActivity::class.java))
        // The reply field shows once the letter has loaded.
        assertTrue(waitFor({ shown("et_content") != null }))
        type("et_content", "We will post it every Monday.")
        tap("tv_send")
        tapText(app.getString(R.string.send_immediately))
        // The letter names its reply, a mail of its own.
        assertTrue(waitFor({ stored("KindergartenMailbox").any { it["content"].asString == "We will post it every Monday." } }))
        val reply = stored("KindergartenMailbox").single { it["content"].asString == "We will post it every Monday." }
        assertEquals("@" + reply["id"].asString, stored("KindergartenMailbox", "20413")["reply"].asString)
        // Sent, the reply is listed under Replied, where it opens with the letter it answers.
        assertTrue(waitForActivity(DirectorMailboxActivity::class.java))
        assertTrue(waitFor({ "AnonymousparentWewillpostiteveryMonday." in texts() }))
        tapText("AnonymousparentWewillpostiteveryMonday.")
        assertTrue(waitForActivity(MailRepliedActivity::class.java))
        assertTrue(waitFor({ "We will post it every Monday." in texts() }))
        assertTrue("LunchmenuCouldthelunchmenubepostedeachweek?" in texts())
    }
}
