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

    @Test
    fun theClassCountsThePhotosTheAiFoundOfItsChildren() {
        home()
        closeHomePopups()
        tapText("Class feed")
        tap("fl_ai_entrance")
        assertTrue(waitForActivity(AiChildListActivity::class.java))
        // Xiaoming is in two photos, one put in his growth book, Xiaohong in one.
        see(app.getString(R.string.face_recognize_count, 1, 3))
    }
}
