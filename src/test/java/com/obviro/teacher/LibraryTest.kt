package com.obviro.teacher

import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.example.ExampleActivity
import com.obviro.teacher.home.accompany.AccompanyDetailActivity
import com.obviro.teacher.publish.PublishActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** J41 companion feeds, the garden library and the example library. */
class LibraryTest : WorkbenchTest() {

    @Test
    fun theActivityExampleLibraryShowsItsCategories() {
        loggedIn()
        workbenchLoaded()
        start(ExampleActivity.newIntent(app, InspirationCategoryTypeEnum.ACTIVITY))
        // The library opens on the first category of the small class, with its examples.
        assertTrue(waitFor({ "Shadowtag" in texts() }))
    }

    @Test
    fun aCompanionShowsItsFeeds() {
        loggedIn()
        workbenchLoaded()
        val url = System.getProperty("obviro.server") + "/mobile/#/companion"
        start(AccompanyDetailActivity.newIntent(app, url, "1", "#FFCC00", "3001"))
        // The class's companion feeds show in the drawer under the page.
        assertTrue(waitFor({ "We read a story about a caterpillar before bed." in texts() }))
        assertTrue("Xiaoming" in texts())
    }

    @Test
    fun anItemPickedInTheGardenLibraryOpensItsPublishScreen() {
        loggedIn()
        workbenchLoaded()
        start(WebActivity.newIntent(app, System.getProperty("obviro.server") + "/mobile/#/garden-library"))
        callBridge("kid17_selectGardenLibrary", """{"id":"9601","title":"Leaf rubbing","content":"Put a leaf under paper.","type":"ACTIVITY"}""")
        // The class post is started with the picked item's title and text.
        assertTrue(waitForActivity(PublishActivity::class.java))
        assertTrue(waitFor({ "Leaf rubbing" in texts() && "Put a leaf under paper." in texts() }))
    }
}
