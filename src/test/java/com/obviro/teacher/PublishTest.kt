package com.obviro.teacher

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.BitmapDrawable
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.obviro.library.business.UserManager
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.browser.PreviewImageActivity
import com.obviro.teacher.business.PublishManager
import com.obviro.device.DeviceMediaExtractor
import com.obviro.device.DeviceMediaMetadataRetriever
import com.obviro.device.DeviceMediaMuxer
import com.obviro.device.MediaStoreProvider
import android.os.Environment
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.example.ExampleActivity
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.book.feeds.feed.FeedActivity
import com.obviro.teacher.home.book.label.detail.LabelDetailActivity
import com.obviro.teacher.home.book.label.list.LabelActivity
import com.obviro.teacher.home.book.PublishIntroduceActivity
import com.obviro.teacher.home.book.education.homework.HomeworkActivity
import com.obviro.teacher.home.homeland.NotificationActivity
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.publish.ChooseSubjectActivity
import com.obviro.teacher.publish.PickCloudMediaActivity
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.publish.PublishHomeLandActivity
import com.obviro.teacher.publish.PublishSetActivity
import com.obviro.teacher.publish.PublishTaskActivity
import com.obviro.teacher.publish.aiwriting.AiWritingResultActivity
import com.obviro.teacher.publish.record.ExplorerRecordActivity
import com.obviro.teacher.upload.UploadDetailActivity
import com.obviro.teacher.upload.UploadFailDetailActivity
import com.obviro.teacher.video.CropVideoActivity
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J22–J25 publishing (photos go through the upload queue: STS, OSS, its callback, then the publish mutation),
 * J26 the upload queue, J27 the photo browser, J28 media screens, J29 recording for a web page.
 */
class PublishTest : AppTest() {

