/*
 * Lets a teacher compose a post from a set of images: image URIs arrive in the launch intent, are
 * shown in a three-column grid, and can be changed through a picker or a browser screen. The
 * `images` list is what the grid, the browser, the collection counter and `CollectCenter` all
 * read, and `uriList` is rebuilt from its paths whenever the picker needs them. Draft state (plan,
 * title, content, publish type, selected children) lives in the presenter obtained from
 * `getInstance`. The screen resets that state on create and on a confirmed exit, and binds itself
 * as the view again on each resume. Children load asynchronously; until they arrive, the
 * edit-browser event is ignored.
 */
package com.bridelin.teacher.publish

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import com.bridelin.teacher.R
import com.bridelin.teacher.api.ChildrenQuery
import com.bridelin.teacher.browser.BrowserActivity
import com.bridelin.teacher.browser.CollectCenter
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.utils.GlideLoader
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.utils.setCollectCount
import com.bridelin.teacher.compontents.widgets.ScrollerView
import com.bridelin.teacher.compontents.widgets.dialogs.ConfirmDialog
import com.bridelin.teacher.feed.CollectionsActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import kotlinx.android.synthetic.main.activity_publish.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PublishActivity : BaseActivity(), PublishContract.View, ScrollerView.LayoutScrollListener {
    override var isWaiting: Boolean = false
    override var isActive: Boolean = false
    override lateinit var presenter: PublishContract.Presenter

    /**
     * Starts as the intent's URIs, is rebuilt from `images` before the picker opens and after
     * browsing, and is replaced by the picker's result.
     */
    private lateinit var uriList: ArrayList<Uri>
    /**
     * Each entry built here has an empty first field, the URI string as path and 0f; the path is
     * compared with `Uri.toString()` to match picker results.
     */
    private var images = arrayListOf<Image>()
    private var children = arrayListOf<Child>()
    /**
     * Only filled in `setCollections` when `presenter.publishType == 1`.
     */
    private var selectedChildIds = hashSetOf<String>()

    lateinit var adapter: PublishImageAdapter
    private lateinit var inputMethodManager: InputMethodManager

    companion object {
        const val CHOOSE_IMAGE = 20101
        const val BROWSE_IMAGE = 20102
        const val PUBLISH_SET = 20103

        fun actionStart(context: Context, images: ArrayList<Uri>, planId: String? = "", planName: String? = "",
                        planDes: String? = "", subject_id: String? = "") {

            val intent = Intent(context, PublishActivity::class.java)
            intent.putParcelableArrayListExtra("images", images)
            // Plan extras are added only when `planId` is not the default ""; a null `planId`
            // still adds them, and later `TextUtils.isEmpty` treats it as no plan.
            if (planId != "") {
                intent.putExtra("planId", planId)
                intent.putExtra("planName", planName)
                intent.putExtra("planDes", planDes)
                intent.putExtra("subject_id", subject_id)
            }
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        presenter = PublishPresenter.getInstance()
        presenter.setView(this)
        // Reset comes before start, so draft data left in the presenter from an earlier session
        // does not leak into this one.
        presenter.reset()
        presenter.start()
        presenter.getChildren(Prefs.getString("user_id") , object : DataListener<List<Any?>>() {
            override fun onComplete(result: List<Any?>) {
                // Rows that are not child query results are dropped, and a null avatar, name or
                // number becomes "".
                val children_data = result.filterIsInstance<ChildrenQuery.child>()
                for (data in children_data) {
                    val child = data.fragments().childFragment()
                    children.add(Child(child.id(), child.avatar() ?: "", child.name() ?: "", child.number() ?: ""))
                }
                // Runs only after children are loaded, handing both lists over with an empty
                // callback.
                CollectCenter.getCleanInstance(children, images) {}
            }
        })

        initView()
        initTitle()
        initPublish()
    }

    private fun initView(){
        action_collect.setOnClickListener {
            openBrowser(0 , true)
        }

        collection_detail_publish.setOnClickListener {
            // For publish type 1, only children whose ids are in `selectedChildIds` are passed;
            // otherwise every loaded child is passed.
            if(presenter.publishType == 1) {
                val selectedChildren = arrayListOf<Child>()
                children.filterTo(selectedChildren) { selectedChildIds.contains(it.id) }
                CollectionsActivity.actionStart(this@PublishActivity, selectedChildren, images)
            }
            else {
                CollectionsActivity.actionStart(this@PublishActivity, children, images)
            }
        }
    }

    private fun initTitle() {
        nav_icon_publish.setOnClickListener {
            onBackPressed()
        }

        next.setOnClickListener {
            // Checks run in order: a non-blank title first, then at least one image; the settings
            // screen opens only when both pass.
            if (publish_title_edit.text.trim().isEmpty()) {
                ToastUtils.toast(getString(R.string.make_a_title))
            } else if (images.size == 0) {
                ToastUtils.toast(getString(R.string.make_a_image))
            } else {
                presenter.setImages(images)
                if (!TextUtils.isEmpty(intent.getStringExtra("planId"))) {
                    val selectPlanId = intent.getStringExtra("planId")
                    val selectPlanName = intent.getStringExtra("planName")
                    // The plan is set again with the current content text as its description, so
                    // edits made on this screen replace the intent's description.
                    presenter.setPlan(selectPlanId, selectPlanName, publish_content_edit.text.toString())
                    val selectSubjectId = intent.getStringExtra("subject_id")
                    presenter.setSubject(selectSubjectId)
                }
                presenter.title = publish_title_edit.text.toString()
                presenter.content = publish_content_edit.text.toString()
                PublishSetActivity.actionStart(this, PUBLISH_SET)
            }
        }
    }

    private fun initPublish() {
        uriList = intent.getParcelableArrayListExtra("images")
        images_list.isNestedScrollingEnabled = false
        images_list.layoutManager = GridLayoutManager(this, 3)
        adapter = PublishImageAdapter(this)
        images_list.adapter = adapter

        // Each URI becomes one `Image` in the same order, so two URIs give a two-item grid.
        for (uri in uriList){
            images.add(Image("", uri.toString(), 0f))
        }
        adapter.setItems(images)
        //如果有plan信息
        val planId = intent.getStringExtra("planId")
        // With a plan, title and content are preset from it, and `setPublishData` locks the title
        // field.
        if (!TextUtils.isEmpty(planId)) {
            //初始化调课计划
            presenter.setPlan(planId, intent.getStringExtra("planName"), intent.getStringExtra("planDes"))
            presenter.title = intent.getStringExtra("planName")
            presenter.content = intent.getStringExtra("planDes")
            setPublishData()
        }

        // Starts as zero collected against the stored `child_count` still to collect; `onResume`
        // recomputes it from the images.
        feed_collections_publish.setCollectCount(0, Prefs.getInt("child_count"))

        content_scroll.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_MOVE) {
                hideSoftInputMethod()
            }
            // Returning false leaves the touch to the scroll view, so scrolling still works after
            // the keyboard is hidden.
            false
        }
    }


    override fun onRefresh(b: Boolean) {
    }

    override fun onResume() {
        super.onResume()

        // Refreshes the locked title and the counter, then makes the presenter's view point back
        // to this screen after returning from another one.
        setPublishData()
        setCollections()
        presenter.setView(this)
    }

    //发布调课信息
    private fun setPublishData() {
        if (presenter.getPlanId() != null) {
            publish_title_edit.setText(presenter.getPlanName())
            publish_title_edit.isEnabled = false
        }
    }

    override fun publishFinish(result: Boolean) {
        runOnUiThread {
            finish()
        }
    }
    override fun onScrollChanged(scrollerView: ScrollerView, x: Int, y: Int, old_x: Int, old_y: Int) {
        hideSoftInputMethod()
    }

    private fun hideSoftInputMethod() {
        inputMethodManager.hideSoftInputFromWindow(publish_content_edit.windowToken, 0)
    }
    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        when {
            msg.what == Events.CHOOSE_IMAGE_PUBLISH -> {
                pickPhoto()
            }

            msg.what == Events.BROWSER_IMAGES_EDIT ->{
                // Ignored until children have loaded; `msg.obj` carries the image position to
                // open.
                if(children.size != 0) {
                    openBrowser(msg.obj as Int)
                }
            }
        }
    }

    @AfterPermissionGranted(CHOOSE_IMAGE)
    private fun pickPhoto() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // `uriList` is rebuilt from the current images so the picker shows them as already
            // selected.
            uriList.clear()
            images.forEach {
                image -> uriList.add(Uri.parse(image.path))
            }
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .groupByDate(true)
                    .countable(false)
                    .maxSelectable(80)
                    .spanCount(4)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .theme(R.style.Matisse)
                    .selectedUris(uriList)
                    .thumbnailScale(0.55f)
                    .imageEngine(GlideLoader())
                    .forResult(CHOOSE_IMAGE)
        } else {
            // If storage access is missing, it is requested here; a grant re-invokes this method
            // through the annotation.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.need_read_storage),
                    CHOOSE_IMAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    private fun openBrowser(position: Int , collectMode:Boolean = false){
        BrowserActivity.actionStart(this, images, children, position, BROWSE_IMAGE, collectMode = collectMode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CHOOSE_IMAGE -> {
                    // Merges instead of replacing, so existing images keep their data; e.g. images
                    // [a, b] and picker result [b, c] remove a, keep b and append c, giving [b,
                    // c].
                    uriList = Matisse.obtainResult(data) as ArrayList<Uri>
                    //1、删除不在新的uris中的图片
                    images.filter {
                        image -> uriList.find {
                            uri -> uri.toString() == image.path
                        } == null
                    }.let {
                        images.removeAll(it)
                    }
                    //2、在图片中添加新的图片
                    uriList.forEach {
                        uri ->  if(images.find { image -> image.path == uri.toString() } == null){
                            images.add(Image("", uri.toString(), 0f))
                        }
                    }
                    adapter.setItems(images)
                }

                BROWSE_IMAGE ->{
                    // The browser's returned list replaces `images`, so the grid, counter,
                    // `uriList` and `CollectCenter` are all resynced from it.
                    images = data?.getParcelableArrayListExtra("images") as ArrayList<Image>
                    adapter.setItems(images)
                    setCollections()
                    uriList.clear()
                    images.forEach {
                        image -> uriList.add(Uri.parse(image.path))
                    }
                    CollectCenter.getCleanInstance(children, images) {}
                }

                PUBLISH_SET ->{
                    // Closes this screen once the settings screen reports success.
                    finish()
                }
            }
        }
    }


    private fun setCollections() {
        // Collected children are the union of `child_ids` across all images, with duplicates
        // removed by the set.
        val hadChildIds = hashSetOf<String>()
        images.forEach { image ->
            hadChildIds.addAll(image.child_ids)
        }

        if (presenter.publishType == 1) {
            selectedChildIds = hashSetOf()
            presenter.getSelectChildren().filterIsInstance<Child>().forEach {
                child -> selectedChildIds.add(child.id)
            }
            selectedChildIds.addAll(hadChildIds)
            // Example: presenter selection {1, 2} and images tagged {2, 3} give `selectedChildIds`
            // {1, 2, 3} and a count of 2 collected, 1 remaining.
            feed_collections_publish.setCollectCount(hadChildIds.size, selectedChildIds.size - hadChildIds.size)
        }
        else {
            // Example: 5 loaded children with 2 distinct ids tagged on images show 2 collected, 3
            // remaining.
            feed_collections_publish.setCollectCount(hadChildIds.size, children.size - hadChildIds.size)
        }

    }

    override fun onBackPressed() {
        // Back always asks first; only the positive button clears the presenter's draft and
        // leaves, while cancel keeps the screen and its data.
        ConfirmDialog(this)
                .builder
                .setTitle(getString(R.string.exit_edit_publish))
                .setPositiveButton(getString(R.string.confirm)) {
                    dialog, _ ->
                    dialog.dismiss()
                    presenter.reset()
                    super.onBackPressed()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .show()
    }
}
