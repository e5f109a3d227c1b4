/*
 * Shows the signed-in teacher's profile and lets them change the avatar, name and nickname. Name
 * and nickname edits go to ModifyValueActivity. The avatar runs a chain of steps: storage-read
 * permission, a single-image pick (request 10101), storage-write permission, a square crop into an
 * external cache file, then an upload of that file through the presenter. onActivityResult routes
 * each returning step, and selectUri and avatarUri carry the picked and cropped images between
 * steps. Views reload from UserManager whenever a REFRESH_USER_INFO event arrives, and this screen
 * publishes that event itself after new user info is set.
 */
package com.obviro.teacher.home.mine

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Message
import androidx.fragment.app.DialogFragment
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.getRealPath
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import kotlinx.android.synthetic.main.activity_profile.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

/*
 * @Description:个人资料
 *
 */
class ProfileActivity : BaseMineActivity() {

    /**
     * Image picked in the gallery step; it is the crop source.
     */
    private var selectUri: Uri? = null
    /**
     * Target file of the crop; handleCorp uploads its real path, so startCorp must set it before a
     * crop result arrives.
     */
    private var avatarUri = Uri.EMPTY
    private var permissionDialog: DialogFragment? = null
    /**
     * Permissions denied during this activity's life; once listed, the description dialog is not
     * shown again for them.
     */
    private val hadDeniedList = arrayListOf<String>()

    companion object {
        const val BROWSE_AVATAR = 101

        fun start(context: Context?) {
            context?.startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)

        initUI()
        initData()
    }

    private fun initUI() {
        finish_profile?.setClick { finish() }
        profile_avatar_layout?.setClick {
            if (NetWorkUtil.checkNetwork()) {
                chooseAvatar()
            }
        }
        profile_avatar?.setClick {
            // Launched with request BROWSE_AVATAR; onActivityResult has no branch for that code.
            AvatarActivity.start(this, "", BROWSE_AVATAR)
        }
        profile_name_layout?.setClick {
            ModifyValueActivity.start(this, ModifyValueActivity.ModifyMode.NAME, profile_name.text.toString())
        }
        profile_nicname_layout?.setClick {
            ModifyValueActivity.start(this, ModifyValueActivity.ModifyMode.NIC_NAME, profile_nicname.text.toString())
        }
        refresh_profile?.setEnableRefresh(false)
    }

    private fun initData() {
        profile_name?.text = UserManager.userName
        profile_nicname?.text = UserManager.nickName
        val tel = UserManager.userPhone
        // Only 11-character numbers are masked: replacing indices 3 to 6 turns "12345678901" into
        // "123****8901", and other lengths leave the layout's text.
        if (tel?.isNotEmpty() == true && tel.length == 11) {
            profile_phone?.text = tel.replaceRange(3, 7, "****")
        }
        profile_avatar?.loadUrl(ImageOptions(UserManager.userAvatar, placeholder = App.place_teacher_circle, circleCrop = true))
    }

    /**
     *  上传头像
     */
    @AfterPermissionGranted(10101)
    private fun chooseAvatar() {
        // EasyPermissions calls this method again after request 10101 is granted, so the picker
        // opens without another tap; the picker's result also comes back under 10101.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            hidePermissionDescriptionDialog()
            Matisse.from(this)//从中选择
                    .choose(MimeType.ofImage())//图片类型
                    .showSingleMediaType(true)
                    .countable(false)
                    .maxSelectable(1)//最大选择数量为1
                    .hideCheckViewOnSingleMode(true)
                    .groupByDate(true)
                    .spanCount(4)
                    .theme(R.style.Matisse)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏显示
                    .thumbnailScale(0.55f)//缩放比例
                    .imageEngine(GlideLoader())
                    .forResult(10101)
        } else {
            showPermissionDescriptionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(this, getString(R.string.need_read_storage), 10101, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Results are ignored unless they are RESULT_OK, so a cancelled pick or crop does
            // nothing.
            when (requestCode) {
                Crop.REQUEST_CROP -> handleCorp()
                10101 -> obtainAvatar(data)
                10102 -> handleCorp()
            }
        }
    }

    /**
     * 处理裁剪图片
     */
    private fun handleCorp() {
        // Throws IllegalStateException when no user id is stored.
        presenter.uploadAvatar(checkNotNull(UserManager.userId), avatarUri.getRealPath())
    }

    override fun setUserInfo(user: TeacherFragment) {
        super.setUserInfo(user)
        profile_avatar?.loadUrl(ImageOptions(user.avatarUrl(), placeholder = App.place_kid_circle, circleCrop = true))
        profile_name?.text = user.name()
        profile_nicname?.text = user.nickname()
        //刷新用户信息
        val msg = Message.obtain(null, Events.REFRESH_USER_INFO)
        // Listeners for REFRESH_USER_INFO pick up the change; onNewEvent here also reloads from
        // UserManager.
        EventManager.publishEvent(msg)
    }

    override fun onNewEvent(msg: Message) {
        if (msg.what == Events.REFRESH_USER_INFO) {
            profile_avatar?.loadUrl(ImageOptions(UserManager.userAvatar, placeholder = App.place_teacher_circle, circleCrop = true))
            profile_name?.text = UserManager.userName
            profile_nicname?.text = UserManager.nickName
        }
    }

    /**
     *  显示权限说明窗口
     */
    private fun showPermissionDescriptionDialog(permission: String) {
        // The dialog appears 300 ms later and the denied list is checked only then, so a denial in
        // that gap keeps it hidden; only the two storage permissions have a dialog.
        refresh_profile?.postDelayed({
            //如果用户已拒绝过该权限 说明窗口不再弹出
            if (hadDeniedList.contains(permission)) return@postDelayed
            if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE || permission == Manifest.permission.READ_EXTERNAL_STORAGE)
                permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager, getString(R.string.storage_permission_description))
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Recorded before dismissing, so later showPermissionDescriptionDialog calls for these
        // permissions stay silent.
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }

    /**
     *  接收选择的结果
     */
    private fun obtainAvatar(data: Intent?) {
        selectUri = data?.data
        // Only the first selected item is used; maxSelectable(1) in chooseAvatar limits the picker
        // to one.
        selectUri = Matisse.obtainResult(data)[0]
        selectUri?.let {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                hidePermissionDescriptionDialog()
                //创建文件路径
                startCorp()
            } else {
                showPermissionDescriptionDialog(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                // Request 10102 re-enters through startCorp once writing is granted.
                EasyPermissions.requestPermissions(this, "", 10102, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     *  保存在本地私有空间
     */
    @AfterPermissionGranted(10102)
    private fun startCorp() {
        // Writing is granted: the note on storage goes, as it does once reading is granted.
        hidePermissionDescriptionDialog()
        // The current time in milliseconds names the file, so each crop gets a new cache file; any
        // file of that name is deleted and an empty one created before Crop writes into it.
        val cropDir = File("${externalCacheDir?.absolutePath}${File.separator}${System.currentTimeMillis()}.jpg")
        if (cropDir.exists()) cropDir.delete()
        cropDir.createNewFile()
        avatarUri = Uri.fromFile(cropDir)
        // Crops to a square of at most 500 by 500; the result returns under Crop.REQUEST_CROP and
        // leads to handleCorp.
        Crop.of(selectUri, avatarUri)
                .withAspect(1, 1)
                .withMaxSize(500, 500)
                .asSquare()
                .start(this)
    }

}
