package com.obviro.teacher

import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.teacher.example.ExampleActivity
import com.obviro.teacher.home.accompany.AccompanyDetailActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** J41 companion feeds and the example library. */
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
        assertTrue(waitFor({ "Companion feed content" in texts() }))
        assertTrue("Child name" in texts())
    }
}
