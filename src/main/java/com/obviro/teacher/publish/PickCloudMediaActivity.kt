/*
 * Runs a web-based cloud media picker inside a WebView and passes data between the page and native
 * code through a bridge object registered as "kid17". The page calls kid17_webCreated and gets the
 * user's auth data back through kid17_sendUserAuth. It then calls kid17_media_picker_init and
 * receives the id, type, limit and earlier cloud selection through
 * kid17_media_picker_init_callback. When it calls kid17_media_picker_confirm, the chosen items are
 * turned into Image/Video entries and stored in SpManager under the current kindId and clazzId,
 * and the activity finishes with RESULT_OK. The selection travels through SpManager, not through
 * the result intent, and the next init reads it back.
 */
package com.obviro.teacher.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.google.gson.Gson
import com.obviro.library.Prefs
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.CameraMedia
import com.obviro.teacher.components.data.CloudAlbumOssData
import com.obviro.teacher.components.data.CloudMediaItem
import com.obviro.teacher.components.data.Convert
import com.obviro.teacher.components.data.GrowthBookToWebData
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.data.fromCloud
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.network.UrlUtil
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.components.utils.getVersionCode
import com.obviro.teacher.components.utils.isSameSiteAs
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.activity_pick_cloud_media.*

class PickCloudMediaActivity : BaseActivity() {

