/*
 * Shows a student's AI-recognised activity feed as a paged list, requesting data through
 * FacebodyPresenter and receiving results through the FacebodyContract.View callbacks.
 * onViewCreated attaches the presenter, reads the student id and showAll flag from the arguments,
 * builds the list and image viewer, then requests the first page. Scrolling near the end requests
 * the next page using the last item's cursor. Thumbnails open an image viewer whose long press
 * offers saving the photo or, for uncollected images, removing it from recognition results.
 * Collection changes are sent per feed and applied locally once the server confirms, and the
 * presenter is detached in onDestroyView.
 */
package com.obviro.teacher.home.ai.activity.child

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ielse.imagewatcher.ImageWatcher
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.github.ielse.imagewatcher.MImage
import com.obviro.library.ToastUtils
import com.obviro.library.api.StudentAiTeacherActivitiesQuery
import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.api.type.ModifyImagesCollectionsInputData
import com.obviro.library.api.type.ModifyImagesCollectionsInputImageData
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.data.facebody.AiFeedData
import com.obviro.teacher.components.data.facebody.AiFeedImageData
import com.obviro.teacher.components.data.facebody.StudentAiData
import com.obviro.teacher.components.data.facebody.StudentAiSearchFaceData
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.GlideBrowserLoader
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import com.obviro.teacher.home.ai.FacebodyContract
import com.obviro.teacher.home.ai.FacebodyModel
import com.obviro.teacher.home.ai.FacebodyPresenter