    /** The device's media store (its pictures: garden.jpg, painting.jpg, sports-day.jpg), its permissions given. */
    @Before
    fun device() {
        MediaStoreProvider.install(app)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /** From home, its popups closed, the chooser's class activity opens the picker. */
    private fun feedPicker(phone: String = "13800000001", password: String = "password1") {
        home(phone, password)
        closeHomePopups()
        openPublish("action_publish_feed")
        assertTrue(waitForActivity(MatisseActivity::class.java))
    }

    /** Three photos picked for "Snail race", the last opened in the publish screen's browser; gives the publish screen. */
    private fun threePhotosInTheBrowser(): Activity {
        feedPicker()
        pick("garden.jpg", "painting.jpg", "sports-day.jpg")
        val publish = top()
        type("publish_title_edit", "Snail race")
        val grid = shown("images_list") as RecyclerView
        assertTrue(waitFor({ grid.scrollToPosition(grid.adapter!!.itemCount - 1); shown("image") != null }))
        tap("image")
        assertTrue(waitForActivity(BrowserActivity::class.java))
        return publish
    }

    /**
     * The class feed, opened from home once its upload bar has gone (the post is out), shows the post [title] with its
     * [count] photos drawn (none left as the placeholder).
     */
    private fun feedShowsItsPhotos(title: String, count: Int) {
        assertTrue(waitFor({ shown("upload_view") == null }))
        tapText("Class feed")
        see(title)
        val titleView = device.all { it.id == R.id.feed_title && (it as TextView).text.toString() == title }.single()
        val images = generateSequence(titleView) { it.parent as? View }.firstNotNullOf { it.findViewById<ViewGroup>(R.id.feed_images) }
        assertTrue(waitFor({ (0 until count).all { ((images.getChildAt(it) as ViewGroup).getChildAt(0) as ImageView).drawable
                .let { d -> d is BitmapDrawable && d.bitmap !== App.place_thumbnail } } }))
    }

    /** The home tab's badge and the workbench's Class feed dot ("" while it is hidden). */
    private fun counts() = listOf(badge(), dot("Class feed").let { if (it.isShown) it.text.toString() else "" })

    /**
     * J07 too: the teacher's own post is no news to her: back home while it uploads, the badge and the Class feed dot
     * read as they do once the post is out and the class feed's refresh has counted the apps again.
     */
    @Test
    fun aClassActivityWithPhotosIsUploadedAndPublished() {
        publishFromHome("Leaf rubbings", listOf("garden.jpg", "painting.jpg"))
        val before = counts()
        assertTrue(waitFor({ stored("TeacherActivity").any { it.get("title")?.asString == "Leaf rubbings" } }, 30000))
        val post = stored("TeacherActivity").first { it.get("title")?.asString == "Leaf rubbings" }
        assertEquals(post.toString(), 2, post.getAsJsonArray("medias").size())
        assertFalse(waitFor({ counts() != before }, 5000))
        feedShowsItsPhotos("Leaf rubbings", 2)
    }

    /**
     * The admin's class activity of two pictures of the class's cloud album and two of the classroom camera's, which lie on
     * the CDN (the phone reaches its host at the backend stand-in), made visible to one child's family: none is uploaded again,
     * and the post holds all four.
     */
    @Test
    fun cloudAlbumAndCameraPicturesArePublished() {
        adminAt("Tulip Class")
        openPublish("action_publish_feed")
        val album = data().getAsJsonObject("cloudMedia").getAsJsonArray("clazz 3005")
        val both = album.deepCopy().apply { addAll(data().getAsJsonObject("cloudMedia").getAsJsonArray("folder 1")) }
        // The class's cloud album, then the camera's folder: each picker page hands back the whole selection.
        listOf("Tulip Class" to album, app.getString(R.string.camera_title) to both).forEachIndexed { i, (folder, list) ->
            if (i > 0) tapText("Add photos")
            assertTrue(waitFor({ shown("rv_folder") != null }))
            tapText(folder)
            assertTrue(waitForActivity(PickCloudMediaActivity::class.java))
            device.js("kid17_media_picker_confirm", """{"list":$list}""")
            assertTrue(waitForActivity(PublishActivity::class.java))
        }
        type("publish_title_edit", "Cloud pictures")
        tap("next")
        assertTrue(waitForActivity(PublishSetActivity::class.java))
        // Visible to: the families of one child picked.
        tapText(app.getString(R.string.options_type))
        tapText("Only the families of the children picked below see this post")
        tapText("Tiantian")
        tap("next")
        see(app.getString(R.string.publish_type_appoint, 1))
        tap("publish_action")
        shown("dialog_direct_publish")?.let { tap("dialog_direct_publish") }
        assertTrue(waitFor({ stored("TeacherActivity").any { it.get("title")?.asString == "Cloud pictures" } }, 30000))
        val post = stored("TeacherActivity").first { it.get("title")?.asString == "Cloud pictures" }
        // Each medium is the picked picture where it lies (its bucket's key), not a new upload.
        val media = post.getAsJsonArray("medias").map { m -> stored("Image").first { "@" + it.get("id").asString == m.asString } }
        assertEquals(both.map { it.asJsonObject.get("uri").asString }, media.map { it.get("uri").asString })
        assertEquals("SELECTED_CHILDREN [\"4007\"]", "${post.get("visibleType").asString} ${post.get("studentIds")}") // Tiantian's
        assertTrue(waitForActivity(HomeActivity::class.java))
        feedShowsItsPhotos("Cloud pictures", 4)
        // One Publish makes one post.
        assertEquals(1, stored("TeacherActivity").count { it.get("title")?.asString == "Cloud pictures" })
    }

    /**
     * J22: the class activity's More labels lists the label groups; the one tapped opens its own page, and the admin's
     * kindergarten using it gives the form its labels in place of the default ones.
     */
    @Test
    fun aLabelGroupOpensItsOwnPage() {
        adminAt("Tulip Class")
        openPublish("action_publish_feed")
        tapText(app.getString(R.string.local_album))
        assertTrue(waitForActivity(MatisseActivity::class.java))
        pick("garden.jpg")
        see("Helping others")
        tapText(app.getString(R.string.label_more))
        assertTrue(waitForActivity(LabelActivity::class.java))
        tapText("Reading corner")
        assertTrue(waitForActivity(LabelDetailActivity::class.java))
        assertTrue(waitFor({ (shown("tv_title") as? TextView)?.text == "Reading corner" }))
        see("Picture books")
        tapText(app.getString(R.string.use_label_group))
        assertTrue(waitFor({ toast() == app.getString(R.string.select_label_group_msg_success) }))
        device.back()
        assertTrue(waitForActivity(PublishActivity::class.java))
        see("Sharing stories")
        assertFalse("Helping others" in texts())
    }

    @Test
    fun anUntitledActivityIsRefused() {
        feedPicker()
        pick("garden.jpg")
        tap("next")
        assertEquals(app.getString(R.string.make_a_title), toast())
        assertTrue(top() is PublishActivity)
    }

    /** A kindergarten that keeps no start date: the time row of a class activity still opens its date picker. */
    @Test
    fun theTimeRowOpensWithoutAKindergartenStartDate() {
        feedPicker()
        pick("garden.jpg")
        type("publish_title_edit", "Leaf rubbings")
        tap("next")
        assertTrue(waitForActivity(PublishSetActivity::class.java))
        UserManager.kindStartDate = null
        tap("time_layout")
        assertTrue(waitFor({ device.dialogs().isNotEmpty() }))
    }

    /** AI writing of a class activity chosen from an idea: whole sentences of the keywords and the class. */
    @Test
    fun aiWritingWritesSentencesOfTheKeywords() {
        home()
        closeHomePopups()
        tapText(app.getString(R.string.start_home_tab_inspiration))
        see("Leaf rubbing")
        tapText("Leaf rubbing")
        assertTrue(waitFor({ shown("detail_action_select") != null }))
        tap("detail_action_select")
        assertTrue(waitForActivity(PublishActivity::class.java))
        // The teacher waits for the idea to fill in the title.
        assertTrue(waitFor({ (shown("publish_title_edit") as TextView?)?.text?.toString() == "Leaf rubbing" }))
        tap("iv_help_writing")
        // The teacher waits for the writing styles to show.
        assertTrue(waitFor({ (shown("rv_styles") as RecyclerView?)?.adapter != null }))
        type("et_content", "leaves, crayons, the children compared their prints")
        tap("ll_ai_generate")
        see("Today Sunflower Class worked with Leaf rubbing, leaves and crayons. The children compared their prints. " +
                "They watched closely, tried it themselves and shared what they found with each other.")
    }

    /** AI writing whose styles did not load (their request failed): generate still writes, without a style. */
    @Test
    fun aiWritingGeneratesWithoutItsStyles() {
        data().getAsJsonObject("rest").remove("GET /ai/activity/styles")
        feedPicker()
        pick("garden.jpg")
        tap("iv_help_writing")
        type("et_content", "leaves, crayons")
        tap("ll_ai_generate")
        assertTrue(waitForActivity(AiWritingResultActivity::class.java))
    }

    @Test
    fun aHomeworkTaskIsPublished() {
        home()
        closeHomePopups()
        startPublishTask()
        type("publish_task_title", "Count the stairs")
        type("publish_task_content", "Count the stairs at home with your parents.")
        // The keyboard up over the content, the library's first tap closes it and opens the library's panel.
        tapText(app.getString(R.string.task_library))
        see("Draw your family")
        tap("ll_remind")
        tapText(app.getString(R.string.twelve_hours_later))
        tap("tv_remind_confirm")
        tap("publish_action_task")
        shown("dialog_direct_publish")?.let { tap("dialog_direct_publish") }
        assertTrue(waitFor({ stored("TeacherTask").any { it.get("title")?.asString == "Count the stairs" } }))
        val task = stored("TeacherTask").first { it.get("title")?.asString == "Count the stairs" }
        assertEquals("Count the stairs at home with your parents.", task.get("content").asString)
        // Its parents are reminded 12 hours after publishing.
        assertEquals(12 * 3600, task.get("autoRemindAt").asInt)
        // The class's home tasks (the workbench's "Home tasks") list it, none of the three children done yet.
        assertTrue(waitForActivity(HomeActivity::class.java))
        tapText("Home tasks")
        see("Count the stairs")
        see("0/3")
    }

    /** The empty-subject tip closed by its cross with "Don't remind me again" ticked: the next publish goes out without it. */
    @Test
    fun theEmptySubjectTipNotToBeShownAgainDoesNotComeBack() {
        home()
        closeHomePopups()
        startPublishTask()
        type("publish_task_title", "Count the stairs")
        type("publish_task_content", "Count the stairs at home with your parents.")
        tap("publish_action_task")
        tap("dialog_check")
        tap("dialog_dismiss")
        // The tip is closed; Publish takes a tap again a second after the last.
        assertTrue(waitFor({ device.dialogs().isEmpty() && shown("publish_action_task")!!.isEnabled }))
        tap("publish_action_task")
        assertTrue(waitFor({ stored("TeacherTask").any { it.get("title")?.asString == "Count the stairs" } }))
    }

    /** A subject tapped in the chooser, which then loads its list again (back from its tip page): "Next" takes the tapped subject. */
    @Test
    fun aTappedSubjectIsKeptWhenTheChooserLoadsAgain() {
        feedPicker()
        pick("garden.jpg")
        type("publish_title_edit", "Leaf rubbings")
        tap("next")
        assertTrue(waitForActivity(PublishSetActivity::class.java))
        tap("subject_layout")
        assertTrue(waitForActivity(ChooseSubjectActivity::class.java))
        tapText("Maths")
        tap("tip_choose_subject")
        if (top() !is ChooseSubjectActivity) device.back()
        assertTrue(waitForActivity(ChooseSubjectActivity::class.java))
        waitFor(ms = 2000)
        tap("next")
        assertTrue(waitForActivity(PublishSetActivity::class.java))
        assertTrue(waitFor({ (shown("subject_name") as? TextView)?.text == "Maths" }))
    }

    /** A link on the phone's clipboard, pasted from the tip the task screen offers, that the server refuses is removed with its message. */
    @Test
    fun aPastedLinkTheServerRefusesIsRemoved() {
        home()
        closeHomePopups()
        app.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("link", System.getProperty("obviro.server") + "/s/gone"))
        startPublishTask()
        tap("paste_link")
        assertTrue(waitFor({ toast() == app.getString(R.string.auth_code_20801) }))
        assertTrue(shown("link_layout") == null)
    }

