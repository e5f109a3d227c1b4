package com.obviro.teacher

import com.google.gson.JsonArray
import com.obviro.teacher.home.ai.ChildFaceListActivity
import com.obviro.teacher.home.ai.activity.AiChildListActivity
import com.obviro.teacher.home.ai.activity.child.AiChildActivity
import org.junit.Assert.assertFalse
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
        // Of his two photos, the one not put in a book yet; put all in, both are in his books when he is opened again.
        see(app.getString(R.string.not_placed_count, "1"))
        device.swipe("drawer") // the photos' sheet dragged open
        tapText(app.getString(R.string.collect_to_book))
        tapText(app.getString(R.string.confirm_count_all))
        assertTrue(waitFor({ toast() == app.getString(R.string.put_in_album_success) }))
        device.back()
        assertTrue(waitForActivity(AiChildListActivity::class.java))
        tapText("Xiaoming")
        assertTrue(waitForActivity(AiChildActivity::class.java))
        see(app.getString(R.string.child_album_collection_count, "2"))
        // A photo opened shows the guide to holding it over the photo; a tap on it closes it.
        tap("image")
        see(app.getString(R.string.ai_image_long_click_guide))
        tap("tv_guide")
        assertTrue(waitFor({ shown("tv_guide") == null }))
    }

    @Test
    fun childrenWhoJoinAnEmptyClassReplaceItsNoChildrenNote() {
        val clazz = stored("Clazz", "3001")
        val children = clazz.remove("students")
        clazz.add("students", JsonArray())
        openAiEntrance()
        see(app.getString(R.string.ai_no_children))
        clazz.add("students", children) // the children join while the list is open
        tap("tv_complete_face")
        assertTrue(waitForActivity(ChildFaceListActivity::class.java))
        device.back()
        assertTrue(waitForActivity(AiChildListActivity::class.java))
        assertTrue(waitFor({ "Xiaoming" in texts() }))
        assertFalse(app.getString(R.string.ai_no_children) in texts())
        assertTrue(shown("ll_bottom_action") != null)
    }

    @Test
    fun theClassCountsThePhotosTheAiFoundOfItsChildren() {
        openAiEntrance()
        // Xiaoming is in two photos, one put in his growth book, Xiaohong in one.
        see(app.getString(R.string.face_recognize_count, 1, 3))
        // Xiaohong's photo, held and taken out of her found photos: the class counts two, and she stays listed.
        tapText("Xiaohong")
        assertTrue(waitForActivity(AiChildActivity::class.java))
        tap("image")
        tap("tv_guide")
        device.hold("content") // the photo shown over the screen
        tapText(app.getString(R.string.remove_from_ai_recognition_results))
        tapText(app.getString(R.string.confirm))
        assertTrue(waitFor({ "1 / 1" !in texts() })) // the photo closed once it is out
        device.back()
        assertTrue(waitForActivity(AiChildListActivity::class.java))
        see(app.getString(R.string.face_recognize_count, 1, 2))
        assertTrue("Xiaohong" in texts())
    }
}
