package com.obviro.teacher

import android.widget.TextView
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.example.ExampleActivity
import com.obviro.teacher.home.accompany.AccompanyDetailActivity
import com.obviro.teacher.home.book.clazz.detail.ClazzDetailActivity
import com.obviro.teacher.home.book.feeds.feed.FeedActivity
import com.obviro.teacher.publish.PublishActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** J41 companion feeds, the garden library and the example library. */
class LibraryTest : WorkbenchTest() {

    @Test
    fun theActivityExampleLibraryShowsItsCategories() {
        home()
        closeHomePopups()
        tap("activity_library_entry")
        assertTrue(waitForActivity(ExampleActivity::class.java))
        // The library opens on the first category of the small class, with its examples.
        assertTrue(waitFor({ "Shadowtag" in texts() }))
        // A heading lists its first tag's examples, though that tag is the list's last row.
        tapText("Indoor play")
        see("Shadowpuppets")
    }

    @Test
    fun aCompanionShowsItsFeeds() {
        // the workbench's Parents' posts, whose companion card opens it
        openApp("Parents' posts")
        tap("item_home_feed_parent_companion")
        assertTrue(waitForActivity(AccompanyDetailActivity::class.java))
        // The class's companion feeds show in the drawer under the page.
        assertTrue(waitFor({ "We read a story about a caterpillar before bed." in texts() }))
        assertTrue("Xiaoming" in texts())
        // The page tells it has loaded: the drawer peeks; drawn open, a like on the post is still there on reopening.
        callBridge("kid17_loadCompleted", "{}")
        assertTrue(waitFor({ runCatching { device.swipe("accompany_drawer") }.isSuccess }))
        tap("show_like")
        assertTrue(waitFor({ (shown("show_like") as? TextView)?.text == "2" }))
        device.back()
        tap("item_home_feed_parent_companion")
        assertTrue(waitForActivity(AccompanyDetailActivity::class.java))
        assertTrue(waitFor({ (shown("show_like") as? TextView)?.text == "2" }))
        // Drawn open again, the like taken back is gone from the count at once.
        callBridge("kid17_loadCompleted", "{}")
        assertTrue(waitFor({ runCatching { device.swipe("accompany_drawer") }.isSuccess }))
        tap("show_like")
        assertTrue(waitFor({ (shown("show_like") as? TextView)?.text == "1" }))
        // Its post opens with its comment.
        tapText("We read a story about a caterpillar before bed.")
        assertTrue(waitForActivity(ClazzDetailActivity::class.java))
        assertTrue(waitFor({ texts().any { it.endsWith("Thank you, teacher!") } }))
        // Another companion's page, opened by its push, counts the class's children and lists none of this one's posts.
        tapPush("ACCOMPANY", "Story time at home", "Read a bedtime story together.", "20213", "#FFE3B6")
        assertTrue(waitForActivity(AccompanyDetailActivity::class.java))
        see(app.getString(R.string.clazz_companion_count, "0", "3"))
        assertTrue("We read a story about a caterpillar before bed." !in texts())
    }

    @Test
    fun theAdminPutsAPostInTheKindergartenLibrary() {
        openAdminsPost("Tulip walk")
        tapText(app.getString(R.string.put_in_garden_library))
        // The library's page for picking a subject, whose pick puts the post in.
        assertTrue(waitForActivity(WebActivity::class.java))
        callBridge("kid17_selectSubject", """{"id":"20547"}""")
        assertTrue(waitFor({ toast() == app.getString(R.string.put_in_garden_library_success) }))
        assertTrue(waitForActivity(FeedActivity::class.java))
        see(app.getString(R.string.in_garden_library))
    }

    @Test
    fun anItemPickedInTheGardenLibraryOpensItsPublishScreen() {
        // the workbench's School library (the kindergarten's library page), on a later page of its apps
        openAppInList("School library", WebActivity::class.java)
        callBridge("kid17_selectGardenLibrary", """{"id":"9601","title":"Leaf rubbing","content":"Put a leaf under paper.","type":"ACTIVITY"}""")
        // The class post is started with the picked item's title and text.
        assertTrue(waitForActivity(PublishActivity::class.java))
        assertTrue(waitFor({ "Leaf rubbing" in texts() && "Put a leaf under paper." in texts() }))
    }
}