    @Test
    fun aTaskFromTheLibraryOpensWithItsPictureAndVideo() {
        home()
        closeHomePopups()
        startPublishTask()
        // The library's panel under the editor: the first example's Select fills in its text, picture and video.
        see("Draw your family")
        tapText("Select")
        tap("publish_action_task")
        shown("dialog_direct_publish")?.let { tap("dialog_direct_publish") }
        assertTrue(waitFor({ stored("TeacherTask").any { it.get("title")?.asString == "Draw your family" } }))
        assertTrue(waitForActivity(HomeActivity::class.java))
        tapText("Home tasks")
        see("Draw your family")
        tapText("Draw your family")
        assertTrue(waitForActivity(HomeworkActivity::class.java))
        see("Draw your family")
        assertTrue(waitFor({ (shown("image_list_homework") as? RecyclerView)?.adapter?.itemCount == 2 }))
    }

    @Test
    fun theTaskLibrarysMoreListsItsCategories() {
        home()
        closeHomePopups()
        startPublishTask()
        // the library panel's More opens the home tasks' examples by category
        tap("tv_more_lib")
        assertTrue(waitForActivity(ExampleActivity::class.java))
        see("Picture books")
        see("Storytime") // the examples' titles show without spaces
    }

    /**
     * The home task's screen from the chooser (the class has tasks: "Publish anyway"; the first time, its introduction),
     * once its loading dialog (the class's children) has closed, as a person waits for it.
     */
    private fun startPublishTask() {
        openChooser()
        tap("action_publish_task")
        assertTrue(waitFor({ shown("dialog_select") != null }))
        tap("dialog_select")
        assertTrue(waitForActivity(PublishIntroduceActivity::class.java))
        tap("tv_publish")
        assertTrue(waitForActivity(PublishTaskActivity::class.java))
        assertTrue(waitFor({ device.dialogs().isEmpty() }))
    }