import kotlinx.android.synthetic.main.fragment_ai_child.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class AiChildFragment : BaseFragment(), FacebodyContract.View {

    /**
     * Created lazily with FacebodyModel, attached in onViewCreated and detached in onDestroyView,
     * so presenter callbacks reach this view only between those two calls.
     */
    internal val mPresenter: FacebodyPresenter by lazy {
        FacebodyPresenter(FacebodyModel)
    }

    /**
     * Progress dialog shown while the presenter reports loading; onRefresh(false) dismisses it and
     * clears it, so each load builds a new one.
     */
    private var mProgress: Dialog? = null
    /**
     * Assigned in initView only when a context exists; loadData and the presenter callbacks read
     * it, so they rely on initView having run first.
     */
    lateinit var mAdapter: AiFeedAdapter
    /**
     * Read from the arguments in onViewCreated, with an empty string when missing; each request
     * also falls back to an empty string if it is null.
     */
    var studentId: String? = null
    /**
     * Taken from the latest response and sent with collection changes; it stays null until the
     * first result arrives.
     */
    var childId: String? = null
    /**
     * Guard that stops a second next-page request while one is pending; it is set after
     * loadData(false) and cleared when any result arrives.
     */
    var isAutoLoadingMore = false
    /**
     * Mirrors hasNextPage of the last response; it is false before any data, so scrolling starts
     * no paging until a page reports more.
     */
    var isHasMore = false
    /**
     * Picks the query mode in loadData: true loads all activities with no term filter, false loads
     * only uncollected ones for the current term. It also picks the empty-state text and whether
     * student info is reported.
     */
    private var showAll: Boolean? = false

    private var mListener: StudentInfoListener? = null
    lateinit var imageWatcher: ImageWatcherHelper
    /**
     * Feed id of the thumbnail group last opened in the viewer; the long-press handler uses it to
     * find the image's collection state, and deleteImage sends it with the delete request.
     */
    var imageWatchFeedId: String = ""
    /**
     * URL of the last long-pressed image; savePhoto downloads it, including when it is invoked
     * again after the storage permission is granted.
     */
    var toDownloadUrl: String = ""

    companion object {
        /**
         * Puts the arguments in a Bundle so they survive fragment re-creation; onViewCreated reads
         * them back under the same keys.
         */
        fun newInstance(studentId: String, showAll: Boolean = false): AiChildFragment {
            return AiChildFragment().apply {
                val args = Bundle()
                args.putString("studentId", studentId)
                args.putBoolean("showAll", showAll)
                arguments = args
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ai_child, container, false)
    }

    fun setOnStudentInfoListener(listener: StudentInfoListener) {
        mListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before loadData so the presenter has a view to report the first page to.
        mPresenter.attachView(this)

        studentId = arguments?.getString("studentId")?:""
        showAll = arguments?.getBoolean("showAll", false)

        initView()
        // true marks a refresh: no cursor is sent and the results replace the list.
        loadData(true)
    }

    /**
     * Builds the list, its click and scroll handlers, and the image viewer; with a null context
     * the adapter stays unassigned.
     */
    private fun initView() {
        context?.let { context ->
            val layoutManager = LinearLayoutManager(context).also { manager ->
                recyclerview?.layoutManager = manager
            }
            mAdapter = AiFeedAdapter(context).also { adapter ->
                recyclerview?.adapter = adapter
                val emptyList = ArrayList<AiFeedData>()
                // Starts from an empty list so currentItems exists before the first page arrives.
                adapter.setItems(emptyList, AnyDiffCallback(adapter.currentItems, emptyList))
                adapter.setOnItemClickListener(object : AiFeedAdapter.OnItemClickListener {
                    override fun onThumbClick(
                        feedId: String,
                        view: ImageView,
                        viewList: ArrayList<ImageView>,
                        urlList: ArrayList<MImage>
                    ) {
                        // ImageWatcher takes the views keyed by index, so the view at index i
                        // pairs with urlList[i].
                        val imageViews = SparseArray<ImageView>()
                        viewList.forEachIndexed { index, imageView -> imageViews.put(index, imageView) }

                        imageWatchFeedId = feedId
                        imageWatcher.show(view, imageViews, urlList)
                        // The guide appears 800 ms after the viewer opens; showGuide returns at
                        // once once the user has tapped the guide text before.
                        recyclerview?.postDelayed({
                            showGuide()
                        }, 800)
                    }

                    override fun onImageClick(item: AiFeedImageData) {
                        PreviewAiImageActivity.start(
                            context,
                            item.url,
                            item.width.toInt(),
                            item.height.toInt(),
                            item.searchFaceList
                        )
                    }

                    override fun onCollectClick(item: AiFeedData, i: Int) {
                        // Sends every image of the feed: isCollected carries the current state and
                        // isSelected the pending check, which onModifyImagesCollections later
                        // copies into isCollected on success.
                        val imageDataList: ArrayList<ModifyImagesCollectionsInputImageData> =
                            arrayListOf()
                        item.images.forEach { image ->
                            imageDataList.add(
                                ModifyImagesCollectionsInputImageData.builder()
                                    .imageId(image.id)
                                    .isCollected(image.isCollected)
                                    .isSelected(image.isCheck)
                                    .build()
                            )
                        }

                        val dataList: ArrayList<ModifyImagesCollectionsInputData> = arrayListOf()
                        dataList.add(
                            ModifyImagesCollectionsInputData.builder()
                                .studentId(studentId ?: "")
                                .childId(childId)
                                .imageData(imageDataList)
                                .build()
                        )

                        // The adapter position i is passed along so the callback can update that
                        // row.
                        mPresenter.modifyImagesCollections(
                            ModifyImagesCollectionsInput.builder()
                                .feedId(item.feedId ?: "")
                                .data(dataList)
                                .build(),
                            i
                        )
                    }
                })

                recyclerview?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // This uses >= rather than ==, so loading starts once five or fewer
                        // items remain below the last visible one. Example: with 20 items, it
                        // fires when position 15 or later becomes the last visible one (15 + 5 = 20).
                        if (layoutManager.findLastVisibleItemPosition() + 5 >= adapter.itemCount) {
                            // The flag is set right after the call, so further scroll events
                            // before the response start no duplicate load.
                            if (!isAutoLoadingMore && isHasMore) {
                                loadData(false)
                                isAutoLoadingMore = true
                            }
                        }
                    }
                })
            }
        }
        // 图片查看器
        imageWatcher = ImageWatcherHelper.with(activity, GlideBrowserLoader())
            .setOnPictureLongPressListener(object : ImageWatcher.OnPictureLongPressListener {
                // A long press on an image in the viewer opens a menu of actions for that image.
                override fun onPictureLongPress(view: ImageView?, mImage: MImage, pos: Int) {
                    toDownloadUrl = mImage.url
                    val context = context ?: return
                    // Finds the pressed image by matching the stored feed id, then the image id,
                    // in the adapter's current items.
                    val selectImage =
                        mAdapter.currentItems.first { data -> data.feedId == imageWatchFeedId }
                            .images
                            .first { image -> image.id == mImage.id }
                    // Collected images get only the save option; uncollected ones also get
                    // removal. Example: with isCollected false there are two rows, so which 1
                    // means remove.
                    val selectors =
                        if (selectImage.isCollected)
                            arrayOf(getString(R.string.save_photo))
                        else arrayOf(
                            getString(R.string.save_photo),
                            getString(R.string.remove_from_ai_recognition_results)
                        )
                    val cmdAdapter = ArrayAdapter<String>(
                        context,
                        android.R.layout.simple_list_item_1,
                        selectors
                    )

                    ConfirmDialog(context).builder.setCancelable(true)
                        .setAdapter(cmdAdapter,
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialog: DialogInterface, which: Int) {
                                    // which is the row index in selectors, so index 1 exists only
                                    // for uncollected images.
                                    if (which == 0) {
                                        // save photo
                                        savePhoto()
                                        dialog.dismiss()
                                    } else if (which == 1) {
                                        // remove image from ai search result.
                                        deleteImage(mImage.id)
                                        dialog.dismiss()
                                    } else {
                                        dialog.dismiss()
                                    }
                                }
                            })
                        .show()
                }

            })
    }

    /**
     * Asks for confirmation before sending the delete request, whose result arrives in
     * onDeleteStudentAiSearchFaceRp; setCancelable(false) means the dialog closes only through its
     * buttons.
     */
    fun deleteImage(imageId: String) {
        context?.let {
            ConfirmDialog(it).builder
                .setTitle(it.getString(R.string.dialog_delete_ai_image_title))
                .setMessage(it.getString(R.string.dialog_delete_ai_image_message))
                .setPositiveButton(
                    R.string.confirm
                ) { _, _ ->
                    mPresenter.deleteStudentAiSearchFaceRp(
                        studentId ?: "",
                        imageId,
                        imageWatchFeedId
                    )
                }
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(false)
                .show()
        }
    }

    /**
     * On success the viewer is closed through handleBackPressed and the list reloads from the
     * first page so the removed image is gone.
     */
    override fun onDeleteStudentAiSearchFaceRp(result: Boolean) {
        if (result) {
            imageWatcher.handleBackPressed()
            loadData(true)
        } else
            ToastUtils.toast(getString(R.string.delete_ai_image_fail))
    }

    @AfterPermissionGranted(13002)
    fun savePhoto() {
        if (context != null && EasyPermissions.hasPermissions(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            HttpUtils.downloadPhoto(context!!, toDownloadUrl)
        } else {
            // The request code must equal the annotation's 13002 for that re-invocation to happen.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_write_storage),
                13002,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Shows the long-press guide until the user taps its text, which sets the UserConfig flag
     * checked here.
     */
    fun showGuide() {
        if (UserConfig.hadShowAiImageLongClickGuide) return
        // Removes any fragment already held under this tag before showing a new guide;
        // commitAllowingStateLoss lets the removal run even after the state is saved.
        childFragmentManager.findFragmentByTag(
            "ai_delete_guide"
        )?.let { fragment ->
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }

        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false) // 触碰Dialog外部 不回响应事件取消
            .setResId(R.layout.dialog_ai_image_delete_guide) // 设置内容布局id
            .setNoTitle(true) // 设置无标题栏
            .setCancelable(false) // 关闭返回键监听
            .setGravity(Gravity.CENTER) // 内容布局在父容器中的位置
            .setAnimationId(R.anim.dialog_fade_in)
            .setWidthPercentage(1.0f) // 设置宽度占屏幕宽度的百分比
            .setMatchHeight(true)
            .setOnRootViewReadyListener(object :
                CustomDialogFragment.OnRootViewReadyListener() { // 视图准备完成监听 在这里设置内容

                override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    val tvGuide = view.findViewById<TextView>(R.id.tv_guide)
                    tvGuide.setClick {
                        dialog.dismiss()
                        UserConfig.hadShowAiImageLongClickGuide = true
                    }
                }
            })
            .show(childFragmentManager)
    }

    /**
     * A refresh sends no cursor; otherwise the last loaded item's cursor asks for the page after
     * it. Example: items with cursors a, b, c give afterId = c.
     */
    fun loadData(isRefresh: Boolean) {
        val cursor = if (isRefresh) null else mAdapter.currentItems.last().cursor
        // showAll is a nullable Boolean, so a null value takes the filtered branch.
        if (showAll == true)
            mPresenter.getStudentAiTeacherActivities(
                studentId = studentId ?: "",
                termId = "",
                uncollected = null,
                afterId = cursor,
                refresh = isRefresh
            )
        else {
            // Current term from UserManager, sent as an empty string when it is null.
            val term_id = UserManager.termId
            mPresenter.getStudentAiTeacherActivities(
                studentId = studentId ?: "",
                termId = term_id ?: "",
                uncollected = true,
                afterId = cursor,
                refresh = isRefresh
            )
        }
    }

    /**
     * The presenter signals the start and end of loading; with no context both showing and
     * dismissing are skipped.
     */
    override fun onRefresh(refreshing: Boolean) {
        val context = context ?: return
        if (refreshing) {
            // Reuses the existing dialog if a second start arrives before the end.
            if (mProgress == null) {
                mProgress = ProgressDialog(context)
                    .builder
                    .init()
                    .build()
            }
            mProgress?.show()
        } else {
            mProgress?.dismiss()
            mProgress = null
        }
    }

    override fun onStudentAiTeacherActivities(
        data: StudentAiTeacherActivitiesQuery.Data?,
        refresh: Boolean
    ) {
        // Every response, first page or later, clears the paging guard and updates hasMore from
        // pageInfo; a null response sets hasMore to false.
        isAutoLoadingMore = false
        isHasMore = data?.student()?.studentAiTeacherActivities()?.pageInfo()?.hasNextPage() == true
        childId = data?.student()?.childId()
        // The summary is reported only on refresh in the filtered mode, so later pages and the
        // all-activities mode do not report it again; the cover is the last entry of
        // studentAiImageRps.
        if (refresh && showAll == false) {
            mListener?.onStudentInfo(
                StudentAiData(
                    studentName = data?.student()?.name(),
                    studentCoverImage = data?.student()?.studentAiImageRps()?.lastOrNull()
                        ?.image()?.url(),
                    studentCoverId = data?.student()?.studentAiImageRps()?.lastOrNull()?.id(),
                    faceCount = data?.student()?.studentActivityAiInfo()?.searchFaceRpCount(),
                    imageCount = data?.student()?.studentActivityAiInfo()?.feedCollectionCount(),
                    activityCount = data?.student()?.studentAiTeacherActivities()?.totalCount() ?: 0,
                    enableAiSearch = data?.student()?.openAiSearch() == true,
                    closeSource = data?.student()?.closedAiSearchLogCreatorType()
                )
            )
        }
        val dataList: ArrayList<AiFeedData> = arrayListOf()
        // Turns each edge into an AiFeedData holding its images with their face-recognition
        // results and the edge cursor used for paging; a null node still yields an item with an
        // empty id and no images.
        data?.student()?.studentAiTeacherActivities()?.edges()?.forEach { edge ->
            val node = edge.node()
            val images: ArrayList<AiFeedImageData> = arrayListOf()
            node?.studentAiImages()?.forEach { image ->
                val youngStudents: ArrayList<StudentAiSearchFaceData> = arrayListOf()
                image.studentAiSearchFaceRps()?.forEach { sD ->
                    youngStudents.add(
                        StudentAiSearchFaceData(
                            imageId = sD.id(),
                            confidence = sD.confidence(),
                            x = sD.location()?.x(),
                            y = sD.location()?.y(),
                            w = sD.location()?.w()
                        )
                    )
                }
                images.add(
                    AiFeedImageData(
                        id = image.id(),
                        url = image.url(),
                        rotation = image.rotation(),
                        width = image.width(),
                        height = image.height(),
                        isCollected = image.aiImageIsCollected() ?: false,
                        searchFaceList = youngStudents
                    )
                )
            }
            // Each item carries the hasNextPage and totalCount of the response it came from.
            val studentAiTeacherActivity = AiFeedData(
                id = node?.id() ?: "",
                title = node?.title(),
                feedId = node?.feedId(),
                images = images,
                cursor = edge.cursor(),
                hasNextPage = data?.student()?.studentAiTeacherActivities()?.pageInfo()
                    ?.hasNextPage() == true,
                totalCount = data?.student()?.studentAiTeacherActivities()?.totalCount() ?: 0
            )
            dataList.add(studentAiTeacherActivity)
        }
        // A refresh replaces the list through the diff callback and switches between the list and
        // the empty state; later pages are appended.
        if (refresh) {
            mAdapter.setItems(dataList, AiFeedAdapter.DiffCallback(mAdapter.currentItems, dataList))
            if (mAdapter.currentItems.size > 0){
                recyclerview.visibility = View.VISIBLE
                ll_no_data.visibility = View.GONE
            } else {
                // The empty-state text matches the mode, all activities or uncollected only.
                val defaultNoData = if (showAll == true){
                    getString(R.string.default_ai_all_list)
                } else {
                    getString(R.string.default_ai_uncollected_list)
                }
                tv_default_no_data.text = defaultNoData
                recyclerview.visibility = View.GONE
                ll_no_data.visibility = View.VISIBLE
            }
        } else {
            mAdapter.addItemsOnFeet(dataList)
        }
    }

    /**
     * Applies the checked selection locally only after the server confirms: each image's
     * isCollected takes its isCheck value and the check is cleared, then the row is redrawn.
     */
    override fun onModifyImagesCollections(success: Boolean, position: Int) {
        if (!success) return
        val data = mAdapter.currentItems[position].images
        data.forEach {
            it.isCollected = it.isCheck
            it.isCheck = false
        }
        mAdapter.notifyItemChanged(position)
        // The toast text depends on whether any image is still collected after the change.
        if (data.any { it.isCollected }) {
            ToastUtils.toast(getString(R.string.put_in_album_success))
        } else {
            ToastUtils.toast(getString(R.string.operate_success))
        }
    }

    /**
     * Detaching here stops presenter callbacks from touching views that no longer exist.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }

    /**
     * Implemented by the host to receive student summary data from a refreshed first page in the
     * filtered mode.
     */
    interface StudentInfoListener {
        fun onStudentInfo(data: StudentAiData)
    }
}
