package com.obviro.teacher

import android.webkit.WebView
import android.widget.TextView
import com.obviro.library.business.UserManager
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.widgets.CircleProgressBar
import com.obviro.teacher.components.utils.wxapi.WXMiniEntryActivity
import com.obviro.teacher.home.album.special.IdPhotoActivity
import com.obviro.teacher.home.book.evaluation.ThirdPartyInternalWebActivity
import com.obviro.teacher.home.cloudalbum.ConnectedCameraActivity
import com.obviro.teacher.home.cloudalbum.WifiActivity
import com.obviro.teacher.home.cloudtr.RtasrActivity
import com.obviro.teacher.publish.record.RecordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J38 third-party pages (voice transcription, cloud camera), J39 web pages with the JS bridge, WeChat mini programs. */
class WebTest : WorkbenchTest() {

    @Test
    fun aWebPagePlaysAVideoThroughTheBridge() {
        // the mine tab's Help
        home()
        closeHomePopups()
        tapText(app.getString(R.string.start_home_tab_mine))
        tap("mine_help_layout")
        assertTrue(waitForActivity(WebActivity::class.java))
        val url = System.getProperty("obviro.server") + "/mobile/#/help"
        assertEquals(url, shadowOf(top().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        callBridge("kid17_play_video", """{"url":"${System.getProperty("obviro.server")}/oss/kid17/seed/v.mp4"}""")
        assertTrue(waitForActivity(PlayVideoActivity::class.java))
    }

    @Test
    fun onlyTheHelpSitesPagesGetTheTeachersToken() {
        home()
        closeHomePopups()
        tapText(app.getString(R.string.start_home_tab_mine))
        tap("mine_help_layout")
        assertTrue(waitForActivity(WebActivity::class.java))
        val web = top().findViewById<WebView>(R.id.web_view)
        val help = shadowOf(web).lastLoadedUrl
        // a page of another site that Help links to finishes loading, then Help's own page
        web.loadUrl("https://news.example/article")
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertEquals(null, shadowOf(web).lastEvaluatedJavascript)
        web.loadUrl(help)
        shadowOf(web).webChromeClient.onProgressChanged(web, 100)
        assertTrue(shadowOf(web).lastEvaluatedJavascript.contains("Bearer ${UserManager.userToken}"))
    }

    @Test
    fun aWebPageOpensTheClassIdPhotos() {
        // the album tab's card opens its web page
        home()
        closeHomePopups()
        tapText(app.getString(R.string.start_home_tab_album))
        tap("cl_album_trigger")
        assertTrue(waitForActivity(WebActivity::class.java))
        callBridge("kid17_certificate_photo", "{}")
        assertTrue(waitForActivity(IdPhotoActivity::class.java))
        assertTrue(texts().toString(), waitFor({ "Xiaoming" in texts() }))
    }

    @Test
    fun aThirdPartyPageStartsAVoiceTranscription() {
        openAppInList("Cloud transcription")
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val page = shadowOf(top().findViewById<WebView>(R.id.web_view))
        callBridge("kid17_cloudTrRecord", """{"id":"c1","title":"Morning talk"}""")
        // The recording screen opens under the comment's title.
        assertTrue(waitForActivity(RtasrActivity::class.java))
        assertTrue("Morning talk" in texts())
        // Once the transcription service answers, recording starts by itself and the words heard come back.
        assertTrue(waitFor({ texts().any { it.contains("s of audio") } }))
        // Done ends the session and publishes the recording: its uploaded audio, the title and the words shown.
        val words = top().findViewById<TextView>(R.id.et_content).text.toString()
        tap("iv_complete")
        assertTrue(waitFor({ data().getAsJsonObject("transcription").entrySet().all { it.value.asString == "closed" } }))
        val published = { data().getAsJsonObject("rest").getAsJsonArray("POST /tr_topics/add_audio")?.single()?.asJsonObject }
        assertTrue(waitFor({ published() != null }))
        assertEquals("Morning talk", published()!!.get("audio_title").asString)
        assertEquals(words, published()!!.get("audio_content").asString)
        assertEquals("c1", published()!!.get("id").asString)
        assertTrue(waitFor({ toast() == app.getString(R.string.record_published) }))
        val audio = published()!!.get("audio_id").asString
        assertTrue(stored("Audio").any { it["id"].asString == audio })
        // Back on the page, it shows the new recording.
        assertTrue(waitFor({ page.lastLoadedUrl == "javascript:kid17_refreshPageCallback()" }))
    }

    @Test
    fun onlyTheThirdPartySitesPagesGetTheTeachersToken() {
        openAppInList("Cloud transcription")
        val web = top().findViewById<WebView>(R.id.web_view)
        val opened = shadowOf(web).lastLoadedUrl
        // a page of another site that the transcription page links to asks for the teacher, then its own page
        web.loadUrl("https://news.example/article")
        callBridge("kid17_webCreated", "{}")
        assertEquals("https://news.example/article", shadowOf(web).lastLoadedUrl)
        web.loadUrl(opened)
        callBridge("kid17_webCreated", "{}")
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("javascript:kid17_sendUserAuth("))
    }

    /** J38: a recording whose upload the page's expired token fails is discarded on leaving; the recorder opens again and uploads the next. */
    @Test
    fun theRecorderOpensAgainAfterAFailedUpload() {
        openAppInList("Cloud transcription")
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fun record(token: String, result: Int) {
            callBridge("kid17_jumpRecord", """{"accessKeyId":"STS.page","accessKeySecret":"page-secret","stsToken":"$token","filePath":"kid17/web/audios/","callbackUrl":"${System.getProperty("obviro.server")}/callback/oss-upload"}""")
            assertTrue(waitForActivity(RecordActivity::class.java))
            tap("iv_record_activity_record")
            waitFor(ms = 4000)
            tap("iv_record_activity_record")
            tap("cb_stop_record")
            assertTrue(waitFor({ toast() == app.getString(result) }))
        }
        record("page-sts-0999", R.string.upload_fail)
        device.back()
        tapText(app.getString(R.string.confirm))
        assertTrue(waitForActivity(ThirdPartyInternalWebActivity::class.java))
        record("page-sts-1001", R.string.upload_success)
        assertTrue(waitForActivity(ThirdPartyInternalWebActivity::class.java))
    }

    /** J38: a recording whose upload failed is sent again by Stop once the page's token is good, with its length. */
    @Test
    fun aRetriedRecordingKeepsItsLength() {
        openAppInList("Cloud transcription")
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        callBridge("kid17_jumpRecord", """{"accessKeyId":"STS.page","accessKeySecret":"page-secret","stsToken":"page-sts-0998","filePath":"kid17/web/audios/","callbackUrl":"${System.getProperty("obviro.server")}/callback/oss-upload"}""")
        assertTrue(waitForActivity(RecordActivity::class.java))
        tap("iv_record_activity_record")
        waitFor(ms = 4000)
        tap("iv_record_activity_record")
        tap("cb_stop_record")
        assertTrue(waitFor({ toast() == app.getString(R.string.upload_fail) }))
        data().getAsJsonObject("sts").add("page-sts-0998", data().getAsJsonObject("sts")["page-sts-1001"])
        tap("cb_stop_record")
        assertTrue(waitFor({ toast() == app.getString(R.string.upload_success) }))
        // milliseconds: the take of about 4 s, not 0
        assertTrue(stored("Audio").last().toString(), stored("Audio").last()["duration"].asLong >= 3000)
    }

    /** A page's recording exported from a server that sends no length: the download's ring still fills. */
    @Test
    fun anExportOfUnknownLengthFillsItsRing() {
        openAppInList("Cloud transcription")
        val server = MockWebServer().apply { enqueue(MockResponse().setChunkedBody("a".repeat(20000), 4096)); start() }
        callBridge("kid17_exportAudio", """{"url":"${server.url("/talk.mp3")}","name":"talk.mp3"}""")
        assertTrue(waitFor({ shown("progress_bar") != null }))
        val ring = shown("progress_bar")!!
        val progress = CircleProgressBar::class.java.getDeclaredField("progress").apply { isAccessible = true }
        assertTrue(waitFor({ progress.getInt(ring) == 100 }))
        server.shutdown()
    }

    /** The workbench's camera page scans a classroom camera's code for the class album; the phone joins the camera's Wi-Fi. */
    private fun scanCamera(type: String) {
        openAppInList("Cloud camera")
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        callBridge("kid17_cameraScan", """{"clazz_id":"3001","folder_id":""}""")
        assertTrue(waitFor({ shown("barcode_view") != null }))
        device.scan(System.getProperty("obviro.server") + "/camera?payload=kid17#CAM-3001#Sunflower camera#12345678#$type")
        tapText(app.getString(R.string.join))
        // the system's dialog for the camera's network: connect
        device.answerWifi(true)
    }

    @Test
    fun aScannedCameraOpensItsScreenForTheClassAlbumAndIsLinkedToIt() {
        scanCamera("1")
        assertTrue(waitForActivity(ConnectedCameraActivity::class.java))
        see(app.getString(R.string.camera_bind))
        // the camera answers with its own serial, the one on its code
        see("CAM-3001")
        tap("tv_bind")
        // The camera is told the class's album, then the cloud links the camera to the class.
        val binding = { data().getAsJsonObject("cameraBindings")?.getAsJsonObject("CAM-3001") }
        assertTrue(waitFor({ binding() != null }))
        assertEquals("3001", binding()!!.get("clazz_id").asString)
        assertEquals("2001:3001:1001:", data().getAsJsonObject("camera").get("userInfo").asString)
    }

    @Test
    fun leavingANewCamerasWifiFormHasTheCameraShowItsActivationCodeAgain() {
        scanCamera("0")
        assertTrue(waitForActivity(WifiActivity::class.java))
        assertTrue(shown("et_account") != null)
        device.back()
        assertTrue(waitFor({ data().getAsJsonObject("camera").get("showingQrcode")?.asBoolean == true }))
    }

    @Test
    fun aThirdPartyPageBindsTheClassCamera() {
        openAppInList("Cloud camera")
        callBridge("kid17_sjcamBindInfo", """{"clazz_id":"3001","folder_id":"f1"}""")
        // The camera is told whose it is (kindergarten:class:teacher:folder) and activated.
        assertTrue(waitFor({ data().getAsJsonObject("camera")?.get("activated")?.asString == "1" }))
        assertEquals("2001:3001:1001:f1", data().getAsJsonObject("camera").get("userInfo").asString)
    }

    @Test
    fun aMiniProgramEntryHandsOverToWeChatAndCloses() {
        // WeChat itself is not here: the workbench's mini program entry asks it to open the mini program, then closes.
        openAppInList("Mini program", WXMiniEntryActivity::class.java)
        val screen = top()
        assertTrue(waitFor({ screen.isFinishing }, 3000))
    }
}