    /** Home has loaded the kindergarten ([loaded]); then a task is published. */
    private fun publishATaskAfterHome(loaded: () -> Boolean) {
        home()
        assertTrue(waitFor(loaded))
        closeHomePopups()
        startPublishTask()
        type("publish_task_title", "Count the stairs")
        type("publish_task_content", "Count the stairs at home with your parents.")
        tap("publish_action_task")
    }

    @Test
    fun aKindergartenWithoutCoEducationRefusesATask() {
        stored("Kindergarten", "2001").getAsJsonObject("currentProductVersion").addProperty("coEducationUseable", false)
        publishATaskAfterHome { UserManager.currentKindergartenCoEducationDisable == true }
        // The dialog offering the co-education page, instead of the publish.
        assertTrue(shown("dialog_positive") != null)
    }

    @Test
    fun aKindergartenOverItsClassLimitRefusesATask() {
        stored("Kindergarten", "2001").addProperty("maxClazzLimitation", 1)
        publishATaskAfterHome { UserManager.currentKind?.maxClazzLimitation() == 1 }
        see(app.getString(R.string.dialog_clazz_limit_content, 2, 1))
    }

    @Test
    fun aNoticeIsPublished() {
        home()
        closeHomePopups()
        openPublish("action_publish_notice")
        assertTrue(waitForActivity(PublishHomeLandActivity::class.java))
        // The loading dialog closes once the notice library has loaded.
        assertTrue(waitFor({ device.dialogs().isEmpty() }))
        type("publish_notice_title", "Sports day")
        type("publish_notice_content", "Sports day is on Friday; please wear trainers.")
        // The keyboard up over the content, the library's first tap closes it and opens the library's panel.
        tap("tv_lib")
        see("Autumn outing")
        tap("ll_picture")
        pick("garden.jpg", "painting.jpg")
        assertTrue(waitFor({ shown("progress_text") == null }))
        tap("publish_action_notice")
        assertTrue(waitFor({ stored("Board").any { it.get("title")?.asString == "Sports day" } }))
        // The result page leaves no second Publish to tap.
        see(app.getString(R.string.notice_publish_success))
        assertNull(shown("publish_action_notice"))
        // The new notice, with its two pictures, lists its unconfirmed children under its confirmations.
        tap("ic_finish")
        tapText("Notices")
        // It heads the list, above "Parents' open day" of three days ago.
        assertTrue(waitFor({ texts().let { it.indexOf("Sports day") in 0 until it.indexOf("Parents' open day") } }))
        tapText("Sports day")
        assertTrue(waitForActivity(NotificationActivity::class.java))
        tapText(app.getString(R.string.unconfirmed) + "（3）")
        listOf("Xiaoming", "Xiaohong", "Dabao").forEach { device.reach("\"$it\"") }
    }

