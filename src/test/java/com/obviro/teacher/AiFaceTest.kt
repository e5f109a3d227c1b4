package com.obviro.teacher

import android.content.Intent
import com.obviro.teacher.home.ai.activity.AiChildListActivity
import com.obviro.teacher.home.ai.activity.child.AiChildActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** J37 find children in photos. */
class AiFaceTest : WorkbenchTest() {

    @Test
    fun theClassChildrenShowForFaceSearch() {
        loggedIn()
        workbenchLoaded()
        start(Intent(app, AiChildListActivity::class.java).putExtra("clazzId", "3001"))
        assertTrue(waitFor({ "Xiaoming" in texts() }))
        // A child whose faces are in is opened on the photos the AI found of them.
        tapText("Xiaoming")
        assertTrue(waitForActivity(AiChildActivity::class.java))
        assertTrue(waitFor({ "Xiaoming" in texts() }))
        assertTrue(app.getString(R.string.all_ai_recognition) in texts())
    }
}
