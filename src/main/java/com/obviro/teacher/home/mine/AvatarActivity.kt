/*
 * Lets the signed-in teacher replace or save their avatar. The options menu either downloads the
 * current avatar URL to storage or opens a single-image picker. A picked image is cropped to a
 * 500x500 square in the external cache directory, and that file's path is uploaded through the
 * shared presenter. Each step first asks for storage permissions through EasyPermissions, and the
 * methods marked with a request code are run again by that library once the permissions are
 * granted, so the flow resumes without another tap. The picked source Uri and the crop target Uri
 * are kept in fields between the pick, crop and upload steps, which run in that order.
 */
package com.obviro.teacher.home.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.DialogFragment
import com.obviro.library.ToastUtils
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.getRealPath
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File
import kotlinx.android.synthetic.main.activity_avatar.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class AvatarActivity : BaseMineActivity() {

    companion object {

        /**
         * Opens this screen for a result under the caller's requestCode, passing the avatar URL as
         * the "avatar" extra.
         */
        fun start(context: Activity, avatarUrl: String, requestCode: Int) {
            val intent = Intent(context, AvatarActivity::class.java)
            intent.putExtra("avatar", avatarUrl)
            context.startActivityForResult(intent, requestCode)
        }

        /**
         * Serves both as the EasyPermissions request code for picking and as the Matisse result
         * code; the two do not clash because permission results and activity results arrive
         * through different callbacks.
         */
        const val CHOOSE_AVATAR = 10101
        /**
         * Request code for the write-permission request made before cropping; onActivityResult
         * also sends it to the upload.
         */
        const val CORP = 10102
    }

    /**
     * Holds the last description dialog shown, so a later grant, denial or pick can dismiss it.
     */
    private var permissionDialog: DialogFragment? = null
    /**
     * Image picked in Matisse, read by startCorp as the crop source, including when startCorp is
     * run again after a permission grant.
     */
    private var selectUri: Uri? = null
    /**
     * Destination of the crop; stays EMPTY until startCorp creates the cache file, and handleCorp
     * uploads its real path.
     */
    private var avatarUri: Uri = Uri.EMPTY
    /**
     * Permissions the user has denied in this activity instance; showPermissionDescriptionDialog
     * skips these so their explanation is not shown again.
     */
    private var hadDeniedList = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_avatar)
        setSupportActionBar(toolbar_avatar)
        supportActionBar?.title = ""
        finish_avatar?.setClick { finish() }
        // Shows the stored avatar as a circle until the presenter reports fresh user info.
        avatar_image.loadUrl(
            ImageOptions(UserManager.userAvatar, placeholder = App.place_teacher_circle, circleCrop = true)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_avatar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.choose_album -> {
                // Without a network, neither picking (which ends in an upload) nor saving (a
                // download) starts; in every case the item is still passed on to the superclass.
                if (!NetWorkUtil.checkNetwork()) return super.onOptionsItemSelected(item)
                chooseAvatar()
            }
            R.id.save_local -> {
                if (!NetWorkUtil.checkNetwork()) return super.onOptionsItemSelected(item)
                savePhoto()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * EasyPermissions calls this again under request code 13003 once the write permission is
     * granted, and that call then takes the download branch.
     */
    @AfterPermissionGranted(13003)
    private fun savePhoto() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(
                this, getString(R.string.need_write_storage),
                13003, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            hidePermissionDescriptionDialog()
            // Nothing is downloaded when no avatar URL is stored.
            UserManager.userAvatar?.let { HttpUtils.downloadPhoto(this, it) }
        }
    }

    override fun onUpdateFinish(result: Boolean) {
        // The superclass already toasts a generic failure, so a failed update shows that toast
        // followed by the no-network one.
        super.onUpdateFinish(result)
        if (!result) {
            ToastUtils.toast(getString(R.string.no_network_tip))
        }
    }

    private fun handleCorp() {
        // Uploads the file the crop wrote to avatarUri; checkNotNull throws IllegalStateException
        // when no user id is stored.
        presenter.uploadAvatar(checkNotNull(UserManager.userId), avatarUri.getRealPath())
    }

    /**
     * Stores the returned user through the base class, then reloads the image from the user's
     * avatar URL, here without the circle crop used in onCreate.
     */
    override fun setUserInfo(user: TeacherFragment) {
        super.setUserInfo(user)
        avatar_image?.loadUrl(ImageOptions(user.avatarUrl(), placeholder = App.place_teacher_circle))
    }

    /**
     * Needs both read and write storage; once both are granted, EasyPermissions calls this method
     * again and the picker opens.
     */
    @AfterPermissionGranted(CHOOSE_AVATAR)
    private fun chooseAvatar() {
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            showPermissionDescriptionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(
                this, getString(R.string.need_read_storage), CHOOSE_AVATAR,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            hidePermissionDescriptionDialog()
            // Opens a portrait-locked gallery of images only, allowing one item, grouped by date
            // in four columns; the pick returns under CHOOSE_AVATAR.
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
                .imageEngine(GlideLoader()).forResult(CHOOSE_AVATAR)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picker or crop results are ignored, leaving the current avatar unchanged.
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                CHOOSE_AVATAR -> obtainAvatar(data)
                // Crop.start(this) reports under the library's own REQUEST_CROP code, so that code
                // also leads to the upload.
                Crop.REQUEST_CROP -> handleCorp()
                CORP -> handleCorp()
            }
        }
    }

    private fun obtainAvatar(data: Intent?) {
        selectUri = data?.data
        // Takes the first entry of Matisse's result list, which the picker limits to one item, in
        // place of the plain data Uri.
        selectUri = Matisse.obtainResult(data)[0]
        if (selectUri != null) {
            // Cropping writes into the external cache, so write permission is checked again; if it
            // has to be requested, startCorp runs later through the CORP grant callback.
            if (!EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                EasyPermissions.requestPermissions(this, "", CORP, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                hidePermissionDescriptionDialog()
                startCorp()
            }
        }
    }

    @AfterPermissionGranted(CORP)
    private fun startCorp() {
        // The file is named by the current time in milliseconds plus ".jpg", giving each crop its
        // own name in the external cache directory.
        val file = File(
            "${getExternalCacheDir()?.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg"
        )
        // Any existing file with that name is replaced by an empty one, so the crop writes into a
        // fresh file.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        avatarUri = Uri.fromFile(file)
        // Crops to a square of at most 500 by 500 pixels; the result comes back to
        // onActivityResult under Crop.REQUEST_CROP.
        Crop.of(selectUri, avatarUri).withAspect(1, 1)
            .withMaxSize(500, 500).asSquare().start(this)
    }

    private fun showPermissionDescriptionDialog(permission: String) {
        // Runs 300 ms later on the toolbar's handler, after the permission request that callers
        // issue right after this call; with no toolbar, nothing is posted.
        toolbar_avatar?.postDelayed({
            // Once a permission is in hadDeniedList, its explanation is never shown again.
            if (hadDeniedList.contains(permission)) return@postDelayed
            when (permission) {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE -> {
                    permissionDialog = DialogUtil.showPermissionDescriptionDialog(
                        supportFragmentManager,
                        getString(R.string.storage_permission_description)
                    )
                }
            }
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    /**
     * Records the denied permissions for every request code, so later requests skip the
     * explanation, and closes the explanation currently shown.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }
}