    /**
     * J24: a notice started from an example of the notice library (its Select) goes out with the example's picture; one
     * started from an example's detail (its Use it) shows the example's picture in its form.
     */
    @Test
    fun aNoticeFromTheLibraryKeepsTheExamplesPicture() {
        home()
        closeHomePopups()
        openPublish("action_publish_notice")
        assertTrue(waitForActivity(PublishHomeLandActivity::class.java))
        assertTrue(waitFor({ device.dialogs().isEmpty() }))
        tap("tv_lib")
        see("Autumn outing")
        tapText("Select")
        tap("publish_action_notice")
        val notice = { stored("Board").firstOrNull { it.get("title")?.asString == "Autumn outing" } }
        assertTrue(waitFor({ notice() != null }))
        assertEquals(stored("TaskExampleDetail", "20118")["images"], notice()!!["images"])
        // The next notice from an example's detail, opened from the library.
        tap("ic_finish")
        tapText(app.getString(R.string.start_home_tab_publish))
        tap("action_publish_notice") // the introduction shows the first time only
        assertTrue(waitForActivity(PublishHomeLandActivity::class.java))
        assertTrue(waitFor({ device.dialogs().isEmpty() }))
        tap("tv_lib")
        tapText("Flu season")
        assertTrue(waitForActivity(InspirationDetailActivity::class.java))
        tap("detail_action_select")
        assertTrue(waitForActivity(PublishHomeLandActivity::class.java))
        assertTrue(waitFor({ (shown("image") as ImageView?)?.drawable is BitmapDrawable }))
    }

    /**
     * From home's publish button the teacher picks photos (and a video) for a class activity, titles it and publishes it
     * ([before] runs as the post goes out); home's workbench then shows the upload bar.
     */
    private fun publishFromHome(title: String, photos: List<String>, video: String? = null, phone: String = "13800000001",
                                password: String = "password1", before: () -> Unit = {}) {
        feedPicker(phone, password)
        pick(*photos.toTypedArray())
        type("publish_title_edit", title)
        video?.let {
            val grid = shown("images_list") as RecyclerView
            assertTrue(waitFor({ grid.scrollToPosition(grid.adapter!!.itemCount - 1); "Add photos" in texts() }))
            tapText("Add photos")
            assertTrue(waitForActivity(MatisseActivity::class.java))
            tapText(it)
            assertTrue(waitFor({ top() !is MatisseActivity }))
        }
        tap("next")
        assertTrue(waitForActivity(PublishSetActivity::class.java))
        before()
        tap("publish_action")
        shown("dialog_direct_publish")?.let { tap("dialog_direct_publish") }
        assertTrue(waitForActivity(HomeActivity::class.java))
        tapText(app.getString(R.string.start_home_tab_book))
    }

    /** The upload bar's state once it shows [state], with the buttons shown. */
    private fun bar(state: String, vararg buttons: String) {
        assertTrue(texts().toString(), waitFor({ (shown("upload_state") as TextView?)?.text?.toString() == state }, 30000))
        listOf("upload_pause", "upload_continue", "upload_cancel", "upload_retry", "upload_detail").forEach { assertEquals(it, it in buttons, shown(it) != null) }
    }