    companion object {
        /**
         * The caller must handle onActivityResult for requestCode. The result carries no data
         * Intent, so the caller reads the picked media from SpManager.saveActivityPickCloudMedias'
         * storage. An id of -1 makes kid17_media_picker_init close the picker.
         */
        fun start(activity: Activity, id: Int, type: String, limit: Int, requestCode: Int) {
            val intent = Intent(activity, PickCloudMediaActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("limit", limit)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_cloud_media)

        // Every settings call is null-safe because the synthetic web_view reference is nullable
        // here.
        val mWebSettings = web_view?.settings
        mWebSettings?.javaScriptEnabled = true
        mWebSettings?.cacheMode = WebSettings.LOAD_DEFAULT
        mWebSettings?.setSupportZoom(true)
        mWebSettings?.setDisplayZoomControls(false)
        mWebSettings?.allowFileAccess = true
        mWebSettings?.defaultTextEncodingName = "utf-8"
        mWebSettings?.setAppCacheEnabled(false)
        mWebSettings?.domStorageEnabled = true
        // Compatibility mode lets the page load some insecure subresources, under the platform's
        // own rules, alongside secure ones.
        mWebSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        mWebSettings?.javaScriptCanOpenWindowsAutomatically = true
        mWebSettings?.pluginState = WebSettings.PluginState.ON

        // The title the page reports becomes the header text, after refreshTitle filters it.
        web_view?.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)

                refreshTitle(title)
            }
        })

        // Page scripts reach the methods of JSToAndroidInterface that carry @JavascriptInterface
        // under the global name "kid17". The interface is added before loadData, so the first page
        // load already sees it.
        web_view?.addJavascriptInterface(JSToAndroidInterface(), "kid17")
        // Passing true also removes disk cache files, so the picker page is fetched again rather
        // than served from an earlier cache.
        web_view?.clearCache(true)

        // The close button goes through onBackPressed, so it first steps back through the web
        // history and only then closes the activity.
        finish_page?.setClick { onBackPressed() }

        loadData()
    }

    // Null titles become empty text, and so do titles that UrlUtil.checkRegIsUrl matches as URLs,
    // so an address is never shown as the header.
    private fun refreshTitle(title: String?) {
        if (title != null && !UrlUtil.checkRegIsUrl(title)) {
            title_web?.text = title
        } else {
            title_web?.text = ""
        }
    }

    // Returns false when no picker URL is stored or the WebView has no current URL. Otherwise it
    // compares the two with isSameSiteAs. kid17_webCreated uses this check before it sends the
    // user token.
    private fun isPickerPage(): Boolean {
        val pickerUrl = Prefs.getString(DocumentEnum.CAMERA_MEDIA_PICKER.toString()) ?: return false
        val currentUrl = web_view?.url ?: return false
        return pickerUrl.isSameSiteAs(currentUrl)
    }

    // If Prefs holds no picker URL, nothing is loaded and the page stays blank, leaving only the
    // close button.
    private fun loadData() {
        val url = Prefs.getString(DocumentEnum.CAMERA_MEDIA_PICKER.toString())
        url?.let {
            web_view?.loadUrl(url)
        }
    }

    // Walks back through the WebView history first, so each back press undoes one page before the
    // activity is closed.
    override fun onBackPressed() {
        if (web_view?.canGoBack() == true) {
            web_view?.goBack()
        } else
            super.onBackPressed()
    }

    // Declared inner so the bridge methods can reach intent, web_view, finish and setResult.
    // Bridge calls arrive on a WebView background thread, which is why the first two methods post
    // their work to the view's UI thread.
    inner class JSToAndroidInterface {
        @JavascriptInterface
        fun kid17_webCreated(jsonData: String) {
            web_view?.post {
                // The auth data is sent only while the WebView is on the same site as the stored
                // picker URL.
                if (!isPickerPage()) {
                    return@post
                }
                val userToken = UserManager.userToken
                val kindId = UserManager.kindId ?: ""
                val userId = UserManager.userId
                val classId = UserManager.clazzId ?: ""
                val gradeId = UserManager.gradeId ?: ""
                val yearId = UserManager.termId ?: ""
                val typeId = UserManager.kindLoginRole ?: ""
                val versionCode = App.instance.getVersionCode()
                // Arguments are positional, and any null id becomes an empty string. termId fills
                // two slots, "tapp" is fixed, and "${0}" yields the text "0".
                val growthBookToWebData = GrowthBookToWebData(
                    userToken ?: "", "$kindId", userId ?: "",
                    "$classId", "$gradeId", "$yearId", "tapp",
                    "$versionCode", "$yearId", "", "$typeId", "${0}"
                )
                val mGson = Gson()
                val growthBookToWebDataParams = mGson.toJson(growthBookToWebData)
                // The JSON object is inserted as a literal argument in the javascript: URL, so the
                // page function receives it as an object rather than as a string.
                web_view?.loadUrl("javascript:kid17_sendUserAuth($growthBookToWebDataParams)")
            }
        }

        @JavascriptInterface
        fun kid17_media_picker_init(jsonData: String) {
            web_view?.post {
                // If "limit" is missing it defaults to 1, while a missing id or type ends the
                // picker below.
                val id = intent.getIntExtra("id", -1)
                val mediaType = intent.getStringExtra("type")
                val limit = intent.getIntExtra("limit", 1)

                // finish() without setResult makes the caller see RESULT_CANCELED.
                if (id == -1 || mediaType == null) {
                    finish()
                    return@post
                }

                val cloudMediaInitList = arrayListOf<CloudMediaItem>()

                // Hand the previously selected cloud media back to the web picker
                val medias = SpManager.getCurrentSelectedActivityMedias(
                    UserManager.kindId ?: "",
                    UserManager.clazzId ?: ""
                )
                // The stored selection is consumed here. Only kid17_media_picker_confirm writes a
                // new one for this kindId/clazzId pair.
                SpManager.deleteCurrentSelectedMedias(
                    UserManager.kindId ?: "",
                    UserManager.clazzId ?: ""
                )
                medias?.let {
                    // Only items where fromCloud() holds are sent back to the page; other stored
                    // media are left out of the init list.
                    val selectedMedias = it.filter { image ->
                        image.fromCloud()
                    }

                    // Video covers take their data from image.video. cloudType "video" uses the
                    // flat constructor and "range" uses the nested CameraMedia/Convert form. Any
                    // other cloudType adds nothing.
                    selectedMedias.forEach { image ->
                        if (image.isVideoCover) {
                            val video = image.video
                            val videoCoverCloudInfo = video?.cloudOssInfo
                            if (video?.cloudType == "video") {
                                // Positional order is id, url, happened_at, bucket, uri, size,
                                // width, height, duration, rotation, type, sn. A null cloudId
                                // becomes a null id.
                                val cloudMediaItem = CloudMediaItem(
                                    video.cloudId?.toInt(),
                                    video.path,
                                    videoCoverCloudInfo?.happened_at,
                                    videoCoverCloudInfo?.bucket,
                                    videoCoverCloudInfo?.uri,
                                    videoCoverCloudInfo?.size,
                                    videoCoverCloudInfo?.width,
                                    videoCoverCloudInfo?.height,
                                    video.duration,
                                    image.rotation.toInt(),
                                    video.cloudType,
                                    videoCoverCloudInfo?.sn
                                )

                                cloudMediaInitList.add(cloudMediaItem)
                            } else if (video?.cloudType == "range") {
                                // In the nested form, dimensions sit in cameraMedia and storage
                                // fields in convert, with the video path as convert.url. This
                                // mirrors how the confirm step reads a "range" item.
                                cloudMediaInitList.add(
                                    CloudMediaItem(
                                        markType = video.cloudType,
                                        cameraMedia = CameraMedia(
                                            width = videoCoverCloudInfo?.width ?: 0,
                                            height = videoCoverCloudInfo?.height ?: 0
                                        ),
                                        convert = Convert(
                                            bucket = videoCoverCloudInfo?.bucket ?: "",
                                            uri = videoCoverCloudInfo?.uri ?: "",
                                            size = videoCoverCloudInfo?.size ?: 0,
                                            url = video.path ?: ""
                                        ),
                                        id = video.cloudId?.toInt(),
                                        createdAt = videoCoverCloudInfo?.happened_at
                                    )
                                )
                            }
                        } else {
                            val imageCloudInfo = image.cloudOssInfo
                            // Images follow the same pattern: "image" is flat with duration 0, and
                            // "point" uses the nested form.
                            if (image.cloudType == "image") {
                                val cloudMediaItem = CloudMediaItem(
                                    image.cloudId?.toInt(),
                                    image.path,
                                    imageCloudInfo?.happened_at,
                                    imageCloudInfo?.bucket,
                                    imageCloudInfo?.uri,
                                    imageCloudInfo?.size,
                                    imageCloudInfo?.width,
                                    imageCloudInfo?.height,
                                    0,
                                    image.rotation.toInt(),
                                    image.cloudType,
                                    imageCloudInfo?.sn
                                )

                                cloudMediaInitList.add(cloudMediaItem)
                            } else if (image.cloudType == "point") {
                                cloudMediaInitList.add(
                                    CloudMediaItem(
                                        markType = image.cloudType,
                                        cameraMedia = CameraMedia(
                                            width = imageCloudInfo?.width ?: 0,
                                            height = imageCloudInfo?.height ?: 0
                                        ),
                                        convert = Convert(
                                            bucket = imageCloudInfo?.bucket ?: "",
                                            uri = imageCloudInfo?.uri ?: "",
                                            size = imageCloudInfo?.size ?: 0,
                                            url = image.path
                                        ),
                                        id = image.cloudId?.toInt(),
                                        createdAt = imageCloudInfo?.happened_at
                                    )
                                )
                            }
                        }
                    }
                }

                // The non-null assertion holds because a null mediaType already finished the
                // activity and returned above.
                val cloudAlbumInitClass =
                    CloudAlbumInitClass(id, mediaType!!, limit, cloudMediaInitList)
                val mGson = Gson()
                val cloudAlbumInitParams = mGson.toJson(cloudAlbumInitClass)
                web_view?.loadUrl("javascript:kid17_media_picker_init_callback($cloudAlbumInitParams)")
            }
        }

        /**
         * Unlike the two methods above, this runs directly on the bridge thread without
         * web_view.post, including the SpManager write, setResult and finish.
         */
        @JavascriptInterface
        fun kid17_media_picker_confirm(jsonData: String) {
            // Only the "list" entry is used. Its parsed value is serialized again with toString
            // and then parsed by Gson into CloudMediaItem objects.
            val map = JsonToMapList.getMap(jsonData)
            val listJson = map?.get("list")

            val mGson = Gson()
            val items = mGson.fromJson(listJson.toString(), Array<CloudMediaItem>::class.java)
            val list = items.toList()

            val imageList = arrayListOf<Image>()

            // markType is checked before mediaType, so an item that has a markType of "point",
            // "image" or "range" never reaches the flat mediaType branches. Items that match no
            // branch are dropped.
            list.forEach {
                if (it.markType == "point") {
                    val cloudAlbumOssData = CloudAlbumOssData(
                        it.sn ?: "",
                        it.convert?.bucket ?: "",
                        it.convert?.uri ?: "",
                        it.convert?.size ?: 0,
                        it.cameraMedia?.width ?: 0,
                        it.cameraMedia?.height ?: 0,
                        markType = 1,
                        happenedAt = it.createdAt ?: ""
                    )

                    // it?.id.toString() turns a missing id into the text "null" instead of
                    // failing.
                    val image = Image(
                        "",
                        path = it.convert?.url ?: "",
                        cloudId = it?.id.toString(),
                        cloudType = it.markType,
                        cloudOssInfo = cloudAlbumOssData
                    )

                    imageList.add(image)
                } else if (it.markType == "image") {
                    // Unlike "point", the storage fields and url of a marked "image" come from
                    // cameraMedia, not convert, while markType 1 is kept.
                    val cloudAlbumOssData = CloudAlbumOssData(
                        it.sn ?: "",
                        it.cameraMedia?.bucket ?: "",
                        it.cameraMedia?.uri ?: "",
                        it.cameraMedia?.size ?: 0,
                        it.cameraMedia?.width ?: 0,
                        it.cameraMedia?.height ?: 0,
                        markType = 1,
                        happenedAt = it.createdAt ?: ""
                    )

                    val image = Image(
                        "",
                        path = it.cameraMedia?.url ?: "",
                        cloudId = it?.id.toString(),
                        cloudType = it.markType,
                        cloudOssInfo = cloudAlbumOssData
                    )

                    imageList.add(image)
                } else if (it.markType == "range") {
                    // For "range" the storage fields come from convert and the dimensions from
                    // cameraMedia. markType 3 marks video, as in the flat "video" branch.
                    val cloudAlbumOssData = CloudAlbumOssData(
                        it.sn ?: "",
                        it.convert?.bucket ?: "",
                        it.convert?.uri ?: "",
                        it.convert?.size ?: 0,
                        it.cameraMedia?.width ?: 0,
                        it.cameraMedia?.height ?: 0,
                        markType = 3,
                        happenedAt = it.createdAt ?: ""
                    )

                    // OSS snapshot of the first second serves as the video cover
                    val videoUrl = "${it.convert?.url}?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,q_m_fast,ar_auto"

                    val video = Video(
                        "",
                        path = it.convert?.url ?: "",
                        cloudId = it?.id.toString(),
                        cloudType = it.markType,
                        cloudOssInfo = cloudAlbumOssData
                    )

                    // The cover Image wraps the Video with isVideoCover set. This is the shape
                    // kid17_media_picker_init reads back through image.video on the next opening.
                    val image = Image(
                        "",
                        path = videoUrl,
                        isVideoCover = true,
                        video = video
                    )

                    imageList.add(image)
                } else if (it.mediaType == "image") {
                    // Unmarked items use the flat fields, and cloudType is set from mediaType, so
                    // the next init takes its flat "image" branch.
                    val cloudAlbumOssData = CloudAlbumOssData(
                        it.sn ?: "",
                        it.bucket ?: "",
                        it.uri ?: "",
                        it.size ?: 0,
                        it.width ?: 0,
                        it.height ?: 0,
                        markType = 1,
                        happenedAt = it.happenedAt ?: ""
                    )

                    val image = Image(
                        "",
                        path = it.url ?: "",
                        cloudId = it?.id.toString(),
                        cloudType = it.mediaType,
                        cloudOssInfo = cloudAlbumOssData
                    )

                    imageList.add(image)
                } else if (it.mediaType == "video") {
                    val cloudAlbumOssData = CloudAlbumOssData(
                        it.sn ?: "",
                        it.bucket ?: "",
                        it.uri ?: "",
                        it.size ?: 0,
                        it.width ?: 0,
                        it.height ?: 0,
                        markType = 3,
                        happenedAt = it.happenedAt ?: ""
                    )

                    // The flat url gets the same snapshot suffix as the marked "range" branch to
                    // build the cover.
                    val videoUrl =
                        "${it.url}?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,q_m_fast,ar_auto"

                    val video = Video(
                        "",
                        path = it.url ?: "",
                        cloudId = it?.id.toString(),
                        cloudType = it.mediaType,
                        cloudOssInfo = cloudAlbumOssData
                    )

                    val image = Image(
                        "",
                        path = videoUrl,
                        isVideoCover = true,
                        video = video
                    )

                    imageList.add(image)
                }
            }

            // The store uses the same kindId/clazzId keys that kid17_media_picker_init reads and
            // clears, which closes the round trip between the two calls.
            SpManager.saveActivityPickCloudMedias(
                UserManager.kindId ?: "",
                UserManager.clazzId ?: "",
                imageList
            )

            // No data Intent is attached, because the caller reads the selection from SpManager.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The synthetic reference can be null, so the WebView is destroyed only when it exists,
        // after the activity's own teardown.
        if (web_view != null) {
            web_view.destroy()
        }
    }
}
