/*
 * Shows which people have and have not uploaded a graduation ID photo, and lets the user send
 * reminders or upload photos. The "clazzId" extra picks one of two modes. Without it,
 * kindergarten-wide graduation data fills two name lists. With it, the class's students load into
 * a grid first, and then class graduation data fills the summary and the action button. The
 * presenter calls back into the onXxx methods, and those callbacks share untriggerList and
 * idPhotoStudentList. An upload runs through a permission check, Matisse picking, a 5:7 Crop and a
 * presenter upload, and a successful upload reloads everything.
 */
package com.obviro.teacher.home.album.special

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.obviro.library.ToastUtils
import com.obviro.library.api.IdPhotoStudentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.AlbumGraduationData
import com.obviro.teacher.components.data.AlbumNotifyUntriggerBody
import com.obviro.teacher.components.data.IdPhotoStudent
import com.obviro.teacher.components.data.PreviewImage
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.getRealPath
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.album.AlbumContract
import com.obviro.teacher.home.album.AlbumModel
import com.obviro.teacher.home.album.AlbumPresenter
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.soundcloud.android.crop.Crop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import java.io.File

import kotlinx.android.synthetic.main.activity_id_photo.*

import okhttp3.MediaType
import okhttp3.RequestBody

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class IdPhotoActivity : BaseActivity(), AlbumContract.View {
    /**
     * Lazily built on first access in onCreate, where attachView binds this activity as the
     * callback target; onDestroy detaches it.
     */
    private val mPresenter by lazy { AlbumPresenter(AlbumModel) }
    /**
     * Null or blank means kindergarten-wide mode in initView, loadData and onAlbumGraduationData
     * alike; it is set from the intent extra in initView.
     */
    var clazzId: String? = null

    private var idPhotoAdapter: IdPhotoAdapter? = null

    private var toDownloadUrl: String = ""

    /**
     * Rebuilt on each onClazzIdPhotos call; its size minus untriggerList's size gives the uploaded
     * count shown in class mode.
     */
    private val idPhotoStudentList = ArrayList<IdPhotoStudent>()

    /**
     * Ids still missing a photo. In class mode they come from students with blank URLs; in
     * kindergarten mode they come from the untrigger list. They are the reminder payload, and an
     * empty list turns the action button into the "all uploaded" state.
     */
    var untriggerList = ArrayList<Int>()
    override fun onRefresh(refreshing: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.obviro.teacher.R.layout.activity_id_photo)

        // Attached before loadData so presenter callbacks have a view to reach; initView also runs
        // first because loadData reads clazzId.
        mPresenter.attachView(this)

        initView()

        initListener()

        loadData()
    }

    private fun initView() {
        clazzId = intent.getStringExtra("clazzId")

        // The flag overload of Html.fromHtml is used above API N and the one-argument overload
        // otherwise.
        tv_tips.text =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                Html.fromHtml(getString(R.string.student_id_photo_tips), Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(getString(R.string.student_id_photo_tips))
            }

        // Viewing images only applies to a class, so the entry is hidden in kindergarten mode.
        if (clazzId.isNullOrBlank()) {
            tv_view_image.visibility = View.GONE
        } else {
            tv_view_image.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        // Opens a web page whose address is stored in Prefs under the GRADUATION_CERT enum's
        // string key.
        iv_card?.let {
            it.setClick {
                WebActivity.start(
                    this,
                    com.obviro.library.Prefs.getString(DocumentEnum.GRADUATION_CERT.toString())
                )
            }
        }

        tv_tips?.let {
            // Taps on the tips text are forwarded to the card, so both open the same page.
            it.setClick {
                iv_card?.performClick()
            }
        }

        iv_finish?.let {
            it.setClick {
                finish()
            }
        }
    }

    private fun loadData() {
        // A null kindId falls back to 0.
        if (clazzId.isNullOrBlank()) {
            mPresenter.getAlbumKindGraduationData(
                UserManager.kindId?.toInt() ?: 0
            )
        } else {
            mPresenter.getClazzIdPhotos(clazzId ?: "")
        }
    }

    override fun onClazzIdPhotos(data: IdPhotoStudentsQuery.Data?) {
        // If the class, its student list or the data itself is null, nothing is built and no
        // graduation data is requested.
        data?.clazz()?.students()?.let { list ->
            val imageList = ArrayList<PreviewImage>()
            untriggerList.clear()
            idPhotoStudentList.clear()
            list.forEach { student ->
                idPhotoStudentList.add(IdPhotoStudent(student.id(), student.name(), student.idPhotoUrl()))
                if (student.idPhotoUrl().isNullOrBlank()) {
                    // A null id becomes 0; toInt throws NumberFormatException on a non-numeric id.
                    untriggerList.add(student.id()?.toInt() ?: 0)
                } else {
                    imageList.add(
                        PreviewImage(
                            student.id() ?: "",
                            student.idPhotoUrl()!!,
                            student.name() ?: ""
                        )
                    )
                }
            }

            idPhotoAdapter = IdPhotoAdapter(this)
            recycler_view.adapter = idPhotoAdapter
            // Five students per row.
            recycler_view.layoutManager = GridLayoutManager(this, 5)

            idPhotoAdapter?.let {
                it.setItems(idPhotoStudentList, IdPhotoAdapter.DiffCallback(it.currentItems, idPhotoStudentList))
                it.setOnItemClickListener(object : IdPhotoAdapter.OnItemClickListener {
                    override fun onViewClick(item: IdPhotoStudent, position: Int) {
                        // The preview position is found by URL, so the first image with a matching
                        // URL wins. A student without a photo matches nothing, gets -1 and opens
                        // nothing.
                        val index = imageList.indexOfFirst { it.url == item.idPhotoUrl }
                        if (index >= 0 && imageList.size > index) {
                            ViewIdPhotoActivity.openActivity(this@IdPhotoActivity, imageList, index)
                        }
                    }

                    override fun onAddClick(item: IdPhotoStudent, position: Int) {
                        // Stored before takePicture so handleCorp knows whose photo is being
                        // uploaded once the picker, permission and crop round trips finish.
                        currentStudent = item.id
                        takePicture()
                    }
                })
            }
            // Requested only after both lists are filled, so the rate text in
            // onAlbumGraduationData uses this load's counts; a null clazzId becomes 0.
            mPresenter.getAlbumClazzGraduationData(
                UserManager.kindId?.toInt() ?: 0,
                clazzId?.toInt() ?: 0
            )
        }
    }

    /**
     * If no entry matches, the run block shows a toast and closes the screen.
     */
    override fun onAlbumGraduationData(data: ArrayList<AlbumGraduationData>) {
        // entries of type -300 carry the ID photo info
        data.firstOrNull { it.type == -300 }?.let { gradInfo ->
            ll_content.visibility = View.VISIBLE

            // Kindergarten mode hides the grid and shows two name lists built by inflating one
            // item view per entry.
            if (clazzId.isNullOrBlank()) {
                tv_clazz_triggered_des.visibility = View.GONE
                recycler_view.visibility = View.GONE
                nestview.visibility = View.VISIBLE
                tv_untriggered_des.text = gradInfo.detail?.untrigger?.desc
                tv_triggered_des.text = gradInfo.detail?.triggered?.desc
                // Replaced by the untrigger entries' ids (null becomes 0), so the reminder targets
                // exactly the names listed as missing.
                untriggerList = ArrayList()
                gradInfo.detail?.untrigger?.list?.forEach { resp ->
                    val view = View.inflate(this, com.obviro.teacher.R.layout.item_untrigger, null)
                    val tvName = view.findViewById<TextView>(com.bridelin.teacher.R.id.tv_name)
                    tvName.text = resp.name
                    fl_untriggered?.addView(view)
                    untriggerList.add(resp.id ?: 0)
                }
                gradInfo.detail?.triggered?.list?.forEach { resp ->
                    val view = View.inflate(this, com.obviro.teacher.R.layout.item_triggered, null)
                    val tvName = view.findViewById<TextView>(com.bridelin.teacher.R.id.tv_name)
                    tvName.text = resp.name
                    fl_triggered?.addView(view)
                }
            } else {
                tv_clazz_triggered_des.visibility = View.VISIBLE
                recycler_view.visibility = View.VISIBLE
                nestview.visibility = View.GONE
                // With 30 students of whom 4 lack a photo, the string receives 26 and 30.
                tv_clazz_triggered_des.text = getString(
                    R.string.clazz_id_photo_rate,
                    idPhotoStudentList.size - untriggerList.size, idPhotoStudentList.size
                )
            }

            // Only an explicit false enables reminding; null falls to the else branch and shows
            // the disabled "reminded today" state.
            if (gradInfo.notified == false) {
                if (clazzId.isNullOrBlank()) {
                    tv_action.text = getString(R.string.remind_unupload_teacher)
                } else {
                    tv_action.text = getString(R.string.remind_unupload_parent)
                }

                // The listener does nothing while untriggerList is empty.
                tv_action.setClick {
                    if (untriggerList.size > 0) {
                        if (clazzId.isNullOrBlank()) {
                            // Kindergarten mode posts a JSON body of type, title and missing ids
                            // after confirmation; the result arrives in onAlbumUntriggerTeacher.
                            ConfirmDialog(this@IdPhotoActivity).builder
                                .setMessage(getString(R.string.dialog_unupload_teacher_title))
                                .setPositiveButton(
                                    com.obviro.teacher.R.string.confirm,
                                    DialogInterface.OnClickListener { _, _ ->
                                        val body = RequestBody.create(
                                            MediaType.parse("application/json"),
                                            Gson().toJson(
                                                AlbumNotifyUntriggerBody(
                                                    gradInfo.type ?: 0,
                                                    gradInfo.title ?: "",
                                                    untriggerList.toTypedArray()
                                                )
                                            )
                                        )
                                        mPresenter.postAlbumUntriggerTeacher(
                                            UserManager.kindId?.toInt() ?: 0, body
                                        )
                                    })
                                .setNegativeButton(
                                    com.obviro.teacher.R.string.cancel,
                                    null
                                )
                                .setCancelable(true)
                                .create()
                                .show()
                        } else {
                            // Class mode posts nothing. It opens the inspiration detail page for
                            // this class, and asks for confirmation first only when
                            // inspiration_selected is true.
                            if (gradInfo.inspiration_selected == true) {
                                ConfirmDialog(this@IdPhotoActivity).builder
                                    .setMessage(
                                        getString(
                                            R.string.dialog_confirm_publish_unupload_remind_again,
                                            gradInfo.inspiration_title
                                        )
                                    )
                                    .setPositiveButton(
                                        R.string.still_publish,
                                        DialogInterface.OnClickListener { _, _ ->
                                            InspirationDetailActivity.start(
                                                gradInfo.inspiration_id.toString(),
                                                this@IdPhotoActivity,
                                                clazzId,
                                                enterType = "SpecialPages"
                                            )
                                        })
                                    .setNegativeButton(
                                        R.string.just_no_publish,
                                        null
                                    )
                                    .setCancelable(true)
                                    .create()
                                    .show()
                            } else {
                                InspirationDetailActivity.start(
                                    gradInfo.inspiration_id.toString(),
                                    this@IdPhotoActivity,
                                    clazzId,
                                    enterType = "SpecialPages"
                                )
                            }
                        }
                    }
                }
            } else {
                // Already notified: greyed out and not clickable until another day's data says
                // otherwise.
                tv_action.text = getString(R.string.today_reminded_tomorrow_again)
                tv_action.backgroundTintList = ContextCompat.getColorStateList(App.instance, R.color.color_acacac)
                tv_action.isClickable = false
            }

            // Runs after the branches above and overrides their text and tint when nobody is
            // missing; clickability set above is left as it was.
            if (untriggerList.size == 0) {
                if (clazzId.isNullOrBlank()) {
                    tv_action.text = getString(R.string.all_teacher_uploaded)
                } else {
                    tv_action.text = getString(R.string.all_parent_uploaded)
                }
                // The white tint with green text marks the finished state, in contrast to the grey
                // used for "reminded today".
                tv_action.backgroundTintList = ContextCompat.getColorStateList(App.instance, R.color.white)
                tv_action.setTextColor(ContextCompat.getColor(this, R.color.color_317634))
            }


        } ?: run {
            ToastUtils.toast(getString(R.string.without_data_contact_admin))
            finish()
        }
    }

    override fun onAlbumUntriggerTeacher(code: Int?, message: String?) {
        // Code 0 means success and puts the button into the same disabled state as an
        // already-notified entry; otherwise the server message is shown, or an empty toast if it
        // is null.
        if (code == 0) {
            tv_action.text = getString(R.string.today_reminded_tomorrow_again)
            tv_action.backgroundTintList = ContextCompat.getColorStateList(App.instance, R.color.color_acacac)
            tv_action.isClickable = false
            ToastUtils.toast(getString(R.string.untrigger_notify_teacher_success))
        } else {
            ToastUtils.toast(message ?: "")
        }
    }

    var currentStudent: String? = null
    /**
     * EasyPermissions calls this method again once the request with PERMISSION_STORAGE is granted,
     * so the pick resumes for the same currentStudent.
     */
    @AfterPermissionGranted(PERMISSION_STORAGE)
    fun takePicture() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // A single image is picked in portrait, and the choice returns to onActivityResult
            // under PICTURE_REQUEST_CODE.
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .countable(false)
                .maxSelectable(1)
                .hideCheckViewOnSingleMode(true)
                .groupByDate(true)
                .spanCount(4)
                .theme(com.obviro.teacher.R.style.Matisse)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.55f)
                .imageEngine(GlideLoader())
                .forResult(PICTURE_REQUEST_CODE)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_read_storage),
                PERMISSION_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private var selectUri: Uri? = null
    /**
     * Results other than RESULT_OK are ignored, so cancelling the picker or the crop changes
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICTURE_REQUEST_CODE -> {
                    // maxSelectable(1) means the first element is the only selection.
                    selectUri = Matisse.obtainResult(data)[0]
                    selectUri?.let {
                        startCorp()
                    }
                }
                Crop.REQUEST_CROP -> {
                    handleCorp()
                }
            }
        }
    }

    /**
     * Stays Uri.EMPTY until startCorp points it at the crop's output file.
     */
    private var outUri: Uri = Uri.EMPTY

    private fun startCorp() {
        // A millisecond timestamp names the file, so each crop writes to a new file in the
        // external cache directory.
        val file = File(this.externalCacheDir?.absolutePath + File.separator + System.currentTimeMillis() + ".jpg")
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()
        outUri = Uri.fromFile(file)
        // The crop is forced to a 5:7 aspect ratio and at most 500x700 pixels; its result comes
        // back under Crop.REQUEST_CROP and is written to outUri.
        Crop.of(selectUri, outUri).withAspect(5, 7).withMaxSize(500, 700).start(this)
    }

    private fun handleCorp() {
        // checkNotNull throws IllegalStateException if there is no user id or no selected student.
        val userId = checkNotNull(UserManager.userId)
        // The upload result arrives in onStudentIdPhoto.
        mPresenter.updatePicture(checkNotNull(currentStudent), userId, outUri.getRealPath())
    }

    override fun onStudentIdPhoto(idPhoto: String?) {
        // Reloading rebuilds the grid, the preview list and the counts, so the new photo and the
        // updated rate appear.
        loadData()
        ToastUtils.toast(getString(R.string.upload_success))
        // notifies listeners that an ID photo was uploaded
        val msgRefresh = Message.obtain(null, Events.UPLOAD_ID_PHOTO_SUCCESS)
        EventManager.publishEvent(msgRefresh)
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // request to pick a photo for the student id in msg.obj
            Events.UPDATE_ID_PHOTO -> {
                // A non-String obj gives null, which makes handleCorp's checkNotNull throw after
                // cropping.
                currentStudent = msg.obj as? String?
                takePicture()
            }
            // Publishing finished elsewhere, so this screen closes too.
            Events.PUBLISH_HOMELAND_FINISH -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Detached before super so no presenter callback touches views of a destroyed activity.
        mPresenter.detachView()
        super.onDestroy()
    }

    companion object {
        const val PICTURE_REQUEST_CODE = 30102
        const val PERMISSION_STORAGE = 40312

        /**
         * A null clazzId opens the kindergarten-wide mode.
         */
        fun newIntent(context: Context?, clazzId: String?) =
            Intent(context, IdPhotoActivity::class.java).apply {
                putExtra("clazzId", clazzId)
            }

        /**
         * A null context starts nothing and returns null.
         */
        fun start(context: Context?, clazzId: String?) = context?.startActivity(newIntent(context, clazzId))
    }
}