    /** An activity of two photos of which the second is gone from the device by then: the queue stops on it. */
    private fun publishWithAMissingPhoto(title: String) {
        publishFromHome(title, listOf("garden.jpg", "painting.jpg")) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "painting.jpg").delete()
        }
        // The bar tells the count and offers the details only.
        bar(app.getString(R.string.in_finish, 1, 1), "upload_detail")
    }

    /** J26: the user drops the missing photo on the failures screen, opened from the bar, and the post goes out with the rest. */
    @Test
    fun aMissingPhotoIsIgnoredAndThePostPublishedWithTheRest() {
        publishWithAMissingPhoto("Puddle jumping")
        tap("upload_detail")
        assertTrue(waitForActivity(UploadFailDetailActivity::class.java))
        tap("ignore_upload")
        assertTrue(waitFor({ stored("TeacherActivity").any { it.get("title")?.asString == "Puddle jumping" } }, 30000))
        assertEquals(1, stored("TeacherActivity").first { it.get("title")?.asString == "Puddle jumping" }.getAsJsonArray("medias").size())
        feedShowsItsPhotos("Puddle jumping", 1)
        // One "Publish without them" makes one post.
        assertEquals(1, stored("TeacherActivity").count { it.get("title")?.asString == "Puddle jumping" })
    }

    /**
     * J26: the server refuses the upload token to 13800000007, whose kindergarten's paid version has expired (the login
     * gate lets such a teacher in): the bar shows the failure with Retry and Details; on the failures screen a
     * re-upload runs the queue again, and Cancel drops the post.
     */
    @Test
    fun aRefusedUploadIsRetriedThenCancelled() {
        publishFromHome("Shadow play", listOf("garden.jpg", "painting.jpg"), phone = "13800000007", password = "password7")
        val failed = app.getString(R.string.feed_publish_fail)
        bar(failed, "upload_retry", "upload_detail")
        tap("upload_detail")
        assertTrue(waitForActivity(UploadFailDetailActivity::class.java))
        see(app.getString(R.string.failed_tasks_count, 2))
        // Off Wi-Fi the screen stays after the re-upload starts; the teacher goes back home.
        tap("re_upload")
        device.back()
        assertTrue(waitForActivity(HomeActivity::class.java))
        bar(failed, "upload_retry", "upload_detail")
        assertTrue(waitFor({ shown("upload_detail")?.isEnabled == true })) // as the failure settles again
        tap("upload_detail")
        assertTrue(waitForActivity(UploadFailDetailActivity::class.java))
        tap("cancel_upload")
        tapText(app.getString(R.string.confirm))
        assertTrue(waitForActivity(HomeActivity::class.java))
        assertTrue(waitFor({ shown("upload_view") == null }))
        assertTrue(PublishManager.mPublishObjectList.isNullOrEmpty())
        assertTrue(stored("TeacherActivity").none { it.get("title")?.asString == "Shadow play" })
    }

    /** J26: the teacher pauses the upload of photos and a video, then continues it: the post shows in the class feed. */
    @Test
    fun aPausedUploadIsContinuedAndPublished() {
        publishFromHome("Bubble race", listOf("garden.jpg", "painting.jpg", "sports-day.jpg"), "0:08")
        assertTrue(waitFor({ shown("upload_pause") != null }))
        tap("upload_pause")
        // A picture that ends as the pause comes shows Pause again on the bar: the teacher taps it again.
        assertTrue(waitFor({ shown("upload_continue") != null || run { shown("upload_pause")?.let { tap("upload_pause") }; false } }))
        tap("upload_continue")
        assertTrue(waitFor({ stored("TeacherActivity").any { it.get("title")?.asString == "Bubble race" } }, 30000))
        assertTrue(waitFor({ shown("upload_view") == null }))
        tapText("Class feed")
        see("Bubble race")
    }

    /** J26: on the upload screen, opened from the bar, the user pauses the queue, then cancels it: nothing is published. */
    @Test
    fun aPausedUploadIsCancelled() {
        publishWithAMissingPhoto("Rain walk")
        tap("upload_view")
        assertTrue(waitForActivity(UploadDetailActivity::class.java))
        // each file by its cover and state (no file address): the missing photo failed
        see(app.getString(R.string.upload_fail))
        assertFalse(texts().any { it.startsWith("content://") })
        tap("tv_pause")
        assertTrue(PublishManager.isPause)
        tap("tv_cancel")
        tapText(app.getString(R.string.confirm))
        assertTrue(PublishManager.mPublishObjectList.isNullOrEmpty())
        assertFalse(PublishManager.isPause)
        // Nor is the queue kept for the app's next start.
        assertTrue(SpManager.getPublishObjectList().isNullOrEmpty())
    }

    /** J27: a picked photo is deleted in the browser, and the post keeps the others. */
    @Test
    fun aPickedPhotoIsDeletedInTheBrowser() {
        val publish = threePhotosInTheBrowser()
        tap("action_delete")
        tap("nav_icon_browser")
        assertTrue(waitFor({ top() === publish }))
        tap("next")
        assertTrue(waitForActivity(PublishSetActivity::class.java))
        assertTrue(app.getString(R.string.image_count_str, 2) in texts())
    }

    /** J27: children put into albums on the first photo (Save and next), then the third deleted: the post keeps two. */
    @Test
    fun aPhotoDeletedAfterPuttingChildrenIntoAlbumsStaysDeleted() {
        val publish = threePhotosInTheBrowser()
        tap("action_collect")
        tapText("Xiaoming")
        tapText("Dabao")
        // Save and next, twice (the buttons wait for the page to settle), to the third photo, which is deleted.
        val ready = { id: String -> assertTrue(waitFor({ shown(id)?.isEnabled == true })); tap(id) }
        ready("action_collect")
        // the second photo shows its own count: none
        see(app.getString(R.string.choose_kid_to_collect_media))
        ready("action_collect")
        tap("collect_finish")
        ready("action_delete")
        assertEquals(2, publishFromTheBrowser(publish).getAsJsonArray("medias").size())
    }

    /** J27: a photo with children put into albums is deleted; the panel opened again counts the photo shown now: none. */
    @Test
    fun theCollectPanelCountsThePhotoShownAfterADelete() {
        threePhotosInTheBrowser()
        tap("action_collect")
        tapText("Xiaoming")
        tapText("Dabao")
        tap("collect_finish")
        val ready = { id: String -> assertTrue(waitFor({ shown(id)?.isEnabled == true })); tap(id) }
        ready("action_delete")
        tap("button1")
        ready("action_collect")
        see(app.getString(R.string.choose_kid_to_collect_media))
    }

    /** Back from the browser to the class activity screen, then next and publish: the post stored. */
    private fun publishFromTheBrowser(publish: Activity): JsonObject {
        tap("nav_icon_browser")
        assertTrue(waitFor({ top() === publish }))
        tap("next")
        assertTrue(waitForActivity(PublishSetActivity::class.java))
        tap("publish_action")
        shown("dialog_direct_publish")?.let { tap("dialog_direct_publish") }
        val post = { stored("TeacherActivity").firstOrNull { it.get("title")?.asString == "Snail race" } }
        assertTrue(waitFor({ post() != null }, 30000))
        return post()!!
    }

    /**
     * J22 / J10: children put into albums on a photo while publishing count for the new post, which no parent has seen
     * yet; a like and a comment on it are still there when the teacher opens it again, and the photo's thumbnail in
     * the browser carries the children's mark.
     */
    @Test
    fun aNewPostCountsItsChildrenAndKeepsItsResponses() {
        val publish = threePhotosInTheBrowser()
        tap("action_collect")
        tapText("Dabao")
        tapText("Xiaohong")
        tap("collect_finish")
        publishFromTheBrowser(publish)
        assertTrue(waitForActivity(HomeActivity::class.java))
        tapText(app.getString(R.string.start_home_tab_book))
        tapText("Class feed")
        see("Snail race")
        see(app.getString(R.string.gather_string, "2", "3"))
        see("0/3") // seen by none of its three children's parents
        tapText("Snail race")
        assertTrue(waitForActivity(FeedActivity::class.java))
        tap("like_count")
        type("edit_text", "Who won?")
        tap("send")
        assertTrue(waitFor({ stored("Comment").any { it["content"].asString == "Who won?" } }))
        device.back()
        assertTrue(waitFor({ top() !is FeedActivity }))
        waitFor(ms = 1000) // the post's row takes a tap again a second after the last
        tapText("Snail race")
        assertTrue(waitForActivity(FeedActivity::class.java))
        see("Who won?")
        see(app.getString(R.string.comments_count, "1"))
        tap("image")
        assertTrue(waitForActivity(BrowserActivity::class.java))
        assertTrue(waitFor({ shown("mark") != null }))
    }

    /** J27: the last photo of a posted activity cannot be deleted in the browser. */
    @Test
    fun theLastPhotoOfAPostIsKeptInTheBrowser() {
        home()
        closeHomePopups()
        tapText("Class feed")
        see("Building blocks")
        tapText("Building blocks")
        assertTrue(waitFor({ shown("image") != null }))
        tap("image")
        assertTrue(waitForActivity(BrowserActivity::class.java))
        tap("action_delete")
        assertEquals(app.getString(R.string.cant_delete_last_media), toast())
        assertTrue(stored("Image").any { it.get("id").asString == "7002" })
    }

    /** J29: a recording for the explorer page is uploaded to OSS and handed back to the page, then two spoken comments. */
    @Test
    fun aRecordingIsUploadedForTheExplorerPage() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openAppInList("Cloud transcription")
        device.js("kid17_explorerResourceAudio", "{}")
        assertTrue(waitForActivity(ExplorerRecordActivity::class.java))
        val recorder = top()
        tap("iv_record_activity_record")
        waitFor(ms = 500)
        tap("iv_record_activity_record")
        tap("cb_stop_record")
        assertTrue(waitFor({ recorder.isFinishing }))
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).resultCode)
        val id = shadowOf(recorder).resultIntent.getStringExtra("audioRemoteId")
        assertTrue(stored("Audio").any { it.get("id").asString == id })
        // Then two spoken comments on the page, one after the other, each handed back to it.
        val page = shadowOf(top().findViewById<WebView>(R.id.web_view))
        repeat(2) {
            val before = page.lastLoadedUrl
            device.js("kid17_commentAudioRecord", """{"topic":"c1"}""")
            assertTrue(waitFor({ shown("tv_complete") != null }))
            waitFor(ms = 3500)
            tap("tv_complete")
            tap("ll_send")
            assertTrue(waitFor({ page.lastLoadedUrl != before && page.lastLoadedUrl.startsWith("javascript:kid17_audioRecordCallback") }))
        }
    }

    /**
     * J28: the preview and the player, opened by a page's media (a photo; a video, by its cover), and the trimmer of a
     * long video picked to publish, open with their files and their controls act (decoding video is beyond Robolectric).
     */
    @Test
    fun mediaScreensOpenWithTheirFiles() {
        openAppInList("Cloud transcription")
        val url = stored("Image", "7001").get("url").asString
        device.js("kid17_previewMedias", """[{"id":"7001","url":"$url","rotation":0}]""")
        assertTrue(waitForActivity(PreviewImageActivity::class.java))
        assertEquals(app.getString(R.string.browser_photo_index, 1, 1), (shown("nav_title") as TextView).text.toString())
        val preview = top()
        tap("nav_back")
        assertTrue(preview.isFinishing)

        device.js("kid17_previewMedias", """[{"id":"v1","url":"${System.getProperty("obviro.server")}/oss/kid17/prod/videos/v.mp4","cover":"$url"}]""")
        assertTrue(waitForActivity(PlayVideoActivity::class.java))
        val player = top()
        val time = { (shown("tv_time_current") as TextView).text.toString() }
        assertTrue(waitFor({ time() != "00:00" }, 3000))
        tap("iv_start_pause")
        val paused = time()
        waitFor(ms = 1500)
        assertEquals(paused, time())
        tap("exit_play")
        assertTrue(player.isFinishing)

        // Back home from the page (its guide video offered again, unless it was already offered twice), the chooser's class activity.
        device.back()
        assertTrue(waitForActivity(HomeActivity::class.java))
        waitFor({ device.dialogs().isNotEmpty() })
        closeHomePopups(required = false)
        openPublish("action_publish_feed")
        assertTrue(waitForActivity(MatisseActivity::class.java))
        tapText("long-clip.mp4")
        assertTrue(waitForActivity(CropVideoActivity::class.java))
        val trimmer = top()
        tap("back_activity_crop_video")
        assertTrue(trimmer.isFinishing)
    }

    /** J28: the long video picked for a class activity goes to the trimmer, which keeps its first 300 s, picture and sound. */
    @Test
    @Config(shadows = [DeviceMediaMetadataRetriever::class, DeviceMediaExtractor::class, DeviceMediaMuxer::class])
    fun aVideoIsTrimmedWithItsSound() {
        feedPicker()
        tapText("long-clip.mp4")
        assertTrue(waitForActivity(CropVideoActivity::class.java))
        see(app.getString(R.string.video_trim_part, "0:00", "5:00", "5:00"))
        tap("next_activity_crop_video")
        assertTrue(waitForActivity(PublishActivity::class.java))
        val kept = app.cacheDir.listFiles()!!.single { it.name.startsWith("trim_") }
        val extractor = MediaExtractor().apply { setDataSource(app, Uri.fromFile(kept), null) }
        val tracks = (0 until extractor.trackCount).map { extractor.getTrackFormat(it) }
        assertEquals(listOf("video/avc", MediaFormat.MIMETYPE_AUDIO_AAC), tracks.map { it.getString(MediaFormat.KEY_MIME) })
        tracks.forEach { assertEquals(300_000_000L, it.getLong(MediaFormat.KEY_DURATION)) }
    }
}
