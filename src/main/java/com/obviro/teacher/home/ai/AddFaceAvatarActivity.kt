/*
 * Lets the user photograph or pick a face image for a student, crops it to a square, uploads it
 * for face detection and then opens a confirmation screen. Control runs from the camera or gallery
 * button, through an EasyPermissions check and an external activity, to onActivityResult, then
 * startCorp, the Crop activity and handleCorp, which calls the presenter. The presenter answers
 * through onRefresh, onAvatarId, onDetectFace, onCreateImage and onUpdateImage. selectUri holds
 * the source image, avatarUri the cropped file and avatarId the presenter's id, and the next step
 * needs all of them. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.obviro.teacher.home.ai

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.obviro.library.Prefs
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.getRealPath
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.widgets.VerticalImageSpan
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import java.io.File

import kotlinx.android.synthetic.main.activity_add_face_avatar.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class AddFaceAvatarActivity : BaseActivity(), FacebodyContract.View {
    companion object {
        /**
         * The extra keys here must match the ones read in onCreate and initView. A blank or absent
         * studentAiImageRpsId later selects the "add" title, any other value the "update" title.
         */
        fun start(
            context: Context,
            studentId: String,
            studentName: String,
            avatarUrl: String? = null,
            studentAiImageRpsId: String? = null
        ) {
            val intent = Intent(context, AddFaceAvatarActivity::class.java)
            intent.putExtra("studentId", studentId)
            intent.putExtra("studentName", studentName)
            intent.putExtra("avatarUrl", avatarUrl)
            intent.putExtra("studentAiImageRpsId", studentAiImageRpsId)
            context.startActivity(intent)
        }

        const val CAMERA_REQUEST_CODE = 30101
        const val PICTURE_REQUEST_CODE = 30102
        const val PERMISSION_CAMERA = 40311
        const val PERMISSION_STORAGE = 40312
    }

    /**
     * Created on first use, which is attachView in onCreate.
     */
    private val mPresenter by lazy { FacebodyPresenter(FacebodyModel) }
    /**
     * Source image for cropping: the camera output URI set before launch, or the first gallery
     * pick.
     */
    private var selectUri: Uri? = null
    /**
     * Stays Uri.EMPTY, whose path is null, until startCorp points it at the crop output file, so
     * the tv_next guard fails before a crop.
     */
    private var avatarUri: Uri = Uri.EMPTY
    /**
     * Built on first show and nulled on dismiss, so each loading cycle gets a new dialog.
     */
    private var mProgress: Dialog? = null
    private var studentId: String? = null
    private var studentName: String? = null
    private var studentAiImageRpsId: String? = null
    /**
     * Filled by onAvatarId after an upload; stays null until then.
     */
    private var avatarId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_add_face_avatar)
        // Attached before any presenter call, so callbacks can reach this view.
        mPresenter.attachView(this)
        studentId = intent.getStringExtra("studentId")
        studentName = intent.getStringExtra("studentName")
        studentAiImageRpsId = intent.getStringExtra("studentAiImageRpsId")
        initView()
        initListener()
    }

    private fun initView() {
        if (studentAiImageRpsId.isNullOrBlank()) {
            tv_title.text = getString(R.string.add_face_avatar)
        } else {
            tv_title.text = getString(R.string.update_face_avatar)
        }
        tv_name.text = studentName
        // Two spaces are appended so the last one can be replaced by the icon span. For the tip
        // "abc" the text is 5 chars and the span covers index 4 to 5, leaving one space before the
        // icon.
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.upload_mini_tips) + "  ")
        val drawable: Drawable? = ContextCompat.getDrawable(
            this,
            R.drawable.ic_question_stroke
        )
        // Bounds are set to an 11dp square because an image span draws a drawable at its bounds.
        drawable?.setBounds(0, 0, DensityUtil.dip2px(11f), DensityUtil.dip2px(11f))
        drawable?.setTint(ContextCompat.getColor(this, R.color.color_3d3d3d))
        spannableStringBuilder.setSpan(
            drawable?.let {
                VerticalImageSpan(
                    it
                )
            },
            spannableStringBuilder.length - 1,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_tips.text = spannableStringBuilder

        // A non-blank existing avatar is shown until a new crop replaces it.
        intent.getStringExtra("avatarUrl")?.apply {
            if (this.isNotBlank()) {
                iv_avatar.loadUrl(
                    ImageOptions(this)
                )
            }
        }
    }

    private fun initListener() {
        finish_page.setClick { finish() }
        tv_camera.setClick {
            takeCamera()
        }
        tv_choose.setClick {
            takePicture()
        }
        cl_tips.setClick {
            WebActivity.start(this, Prefs.getString(DocumentEnum.AI_SEARCH_FACE_UPLOAD_TIPS.toString()))
        }
        // Returns to the capture state: hides next and reupload and shows the camera and gallery
        // buttons again.
        tv_reupload.setClick {
            tv_reupload.visibility = View.GONE
            tv_next.visibility = View.GONE
            tv_camera.visibility = View.VISIBLE
            tv_choose.visibility = View.VISIBLE
        }
        tv_next.setClick {
            // All four values must be present. avatarUri.path is null until a crop, and avatarId
            // is null until the presenter reports it.
            if (studentId != null && studentName != null && avatarUri.path != null && avatarId != null) {
                AddFaceConfirmActivity.start(this, studentId!!, studentName!!, avatarUri.path!!, avatarId!!, studentAiImageRpsId)
            }
        }
    }

    @AfterPermissionGranted(PERMISSION_CAMERA)
    private fun takeCamera() {
        // Storage access is requested with the camera because the photo is written to a file.
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (EasyPermissions.hasPermissions(this, *perms)) {
            val tomeraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            selectUri = getDestinationUri()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                selectUri = FileProvider.getUriForFile(
                    this,
                    "com.bridelin.teacher.fileProvider",
                    File(selectUri!!.path!!)
                )
            }
            tomeraIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectUri!!)
            startActivityForResult(tomeraIntent, CAMERA_REQUEST_CODE)
        } else {
            // After the user grants access, the annotation runs this method again and the capture
            // starts.
            EasyPermissions.requestPermissions(
                this, getString(R.string.need_camera_pemission),
                PERMISSION_CAMERA, *perms
            )
        }
    }

    /**
     * Names the file by the current millis, "<millis>.jpg", so each shot gets a new name.
     */
    private fun getDestinationUri(): Uri {
        return Uri.fromFile(
            File(
                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                String.format("%s.jpg", System.currentTimeMillis())
            )
        )
    }

    @AfterPermissionGranted(PERMISSION_STORAGE)
    private fun takePicture() {
        val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!EasyPermissions.hasPermissions(this, *perms)) {
            EasyPermissions.requestPermissions(
                this, getString(R.string.need_read_storage),
                PERMISSION_STORAGE, *perms
            )
        } else {
            // Single-image picker: images only, one selection, portrait, four columns, Glide
            // thumbnails at 0.55 scale.
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .hideCheckViewOnSingleMode(true)
                .groupByDate(true)
                .spanCount(4)
                .theme(R.style.Matisse)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.55f)
                .imageEngine(GlideLoader())
                .forResult(PICTURE_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored and the current UI state is kept.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // avatarUri already points at the crop output set in startCorp.
                Crop.REQUEST_CROP -> {
                    handleCorp()
                }
                PICTURE_REQUEST_CODE -> {
                    // Only the first picked item is used; maxSelectable(1) allows no more.
                    selectUri = Matisse.obtainResult(data)[0]
                    if (selectUri != null) {
                        startCorp()
                    }
                }
                CAMERA_REQUEST_CODE -> {
                    // The camera returns no URI in data; the image is at the selectUri set before
                    // launch.
                    if (selectUri != null) {
                        startCorp()
                    }
                }
            }
        }
    }

    private fun startCorp() {
        // A new cache file named by millis. Any existing file of that name is deleted and an empty
        // one created, so the crop always writes to a fresh file.
        val cacheBitmapFile =
            File("${externalCacheDir?.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg")
        if (cacheBitmapFile.exists()) {
            cacheBitmapFile.delete()
        }
        cacheBitmapFile.createNewFile()
        avatarUri = Uri.fromFile(cacheBitmapFile)
        // Crops to a 1:1 square of at most 500x500. The result returns with Crop.REQUEST_CROP.
        Crop.of(selectUri, avatarUri).withAspect(1, 1)
            .withMaxSize(500, 500).asSquare().start(this)
    }

    private fun handleCorp() {
        // Shows the cropped file at once, then uploads it under the current user id. checkNotNull
        // throws if no user id is set.
        iv_avatar.loadUrl(
            ImageOptions(avatarUri.path)
        )
        mPresenter.uploadAvatar(checkNotNull(UserManager.userId), avatarUri.getRealPath())
        // Scanning state: shows the animation and hides the controls until onDetectFace reports.
        iv_gif_scan.visibility = View.VISIBLE
        iv_warning.visibility = View.GONE
        ll_controler.visibility = View.GONE
        mask_view.visibility = View.GONE
        tv_result.text = getString(R.string.face_detection_progress)
        tv_result.setTextColor(ContextCompat.getColor(this, R.color.color_797979))
    }

    /**
     * Shows a progress dialog while refreshing is true and dismisses it when false.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            if (mProgress == null) {
                mProgress = ProgressDialog(this).builder.init().build()
            }
            mProgress?.show()
        } else {
            mProgress?.dismiss()
            mProgress = null
        }
    }

    override fun onAvatarId(avatarId: String?) {
        this.avatarId = avatarId
    }

    override fun onDetectFace(code: Int?, message: String?) {
        // Success needs both code 200 and the exact message "ok". Anything else shows the server
        // message in red and offers capture again.
        if (code != 200 || message != "ok") {
            tv_result.text = message
            tv_result.setTextColor(ContextCompat.getColor(this, R.color.color_FF3B30))
            iv_gif_scan.visibility = View.GONE
            iv_warning.visibility = View.VISIBLE
            ll_controler.visibility = View.VISIBLE
            tv_next.visibility = View.GONE
            tv_reupload.visibility = View.GONE
            tv_camera.visibility = View.VISIBLE
            tv_choose.visibility = View.VISIBLE
            mask_view.visibility = View.VISIBLE
        } else {
            // On success it offers next and reupload in place of the capture buttons.
            tv_result.text = ""
            iv_gif_scan.visibility = View.GONE
            iv_warning.visibility = View.GONE
            ll_controler.visibility = View.VISIBLE
            tv_next.visibility = View.VISIBLE
            tv_reupload.visibility = View.VISIBLE
            tv_camera.visibility = View.GONE
            tv_choose.visibility = View.GONE
            mask_view.visibility = View.GONE
        }
    }

    override fun onCreateImage(data: Boolean) {
        // 3000124: refresh event for the AI child list
        val message: Message = Message.obtain(null, Events.REFRESH_AI_CHILD_LIST)
        EventManager.publishEvent(message)
        finish()
    }

    override fun onUpdateImage(data: Boolean) {
        val message: Message = Message.obtain(null, Events.REFRESH_AI_CHILD_LIST)
        // After an update the event carries the cropped file's path so listeners can show it.
        message.obj = avatarUri.path
        EventManager.publishEvent(message)
        finish()
    }

    override fun onNewEvent(msg: Message) {
        // A refresh published elsewhere closes this screen too.
        if (msg.what == Events.REFRESH_AI_CHILD_LIST) {
            finish()
        }
    }

    override fun onDestroy() {
        // The presenter is detached so later callbacks do not touch destroyed views.
        super.onDestroy()
        mPresenter.detachView()
    }
}
