package com.obviro.teacher

import com.obviro.teacher.home.ai.activity.AiChildListActivity
import com.obviro.teacher.home.ai.activity.child.AiChildActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/** J37 find children in photos. */
class AiFaceTest : WorkbenchTest() {

    /** From home, its popups closed, the class feed's AI entrance lists the class's children. */
    private fun openAiEntrance() {
        home()
        closeHomePopups()
        tapText("Class feed")
        see(app.getString(R.string.feeds_ai_entrance)) // the entrance shows once the feed has loaded
        tap("fl_ai_entrance")
        assertTrue(waitForActivity(AiChildListActivity::class.java))
    }

    @Test
    fun theClassChildrenShowForFaceSearch() {
        openAiEntrance()
        assertTrue(waitFor({ "Xiaoming" in texts() }))
        // A child whose faces are in is opened on the photos the AI found of them.
        tapText("Xiaoming")
        assertTrue(waitForActivity(AiChildActivity::class.java))
        assertTrue(waitFor({ "Xiaoming" in texts() }))
        assertTrue(app.getString(R.string.all_ai_recognition) in texts())
        // Of his two photos, the one not put in a book yet.
        see(app.getString(R.string.not_placed_count, "1"))
    }

    @Test
    fun theClassCountsThePhotosTheAiFoundOfItsChildren() {
        openAiEntrance()
        // Xiaoming is in two photos, one put in his growth book, Xiaohong in one.
        see(app.getString(R.string.face_recognize_count, 1, 3))
    }
}
