/*
 * Makes the user upload an avatar and set a nickname before the screen can close. Tapping the
 * avatar opens a single-image picker once read-storage permission is held. The picked Uri is
 * cropped into a new square file in the external cache, after write permission is held. That file
 * is then uploaded through the presenter. The presenter answers every update through setUserInfo,
 * and isUploading tells an avatar-upload reply, which shows the new image and unlocks finishing,
 * from the reply to the finish button's name update, which closes the screen.
 */
package com.obviro.teacher.home.mine

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.obviro.library.ToastUtils
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.SizeFilterWithTextAndLetter
import com.obviro.teacher.components.utils.getRealPath
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

class UploadAvatarActivity : BaseMineActivity(), MineContract.IView {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UploadAvatarActivity::class.java))
        }
    }

    /**
     * checkNotNull throws IllegalStateException on first access if UserManager.userId is null. The
     * first access happens at upload or finish time, not in onCreate.
     */
    private val userId: String by lazy {
        checkNotNull(UserManager.userId)
    }

    /**
     * Set only after an upload reply arrives. The finish button refuses to submit until then.
     */
    private var hasSetAvatar = false
    /**
     * Set in handleCorp and cleared in setUserInfo, so exactly one reply after an upload is
     * treated as the avatar result.
     */
    private var isUploading = false
    private var selectUri: Uri? = null
    /**
     * Starts as Uri.EMPTY, and startCorp replaces it with the crop output file. handleCorp uploads
     * whatever path this holds.
     */
    private var avatarUri: Uri = Uri.EMPTY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.actiivty_upload_avatar)
        findViewById<EditText>(R.id.edit_name)?.setText(UserManager.nickName)
        // Puts the cursor after the prefilled name. A missing view or text gives position 0.
        findViewById<EditText>(R.id.edit_name)?.setSelection(findViewById<EditText>(R.id.edit_name)?.text?.length ?: 0)
        findViewById<ImageView>(R.id.user_avatar)?.setClick {
            chooseAvatar()
        }
        findViewById<TextView>(R.id.finish_setting)?.setClick {
            if (hasSetAvatar) {
                if (findViewById<EditText>(R.id.edit_name)?.text.isNullOrEmpty()) {
                    ToastUtils.toast(getString(R.string.hint_input_nick_not_null))
                } else {
                    // Only the third argument carries a value, the typed nickname.
                    presenter.updateInfo(userId, null, findViewById<EditText>(R.id.edit_name).text.toString(), null)
                }
            } else {
                ToastUtils.toast(getString(R.string.please_upload_avatar))
            }
        }
        findViewById<EditText>(R.id.edit_name)?.filters = arrayOf(SizeFilterWithTextAndLetter(14))
    }

    private fun handleCorp() {
        isUploading = true
        presenter.uploadAvatar(userId, avatarUri.getRealPath())
    }

    override fun setUserInfo(user: TeacherFragment) {
        super.setUserInfo(user)
        // A reply arriving while no upload is pending is taken as the result of the name update,
        // so the screen closes.
        if (isUploading) {
            val options = ImageOptions(user.avatarUrl(), placeholder = App.place_teacher_circle, circleCrop = true)
            findViewById<ImageView>(R.id.user_avatar)?.loadUrl(options)
            isUploading = false
            hasSetAvatar = true
        } else {
            finish()
        }
    }

    /**
     * EasyPermissions calls this method again when request 10101 is granted, so the picker opens
     * without a second tap.
     */
    @AfterPermissionGranted(10101)
    private fun chooseAvatar() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Picks exactly one image. Its result returns under request code 10101, the same
            // number as the permission request.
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
                .forResult(10101)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_read_storage), 10101, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or crop leaves all state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10101 -> {
                    obtainAvatar(data)
                }
                Crop.REQUEST_CROP -> {
                    handleCorp()
                }
                10102 -> {
                    handleCorp()
                }
            }
        }
    }

    private fun obtainAvatar(data: Intent?) {
        selectUri = data?.data
        // The first entry of Matisse's result list replaces the Uri taken from data.data.
        selectUri = Matisse.obtainResult(data)[0]
        if (selectUri != null) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startCorp()
            } else {
                EasyPermissions.requestPermissions(this, "", 10102, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    @AfterPermissionGranted(10102)
    private fun startCorp() {
        // Each crop gets a new file named by the current milliseconds, so earlier crops are not
        // overwritten.
        val file = File("${externalCacheDir?.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        val uri = Uri.fromFile(file)
        avatarUri = uri
        // The crop is a 1:1 square of at most 500 by 500 pixels. Its result arrives as
        // Crop.REQUEST_CROP, which then triggers the upload.
        Crop.of(selectUri, uri).withAspect(1, 1).withMaxSize(500, 500).asSquare().start(this)
    }

    // Back is disabled until the profile is completed
    override fun onBackPressed() {
    }
}
