/*
 * Screen where the user writes a notice title and content, attaches up to three JPEG or PNG images
 * and sends them through the presenter from PublishPresenter.getInstance(). On create, the
 * activity binds itself as the presenter's view, asks for the children of the stored user id and
 * passes them, with the shared images list, to CollectCenter. Images are picked in Matisse once
 * storage permission is held, and each pick is merged into images by comparing URI strings with
 * Image.path. A publish tap sets isWaiting until publishFinish either closes the screen with
 * RESULT_OK or shows the failure tip.
 */
package com.bridelin.teacher.publish

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.bridelin.teacher.R
import com.bridelin.teacher.api.ChildrenQuery
import com.bridelin.teacher.browser.CollectCenter
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.utils.DensityUtil
import com.bridelin.teacher.compontents.utils.GlideLoader
import com.bridelin.teacher.compontents.utils.Position
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.utils.setCustomDrawable
import com.bridelin.teacher.compontents.widgets.PublishOptionsView
import com.bridelin.teacher.compontents.widgets.SquareImageView
import com.bridelin.teacher.compontents.widgets.dialogs.ConfirmDialog
import com.bridelin.teacher.compontents.widgets.dialogs.ProgressDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PublishNoticeActivity : BaseActivity(), PublishContract.View {

    override lateinit var presenter: PublishContract.Presenter
    override var isActive = false
    /**
     * Set true when a publish starts and cleared only in publishFinish, so taps in between send
     * nothing.
     */
    override var isWaiting = false
    private var loadingDialog: Dialog? = null
    private lateinit var imageAdapter: PublishImageAdapter

    /**
     * The attached images in display order; this same list object is given to the adapter, the
     * presenter and CollectCenter.
     */
    private var images = ArrayList<Image>()
    /**
     * Last Matisse selection, passed back as selectedUris so the picker reopens with the current
     * choices ticked.
     */
    private var uriList = ArrayList<Uri>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_notice)
        initPresenter()
        initView()
    }

    private fun initView() {
        loadingDialog = ProgressDialog(this).builder.init().build()

        val dp = DensityUtil.dip2px(16F)
        findViewById<TextView>(R.id.tip_publish_fail).setCustomDrawable(R.mipmap.ic_waring_white, Position.LEFT, dp, dp)

        imageAdapter = PublishImageAdapter(this, 3)
        findViewById<RecyclerView>(R.id.photo_list_notice).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.photo_list_notice).adapter = imageAdapter

        findViewById<SquareImageView>(R.id.nav_icon_publish_notice).setOnClickListener {
            // Exits without asking only when both trimmed fields are blank; attached images alone
            // do not trigger the confirmation.
            if (findViewById<EditText>(R.id.publish_notice_title).text.trim().isEmpty() &&
                findViewById<EditText>(R.id.publish_notice_content).text.trim().isEmpty()) {
                finish()
                return@setOnClickListener
            }
            ConfirmDialog(this).builder
                .setTitle(getString(R.string.exit_edit_publish))
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog?.dismiss()
                    finish()
                }
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(true)
                .show()
        }

        findViewById<TextView>(R.id.publish_action_notice).setOnClickListener {
            val content = findViewById<EditText>(R.id.publish_notice_content).text.trim()
            // Content or at least one image is required. A title alone is not enough, so title "x"
            // with empty content and no images only shows the toast.
            if (content.isEmpty() && images.size == 0) {
                ToastUtils.toast(getString(R.string.publish_notice_tip))
                return@setOnClickListener
            }
            if (isWaiting) return@setOnClickListener

            isWaiting = true
            // This progress dialog is dismissed from onComplete whatever the result, while success
            // or failure handling happens in publishFinish.
            val dialog = ProgressDialog(this)
                .builder
                .init()
                .showProgress()
            // Sends the untrimmed text, although the check above used trimmed content.
            presenter.publishNotice(
                    findViewById<EditText>(R.id.publish_notice_title).text.toString(),
                    findViewById<EditText>(R.id.publish_notice_content).text.toString(),
                    images,
                    object : DataListener<Boolean>{
                        override fun onComplete(result: Boolean) {
                            dialog.dismiss()
                        }
            })
        }

        // Any touch on the scroll area hides the failure tip, and returning false leaves the touch
        // to the scroll view.
        findViewById<NestedScrollView>(R.id.content_scroll).setOnTouchListener { _, _ ->
            if (findViewById<TextView>(R.id.tip_publish_fail).visibility == View.VISIBLE) {
                findViewById<TextView>(R.id.tip_publish_fail).visibility = View.GONE
            }
            false
        }
    }

    private fun initPresenter() {
        presenter = PublishPresenter.getInstance()
        presenter.setView(this)
        presenter.getChildren(Prefs.getString("user_id"), object : DataListener<List<Any>>{
            override fun onComplete(result: List<Any>) {
                val children = ArrayList<Child>()
                // Keeps only ChildrenQuery.child entries, and null avatar, name or number become
                // empty strings.
                result.filterIsInstance<ChildrenQuery.child>().forEach {
                    it.fragments().childFragment().run {
                        children.add(Child(this.id(), this.avatar() ?: "", this.name() ?: "", this.number() ?: ""))
                    }
                }
                CollectCenter.getCleanInstance(children, images) {
                }
            }
        })
        findViewById<PublishOptionsView>(R.id.publish_options_notice).setPresenter(presenter)
    }

    override fun onRefresh(refreshing: Boolean) {}

    override fun onResume() {
        super.onResume()
        // Binds the view again on each resume, not only in initPresenter.
        presenter.setView(this)
        findViewById<PublishOptionsView>(R.id.publish_options_notice).onResume()
    }

    override fun publishFinish(result: Boolean) {
        // Views and activity state are changed on the UI thread whichever thread calls this.
        runOnUiThread {
            isWaiting = false
            if (result) {
                setResult(RESULT_OK)
                finish()
            } else {
                findViewById<TextView>(R.id.tip_publish_fail).visibility = View.VISIBLE
            }
        }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {

            Events.CHOOSE_IMAGE_PUBLISH -> chooseImage()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick returns early, so images and uriList stay as they were.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {

            CHOOSE_IMAGE -> obtainImage(data)

        }
    }

    private fun obtainImage(data: Intent?) {
        uriList = Matisse.obtainResult(data) as ArrayList<Uri>
        // 找出列表中已经不在选择结果里的图片
        val invalid = ArrayList<Image>()
        // Reconciles old and new picks. With images [a, b] and selection [b, c], a is removed, b
        // keeps its existing Image object and c is appended, giving [b, c].
        images.forEach { image ->
            uriList.find { it.toString() == image.path }?.run {
            } ?: invalid.add(image)
        }
        // 从列表中删除已经无效的图片
        images.removeAll(invalid)
        // 找出列表中还没有的图片
        uriList.forEach { uri ->
            images.find { it.path == uri.toString() }?.run {
            } ?: images.add(Image("", uri.toString(), 0F))
        }

        // Pushes the merged list to the grid after both the removal and the append steps.
        imageAdapter.setItems(images)
    }

    /**
     * Ties this method to request code CHOOSE_IMAGE so EasyPermissions can run it again once the
     * permission is granted; the same code also identifies the picker result in onActivityResult.
     */
    @AfterPermissionGranted(CHOOSE_IMAGE)
    private fun chooseImage() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .groupByDate(true)
                    .countable(false)
                    .maxSelectable(3)
                    .spanCount(4)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .theme(R.style.Matisse)
                    .selectedUris(uriList)
                    .thumbnailScale(0.55F)
                    .imageEngine(GlideLoader())
                    .forResult(CHOOSE_IMAGE)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_read_storage),
                    CHOOSE_IMAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the presenter when this screen is destroyed.
        presenter.reset()
    }

    companion object {
        const val CHOOSE_IMAGE = 31101

        /**
         * Starts for a result, so the caller receives RESULT_OK under its own requestCode after a
         * successful publish.
         */
        fun actionStart(context: Activity, requestCode: Int) {
            context.startActivityForResult(Intent(context, PublishNoticeActivity::class.java), requestCode)
        }
    }

}
