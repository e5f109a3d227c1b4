package com.obviro.teacher.home.inspiration

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.github.ielse.imagewatcher.MImage
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.fragment.InspirationActivity
import com.obviro.library.api.fragment.InspirationNotice
import com.obviro.library.api.fragment.InspirationShare
import com.obviro.library.api.fragment.InspirationTask
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.KindergartenLibraryAuthorEnum
import com.obviro.library.api.type.KindergartenLibraryOriginEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.App
import com.obviro.teacher.browser.PreviewImageActivity
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.source.InspirationRepository
import com.obviro.teacher.components.data.source.remote.InspirationRemoteSource
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.domain.UseCaseHandler
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.GlideBrowserLoader
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.ThumbListener
import com.obviro.teacher.components.widgets.bubble.BubbleLayout
import com.obviro.teacher.example.LinearImageAdapter
import com.obviro.teacher.home.garden.put.PutInGardenLibraryUtil
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import com.obviro.teacher.home.inspiration.domain.model.WeekInspiration
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationDetail
import com.obviro.teacher.home.inspiration.domain.usecase.GetPublishedTaskCount
import com.obviro.teacher.publish.BasePublishActivity
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.publish.PublishHomeLandActivity
import com.obviro.teacher.publish.PublishTaskActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the presenter's view; the list-paging callbacks of that contract do nothing here because
 * the dialog shows a single item, and ThumbListener routes taps on image thumbnails to
 * onThumbClick.
 */
class InspirationDialogFragment : DialogFragment(), InspirationContract.View,
    ThumbListener {

    /**
     * Filled from the arguments bundle in onActivityCreated and null before that; a null or blank
     * id makes loadData dismiss the dialog.
     */
    private var mInspirationId: String? = null
    /**
     * Optional class id; getClazzId falls back to UserManager values when it is null.
     */
    private var clazzId: String? = null
    /**
     * Only passed on to PublishHomeLandActivity as the inspiration collection id, as an empty
     * string when null.
     */
    private var collectionId: String? = null
    /**
     * When true, selecting posts an event and finishes the host activity instead of starting a new
     * publish screen, and notice or share items lose the put-in button.
     */
    private var fromPublish: Boolean = false
    /**
     * Created on first access, which is the attachView call in onActivityCreated; it is detached
     * again in onDestroyView.
     */
    private val mPresenter: InspirationPresenter by lazy { InspirationPresenter(UseCaseHandler.getInstance()) }
    /**
     * Passed to the GetPublishedTaskCount use case built in onSelected.
     */
    private val mRepository: InspirationRepository =
        InspirationRepository.getInstance(InspirationRemoteSource)

    /**
     * Read from UserManager on first use, when loadData builds its request.
     */
    private val kindId by lazy { UserManager.kindId }

    private var imageWatcher: ImageWatcherHelper? = null

    /**
     * URL of the picture last long-pressed in the image watcher; savePhoto downloads it, including
     * when it runs again after the storage permission is granted.
     */
    var toDownloadUrl = ""
    /**
     * Width for the video cover: the screen width minus 48dp, split into three. For a 1080px
     * screen at density 3, 48dp is 144px and the result is (1080 − 144) / 3 = 312px. It uses
     * App.instance, so it can be computed while the fragment is constructed.
     */
    private val videoWidth: Int =
        (DensityUtil.getScreenWidth(App.instance) - com.obviro.teacher.components.utils.DensityUtil.dip2px(
            48f
        ))
            .div(3)
            .toInt()
    /**
     * Decoded once per fragment and used as the placeholder while a link card's image loads.
     */
    private val linkHolder: Bitmap =
        BitmapFactory.decodeResource(
            App.instance.resources,
            com.obviro.teacher.R.mipmap.pic_place_link
        )

    companion object {
        // Packs the parameters into the arguments bundle so they survive fragment recreation; the
        // keys must match those read in onActivityCreated, and selectInspiration reads fromPublish
        // from the bundle again.
        fun getInstance(
            inspirationId: String,
            clazzId: String?,
            collectionId: String? = null,
            fromPublish: Boolean = false
        ): InspirationDialogFragment {
            return InspirationDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("inspirationId", inspirationId)
                    putString("clazzId", clazzId)
                    putString("collectionId", collectionId)
                    putBoolean("fromPublish", fromPublish)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Gives the dialog window its enter and exit animation style before the layout is
        // inflated.
        dialog?.window?.setWindowAnimations(com.obviro.teacher.R.style.DialogAnimation)
        return inflater.inflate(
            com.obviro.teacher.R.layout.dialog_inspiration_detail,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The title feature must be requested before the dialog gets its content, which
        // DialogFragment sets in super.onActivityCreated, so this step has to come before that
        // call.
        dialog?.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        super.onActivityCreated(savedInstanceState)
        // A transparent window background lets the layout's own background show, and bottom
        // gravity pins the sheet to the bottom edge.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // The view is attached before loadData issues the first request.
        mPresenter.attachView(this)
        this.mInspirationId = arguments?.getString("inspirationId")
        this.clazzId = arguments?.getString("clazzId")
        this.collectionId = arguments?.getString("collectionId")
        this.fromPublish = arguments?.getBoolean("fromPublish", false) ?: false
        loadData()
        //设置 Dialog 高度
        val screenHeight = DensityUtil.getScreenHeight(App.instance)
        // 70% of the screen height, truncated to an int: a 2340px screen gives a 1638px dialog.
        val height = (0.7 * screenHeight)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        // Needs the host activity, which is present at this point.
        initThumbListener()
    }

    /**
     * Resolves the class in order: the argument, then UserManager.clazzId, then
     * UserManager.selectedInspirationClazzId; it can still return null, which the task-count and
     * use-log paths treat as a reason to stop.
     */
    private fun getClazzId(): String? {
        var clazzId = this.clazzId
        if (clazzId == null) clazzId = UserManager.clazzId
        return if (clazzId == null) UserManager.selectedInspirationClazzId else clazzId
    }

    private fun loadData() {
        // Without an id there is nothing to fetch, so the dialog is closed instead of sending a
        // request.
        when (mInspirationId.isNullOrBlank()) {
            true -> dialog?.dismiss()
            false -> {
                // Built with the resolved class id and the kind id read from UserManager.
                val params = GetInspirationDetail.RequestValues(
                    mInspirationId!!, getClazzId(), kindId, null
                )

                mPresenter.requestInspirationDetail(GetInspirationDetail(params, InspirationRepository.getInstance(InspirationRemoteSource)))
            }
        }
    }

    /**
     * Presenter callback with the detail result; only the first element is shown and an empty list
     * closes the dialog. Nothing is drawn when the fragment has no context. It also runs again
     * after a successful put-in, since onPutIn's listener calls loadData.
     */
    override fun loadInspirationDetail(inspirations: ArrayList<Inspiration>) {
        if (inspirations.size < 1) {
            dialog?.dismiss()
            return
        }
        context?.let {
            // The content area is made visible here, once a result has arrived.
            requireView().findViewById<LinearLayout>(com.obviro.teacher.R.id.dialog_content).visibility =
                View.VISIBLE
            val inspiration = inspirations[0]
            // A video takes precedence: when present, the image list is left untouched and only
            // the cover, sized to videoWidth, is shown. Tapping the cover opens
            // PreviewImageActivity with the video as a one-item list at index 0.
            if (inspiration.video != null) {
                val videoParams =
                    requireView().findViewById<View>(com.obviro.teacher.R.id.detail_video)?.layoutParams as ConstraintLayout.LayoutParams
                videoParams.width = videoWidth
                // The modified params are assigned back so the new width takes effect.
                requireView().findViewById<View>(com.obviro.teacher.R.id.detail_video)?.layoutParams =
                    videoParams
                requireView().findViewById<View>(com.obviro.teacher.R.id.detail_video).visibility =
                    View.VISIBLE
                requireView().findViewById<View>(com.obviro.teacher.R.id.detail_video)
                    .findViewById<ImageView>(com.obviro.teacher.R.id.item_video_cover)
                    ?.loadUrl(ImageOptions(inspiration.video?.url, corner = 4f, centerCrop = true))
                requireView().findViewById<View>(com.obviro.teacher.R.id.detail_video)
                    .findViewById<ImageView>(com.obviro.teacher.R.id.item_video_cover)
                    ?.setClick {
                        inspiration.video?.let { video ->
                            PreviewImageActivity.start(it, arrayListOf(video), 0)
                        }
                    }

            } else {
                // Images go into a horizontal list whose adapter reports thumbnail taps to this
                // fragment through setThumbListener; an empty image list hides the list.
                if (inspiration.images.isNotEmpty()) {
                    val adapter = LinearImageAdapter(it, FeedTypeEnum.TEACHER_ACTIVITY)
                    requireView().findViewById<RecyclerView>(com.obviro.teacher.R.id.detail_images)?.adapter =
                        adapter
                    requireView().findViewById<RecyclerView>(com.obviro.teacher.R.id.detail_images)?.layoutManager =
                        LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
                    // The diff runs against the adapter's current items, which belong to the new
                    // adapter created just above.
                    adapter.setItems(
                        inspiration.images as ArrayList<Image>,
                        ImageDiffCallback(adapter.currentItems, inspiration.images)
                    )
                    adapter.setThumbListener(this)
                } else {
                    requireView().findViewById<RecyclerView>(com.obviro.teacher.R.id.detail_images)?.visibility =
                        View.GONE
                }
            }
            // The select button reads "select" until the inspiration has a selection record in the
            // current class, and "select again" afterwards; a non-null but empty record gives
            // "select again" while getRecordText returns an empty string, so the record line stays
            // hidden.
            when (inspiration.currentClassSelection == null) {
                true -> requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_action_select_text).text =
                    getString(com.obviro.teacher.R.string.task_select)
                false -> requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_action_select_text).text =
                    getString(com.obviro.teacher.R.string.select_again)
            }
            when {
                // The record line appears only when getRecordText has text.
                getRecordText(inspiration).isNotEmpty() -> {
                    requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_record)?.text =
                        getRecordText(
                            inspiration
                        )
                    requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_record)?.visibility =
                        View.VISIBLE
                }
                else -> requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_record)?.visibility =
                    View.GONE
            }

            // Horizontal position, in px, that the tip bubble points at. With no library subject
            // URL the put-in button is shown and the position is three quarters of the content
            // width: on a 1080px screen with 144px of margins, (1080 − 144) / 4 × 3 = 702. With a
            // subject URL the item is already in the library, the button is replaced by a record
            // link, and the position is half: 936 / 2 = 468.
            var positionWidth: Int
            when (inspiration.kindergartenLibrary?.subjectUrl() == null) {
                true -> {
                    requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_put_record).visibility =
                        View.GONE
                    requireView().findViewById<FrameLayout>(com.obviro.teacher.R.id.detail_action_put).visibility =
                        View.VISIBLE
                    positionWidth =
                        (((com.obviro.teacher.components.utils.DensityUtil.getScreenWidth(it)
                            - com.obviro.teacher.components.utils.DensityUtil.dip2px(48f))).div(
                            4
                        )).times(3)
                }

                false -> {
                    requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_put_record).visibility =
                        View.VISIBLE
                    requireView().findViewById<FrameLayout>(com.obviro.teacher.R.id.detail_action_put).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_put_record).text =
                        it.getString(com.obviro.teacher.R.string.had_put_in_class)
                    // Opens the library subject page; an empty string is passed if the URL is null
                    // by then.
                    requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_put_record)
                        .setClick {
                            WebActivity.start(it, inspiration.kindergartenLibrary?.subjectUrl() ?: "")
                        }
                    positionWidth =
                        (com.obviro.teacher.components.utils.DensityUtil.getScreenWidth(it) - com.obviro.teacher.components.utils.DensityUtil.dip2px(
                            48f
                        )) / 2
                }
            }
            // When opened from a publish screen, notice and share items cannot be put into the
            // library, so the button is hidden and the bubble is centred at half the content
            // width.
            if (fromPublish && (inspiration.type == InspirationTypeEnum.NOTICE
                        || inspiration.type == InspirationTypeEnum.SHARE)
            ) {
                requireView().findViewById<FrameLayout>(com.obviro.teacher.R.id.detail_action_put).visibility =
                    View.GONE
                positionWidth =
                    (com.obviro.teacher.components.utils.DensityUtil.getScreenWidth(
                        it
                    ) - com.obviro.teacher.components.utils.DensityUtil.dip2px(48f)) / 2
            }
            // Non-admins lose the put-in button without positionWidth being recomputed, so the
            // bubble keeps the offset chosen above.
            if (!UserManager.isClazzAdmin) //不是班级管理员 不能放入花园
            {
                requireView().findViewById<FrameLayout>(com.obviro.teacher.R.id.detail_action_put).visibility =
                    View.GONE
            }
            // The offset is applied 200ms later so the bubble has been laid out and tip.width
            // holds its measured width; the bubble's centre lands on positionWidth, e.g. 702 − 200
            // / 2 = 602 for a 200px bubble. Looking the view up again through view? skips the
            // update if the view has been destroyed in between.
            requireView().findViewById<BubbleLayout>(com.obviro.teacher.R.id.detail_action_tip_layout)
                ?.postDelayed({
                    // Move the tip bubble under the action it points to
                    view?.findViewById<BubbleLayout>(com.obviro.teacher.R.id.detail_action_tip_layout)
                        ?.let { tip -> tip.translationX = (positionWidth - tip.width / 2).toFloat() }
                }, 200)
            // The style section and its tip appear only with a special style: the tip opens the
            // common style link, the section opens the special style URI, the first special-style
            // image becomes the cover, and the caption depends on the type and is empty for notice
            // and share.
            when (inspiration.specialStyle == null) {
                true -> {
                    requireView().findViewById<View>(com.obviro.teacher.R.id.detail_style_layout)?.visibility =
                        View.GONE
                    requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_style_tip)?.visibility =
                        View.GONE
                }

                false -> {
                    requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_style_tip)
                        ?.setOnClickListener {
                            onCommonStyleClick(inspiration.commonStyle)
                        }
                    requireView().findViewById<View>(com.obviro.teacher.R.id.detail_style_layout)
                        ?.setOnClickListener {
                            onSpecialStyleClick(inspiration.specialStyle?.uri() ?: "")
                        }
                    val images = inspiration.specialStyle!!.images()

                    if (!images.isNullOrEmpty()) {
                        requireView().findViewById<View>(com.obviro.teacher.R.id.detail_style_layout)
                            ?.findViewById<ImageView>(com.obviro.teacher.R.id.style_img)
                            ?.loadUrl(ImageOptions(images[0]?.url()))
                    }
                    requireView().findViewById<View>(com.obviro.teacher.R.id.detail_style_layout)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(com.obviro.teacher.R.id.detail_style_layout)
                        ?.findViewById<TextView>(com.obviro.teacher.R.id.style_content)?.text =
                        when (inspiration.type) {
                            InspirationTypeEnum.TEACHER_TASK -> it.getString(com.obviro.teacher.R.string.generated_style_page_task)
                            InspirationTypeEnum.ACTIVITY -> it.getString(com.obviro.teacher.R.string.generated_style_page_activity)
                            else -> ""
                        }
                    requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_style_tip)?.visibility =
                        View.VISIBLE
                }
            }
            // setOnClickListener replaces any listener from an earlier load, so each click acts on
            // the latest inspiration.
            requireView().findViewById<FrameLayout>(com.obviro.teacher.R.id.detail_action_select)
                ?.setOnClickListener {
                    onSelected(inspiration)
                }
            requireView().findViewById<FrameLayout>(com.obviro.teacher.R.id.detail_action_put)
                ?.setOnClickListener {
                    onPutIn(inspiration)
                }
            // Both getTipText and switchActionTip throw IllegalArgumentException for any type
            // other than the four handled ones, including null, so such an item aborts this method
            // here.
            requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_action_tip)?.text =
                getTipText(
                    inspiration.type
                )
            switchActionTip(inspiration)
            // The union fragment holds one nullable sub-fragment per type, and the one matching
            // inspiration.type is passed on. Because getTipText has already rejected other types,
            // only SHARE reaches the else branch.
            val fragments = inspiration.fragment?.inspirationUnionFragment()?.fragments()
            when (inspiration.type) {
                InspirationTypeEnum.ACTIVITY -> displayActivity(fragments?.inspirationActivity())

                InspirationTypeEnum.TEACHER_TASK -> displayTask(
                    fragments?.inspirationTask(),
                    inspiration.id
                )

                InspirationTypeEnum.NOTICE -> displayNotify(fragments?.inspirationNotice(), inspiration.id)

                else -> displayShare(fragments?.inspirationShare(), inspiration.id)
            }
        }

    }

    /**
     * Fills the share content: the title is shown only when non-empty, the body is indented with
     * two U+3000 ideographic spaces after leading whitespace is trimmed, and the link card appears
     * only with a non-empty link URL. The photo-advice section is always hidden for shares.
     */
    private fun displayShare(inspirationShare: InspirationShare?, id: String?) {
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_title)
            ?.text = inspirationShare?.title() ?: ""
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_title)
            ?.visibility = if (inspirationShare != null && inspirationShare.title()
                ?.isNotEmpty() == true
        ) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_content)
            ?.text = "\u3000\u3000${inspirationShare?.content()?.trimStart()}"
        val hasLink = inspirationShare != null &&
                inspirationShare.linkUrl() != null &&
                inspirationShare.linkUrl()!!.isNotEmpty()
        if (hasLink) {//分享有链接
            requireView().findViewById<View>(com.obviro.teacher.R.id.link_card)?.visibility =
                View.VISIBLE
            requireView().findViewById<View>(com.obviro.teacher.R.id.link_card)
                ?.run {
                    this.findViewById<SelectableRoundedImageView>(com.obviro.teacher.R.id.land_link_image)
                        ?.loadUrl(
                            ImageOptions(
                                inspirationShare?.linkImgUrl(),
                                centerCrop = true,
                                placeholder = linkHolder
                            )
                        )
                    this.findViewById<EmojiAppCompatTextView>(com.obviro.teacher.R.id.land_link_text)
                        ?.text = inspirationShare?.linkTitle()
                    this.setOnClickListener {
                        // Tapping the card opens the link in WebActivity, with an empty string if
                        // the URL is null.
                        WebActivity.start(context, inspirationShare?.linkUrl() ?: "")
                    }
                }
        } else {
            requireView().findViewById<View>(com.obviro.teacher.R.id.link_card)?.visibility =
                View.GONE
        }
        requireView().findViewById<LinearLayout>(com.obviro.teacher.R.id.detail_photo_layout)?.visibility =
            View.GONE
    }

    /**
     * Same layout rules as displayShare, except that the notice body is neither indented nor
     * trimmed.
     */
    private fun displayNotify(inspirationNotice: InspirationNotice?, id: String?) {
        val hasLink = inspirationNotice != null
                && inspirationNotice.linkUrl() != null
                && inspirationNotice.linkUrl()!!.isNotEmpty()
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_title)
            ?.text = inspirationNotice?.title() ?: ""
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_title)
            ?.visibility = if (inspirationNotice != null && inspirationNotice.title()
                ?.isNotEmpty() == true
        )
            View.VISIBLE
        else View.GONE
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_content)
            ?.text = "${inspirationNotice?.content()}"
        if (hasLink) {
            requireView().findViewById<View>(com.obviro.teacher.R.id.link_card)?.visibility =
                View.VISIBLE
            requireView().findViewById<View>(com.obviro.teacher.R.id.link_card)
                ?.run {
                    this.findViewById<SelectableRoundedImageView>(com.obviro.teacher.R.id.land_link_image)
                        ?.loadUrl(
                            ImageOptions(
                                inspirationNotice?.linkImgUrl(),
                                centerCrop = true,
                                placeholder = linkHolder
                            )
                        )
                    this.findViewById<EmojiAppCompatTextView>(com.obviro.teacher.R.id.land_link_text)
                        ?.text = inspirationNotice?.linkTitle()
                    this.setOnClickListener {
                        WebActivity.start(context, inspirationNotice?.linkUrl() ?: "")
                    }
                }
        } else {
            requireView().findViewById<View>(com.obviro.teacher.R.id.link_card)?.visibility =
                View.GONE
        }
        requireView().findViewById<LinearLayout>(com.obviro.teacher.R.id.detail_photo_layout)?.visibility =
            View.GONE
    }

    /**
     * Fills the teacher-task content. The recommendation row is shown only for non-blank
     * recommended content, and the completion-way row only for non-blank guardian advice, with
     * every space character removed from it.
     */
    private fun displayTask(inspirationTask: InspirationTask?, id: String?) {
        inspirationTask?.recommendContent()?.let {
            if (it.isNotBlank()) {
                requireView().findViewById<LinearLayout>(com.obviro.teacher.R.id.ll_recommend).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(com.obviro.teacher.R.id.tv_recommend).text =
                    inspirationTask.recommendContent()
            } else {
                requireView().findViewById<LinearLayout>(com.obviro.teacher.R.id.ll_recommend).visibility =
                    View.GONE
            }
        } ?: run {
            requireView().findViewById<LinearLayout>(com.obviro.teacher.R.id.ll_recommend).visibility =
                View.GONE
        }
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_title)
            ?.text = inspirationTask?.title() ?: ""
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_title)
            ?.visibility = if (inspirationTask != null && inspirationTask.title()
                ?.isNotEmpty() == true
        )
            View.VISIBLE
        else View.GONE
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_content)
            ?.text = "\u3000\u3000${inspirationTask?.content()?.trimStart()}"
        if (inspirationTask?.guardianAdvice().isNullOrBlank()) {
            requireView().findViewById<LinearLayout>(com.obviro.teacher.R.id.ll_complete_way).visibility =
                View.GONE
        } else {
            requireView().findViewById<LinearLayout>(com.obviro.teacher.R.id.ll_complete_way).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(com.obviro.teacher.R.id.tv_complete_way).text =
                inspirationTask?.guardianAdvice()?.replace(" ", "")
        }
        requireView().findViewById<LinearLayout>(com.obviro.teacher.R.id.detail_photo_layout)?.visibility =
            View.GONE
        val hasLink = inspirationTask != null
                && inspirationTask.linkUrl() != null
                && inspirationTask.linkUrl()!!.isNotEmpty()
        // With a link, the link card replaces the media: the image list and video that
        // loadInspirationDetail may have shown are hidden.
        if (hasLink) {
            requireView().findViewById<View>(com.obviro.teacher.R.id.link_card)?.visibility =
                View.VISIBLE
            requireView().findViewById<View>(com.obviro.teacher.R.id.link_card)
                ?.run {
                    this.findViewById<SelectableRoundedImageView>(com.obviro.teacher.R.id.land_link_image)
                        ?.loadUrl(
                            ImageOptions(
                                inspirationTask?.linkImgUrl(),
                                centerCrop = true,
                                placeholder = linkHolder
                            )
                        )
                    this.findViewById<EmojiAppCompatTextView>(com.obviro.teacher.R.id.land_link_text)
                        ?.text = inspirationTask?.linkTitle()
                    this.setOnClickListener {
                        WebActivity.start(context, inspirationTask?.linkUrl() ?: "")
                    }
                }
            requireView().findViewById<RecyclerView>(com.obviro.teacher.R.id.detail_images)?.visibility =
                View.GONE
            requireView().findViewById<View>(com.obviro.teacher.R.id.detail_video)?.visibility =
                View.GONE
        } else {
            requireView().findViewById<View>(com.obviro.teacher.R.id.link_card)?.visibility =
                View.GONE
        }
    }

    /**
     * Fills the activity content. The body is the indented content followed, when guardian advice
     * exists, by a second indented paragraph, so content "Play outside" and advice "Bring water"
     * give two paragraphs each starting with two ideographic spaces. Images and video are always
     * hidden here, overriding what loadInspirationDetail showed.
     */
    private fun displayActivity(inspirationActivity: InspirationActivity?) {
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_title)
            ?.text = inspirationActivity?.title() ?: ""
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_title)
            ?.visibility =
            if (inspirationActivity != null && inspirationActivity.title()?.isNotEmpty() == true)
                View.VISIBLE
            else View.GONE
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_content)
            ?.visibility =
                if (inspirationActivity != null && inspirationActivity.content()?.isNotEmpty() == true)
                    View.VISIBLE
                else View.GONE
        requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_content)
            ?.text = "\u3000\u3000${inspirationActivity?.content()?.trimStart()}" +
                (inspirationActivity?.guardianAdvice()?.let { "\n\u3000\u3000${it.trimStart()}" } ?: "")
        val hasPhotoAdvice =
            inspirationActivity != null && inspirationActivity.photoAdvice()?.isNotEmpty() == true
        // The photo suggestion text is set inside the visibility expression, only when there is
        // advice, with spaces stripped.
        requireView().findViewById<LinearLayout>(com.obviro.teacher.R.id.detail_photo_layout)
            ?.visibility =
            if (hasPhotoAdvice) {
                requireView().findViewById<TextView>(com.obviro.teacher.R.id.detail_photo_suggest)?.text =
                    inspirationActivity?.photoAdvice()?.replace(" ", "")
                View.VISIBLE
            } else View.GONE
        requireView().findViewById<RecyclerView>(com.obviro.teacher.R.id.detail_images)?.visibility =
            View.GONE
        requireView().findViewById<View>(com.obviro.teacher.R.id.detail_video)?.visibility =
            View.GONE
    }

    /**
     * Returns the formatted had-selected text for a non-empty selection record, and an empty
     * string otherwise or when the fragment has no context.
     */
    private fun getRecordText(inspiration: Inspiration): String {
        return if (inspiration.currentClassSelection != null && inspiration.currentClassSelection!!.isNotEmpty()) {
            context?.getString(
                com.obviro.teacher.R.string.had_select_in_class,
                inspiration.currentClassSelection
            ) ?: ""
        } else {
            ""
        }
    }

    /**
     * Shows or hides the tip bubble according to shouldShowTip.
     */
    private fun switchActionTip(ins: Inspiration) {
        if (shouldShowTip(ins.type)) {
            requireView().findViewById<BubbleLayout>(com.obviro.teacher.R.id.detail_action_tip_layout)?.visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<BubbleLayout>(com.obviro.teacher.R.id.detail_action_tip_layout)?.visibility =
                View.GONE
        }
    }

    /**
     * Decides whether the first-selection tip still applies. Share and notice show it until the
     * teacher has selected one of that type once. Activity and task show it only when not yet
     * selected and UserConfig.inClazzRange is true, since !(selected || !inRange) equals !selected
     * && inRange. Any other type, including null, throws.
     */
    private fun shouldShowTip(type: InspirationTypeEnum?): Boolean {
        return when (type) {
            InspirationTypeEnum.SHARE -> !UserConfig.hadSelectShare
            InspirationTypeEnum.NOTICE -> !UserConfig.hadSelectNotify
            InspirationTypeEnum.ACTIVITY -> !(UserConfig.hadSelectActivity
                    || !UserConfig.inClazzRange)

            InspirationTypeEnum.TEACHER_TASK -> !(UserConfig.hadSelectTask
                    || !UserConfig.inClazzRange)

            else -> throw IllegalArgumentException("wrong inspiration type !!!")
        }
    }

    /**
     * Picks the tip text for the type; unhandled or null types throw.
     */
    private fun getTipText(type: InspirationTypeEnum?): String {
        return when (type) {
            InspirationTypeEnum.ACTIVITY -> {
                getString(com.obviro.teacher.R.string.inspiration_select_tip_feed)
            }

            InspirationTypeEnum.TEACHER_TASK -> {
                getString(com.obviro.teacher.R.string.inspiration_select_tip_task)
            }

            InspirationTypeEnum.NOTICE -> {
                getString(com.obviro.teacher.R.string.inspiration_select_tip_notice)
            }

            InspirationTypeEnum.SHARE -> {
                getString(com.obviro.teacher.R.string.inspiration_select_tip_share)
            }

            else -> {
                throw IllegalArgumentException("wrong inspiration type !!!")
            }
        }
    }

    /**
     * Handles the select button. The tip bubble is hidden and the per-type had-selected flag is
     * set before the range check, so the tip stays hidden later even when the selection is
     * refused. Activity and task outside the class range only show a toast.
     */
    internal fun onSelected(inspiration: Inspiration) {
        context?.let {
            requireView().findViewById<View>(com.obviro.teacher.R.id.detail_action_layout)
                ?.findViewById<BubbleLayout>(com.obviro.teacher.R.id.detail_action_tip_layout)?.visibility =
                View.GONE
            when (inspiration.type) {
                InspirationTypeEnum.ACTIVITY -> {
                    UserConfig.hadSelectActivity = true
                    if (!UserConfig.inClazzRange) {
                        ToastUtils.toast(it.getString(com.obviro.teacher.R.string.admin_cant_select_activity))
                        return
                    }
                }

                InspirationTypeEnum.TEACHER_TASK -> {
                    UserConfig.hadSelectTask = true
                    if (!UserConfig.inClazzRange) {
                        ToastUtils.toast(it.getString(com.obviro.teacher.R.string.admin_cant_select_task))
                        return
                    }
                }

                InspirationTypeEnum.NOTICE -> UserConfig.hadSelectNotify = true

                InspirationTypeEnum.SHARE -> UserConfig.hadSelectShare = true

                else -> throw IllegalArgumentException("wrong inspiration type !!!")
            }
            // Notice and share are checked by PublishManager as home-land publishing; if it
            // refuses, nothing further happens.
            val isHomeLand = inspiration.type == InspirationTypeEnum.NOTICE
                    || inspiration.type == InspirationTypeEnum.SHARE
            if (PublishManager.canPublish(it, isPublishNoticeShare = isHomeLand)) {
                // Teacher tasks first ask the presenter how many tasks are already published in
                // the class, and the answer arrives in loadPublishedTaskCount. With no class id
                // the click ends here without selecting.
                if (inspiration.type == InspirationTypeEnum.TEACHER_TASK) {
                    getClazzId()?.let { clazzId ->
                        mPresenter.getPublishedTaskCount(
                            GetPublishedTaskCount(
                                GetPublishedTaskCount.RequestValues(clazzId, inspiration),
                                mRepository
                            )
                        )
                    }
                    return
                }
                selectInspiration(inspiration)
            }
        }
    }

    /**
     * Handles the put-in button: the library origin and title follow the inspiration type, with
     * share as the fallback. An item already in the library only shows a toast naming its creator;
     * otherwise the put-in flow opens on the child fragment manager, and a success reloads the
     * detail so the button turns into the record link.
     */
    internal fun onPutIn(inspiration: Inspiration) {
        val fragments = inspiration.fragment?.inspirationUnionFragment()?.fragments()
        val originType: KindergartenLibraryOriginEnum
        val title: String?
        when (inspiration.type) {
            InspirationTypeEnum.ACTIVITY -> {
                originType = KindergartenLibraryOriginEnum.ACTIVITY
                title = fragments?.inspirationActivity()?.title()
            }

            InspirationTypeEnum.TEACHER_TASK -> {
                originType = KindergartenLibraryOriginEnum.TEACHER_TASK
                title = fragments?.inspirationTask()?.title()
            }

            InspirationTypeEnum.NOTICE -> {
                originType = KindergartenLibraryOriginEnum.NOTICE
                title = fragments?.inspirationNotice()?.title()
            }

            else -> {
                originType = KindergartenLibraryOriginEnum.SHARE
                title = fragments?.inspirationShare()?.title()
            }
        }
        if (inspiration.kindergartenLibrary != null) {
            val putInLibraryName = inspiration.kindergartenLibrary?.creator()?.name()
            ToastUtils.toast(getString(com.obviro.teacher.R.string.already_put_in_garden_library, putInLibraryName))
        } else {
            activity?.let {
                PutInGardenLibraryUtil.goPutInGardenLibrary(
                    it,
                    childFragmentManager,
                    false,
                    KindergartenLibraryAuthorEnum.INSPIRATION,
                    inspiration.id,
                    originType,
                    title ?: "",
                    object : PutInGardenLibraryUtil.PutInGardenLibraryListener {
                        override fun onPutInGardenLibrarySuccess() {
                            loadData()
                        }
                    }
                )
            }
        }
    }

    /**
     * Both style handlers open their link in WebActivity only while the fragment is attached to a
     * context.
     */
    internal fun onSpecialStyleClick(link: String) {
        context?.let {
            WebActivity.start(it, link)
        }
    }

    internal fun onCommonStyleClick(link: String) {
        context?.let {
            WebActivity.start(it, link)
        }
    }

    /**
     * Presenter answer to the task-count query started in onSelected: a count of 1 or more asks
     * for confirmation first, while 0 selects directly. For example, 2 published tasks show the
     * dialog, and selection happens only on its positive button.
     */
    override fun loadPublishedTaskCount(publishedTaskCount: Int, selectedInspiration: Inspiration) {
        if (publishedTaskCount >= 1) {
            showTooMuchTaskDialog(publishedTaskCount, selectedInspiration)
        } else {
            selectInspiration(selectedInspiration)
        }
    }

    /**
     * Shows the too-many-tasks confirmation on the child fragment manager; the positive button
     * selects the inspiration and the negative one does nothing.
     */
    private fun showTooMuchTaskDialog(
        publishedTaskCount: Int,
        selectedInspiration: Inspiration
    ) {
        context?.let<Context, Unit> { ctx ->
            this.childFragmentManager.let<FragmentManager, Unit> {
                DialogUtil.showTooMuchTaskDialog(
                    ctx,
                    this.childFragmentManager,
                    publishedTaskCount,
                    com.obviro.teacher.R.string.still_select,
                    com.obviro.teacher.R.string.just_no_select, positiveAction = {
                        selectInspiration(selectedInspiration)
                    }, negativeAction = {}
                )
            }
        }
    }

    /**
     * Hands the chosen inspiration to the publishing flow. From a publish screen it posts an event
     * through EventManager and finishes the host activity; otherwise it starts the matching
     * publish screen with SELECT_PUBLISH as request code. Only activity events carry the
     * inspiration in the message; tasks and home-land items pass through the static INSPIRATION
     * field, which is set before the event is posted.
     */
    private fun selectInspiration(inspiration: Inspiration) {
        activity?.let { act ->
            val fragments = inspiration.fragment?.inspirationUnionFragment()?.fragments()
            // Read from the arguments again; it holds the same value as the fromPublish field.
            val fromPublish = arguments?.getBoolean("fromPublish", false) ?: false
            when (inspiration.type) {
                InspirationTypeEnum.ACTIVITY -> {
                    when (fromPublish) {
                        true -> {
                            val message = Message.obtain(
                                null,
                                Events.PUBLISH_SELECT_INSPIRATION_DETAIL,
                                inspiration
                            )
                            EventManager.publishEvent(message)
                            act.finish()
                        }
                        false -> {
                            PublishActivity.INSPIRATION = inspiration
                            // Reports use of the activity example before the publish screen opens.
                            mPresenter.useActivityExample(inspiration.id)
                            PublishActivity.start(act, isDirectOpenAlbum = false, hasInspiration = true, requestCode = BasePublishActivity.SELECT_PUBLISH)
                        }
                    }
                }
                InspirationTypeEnum.TEACHER_TASK -> {
                    when (fromPublish) {
                        true -> {
                            PublishTaskActivity.INSPIRATION = inspiration
                            val message = Message.obtain(null, Events.SELECT_TASK_LIBRARY)
                            EventManager.publishEvent(message)
                            act.finish()
                        }
                        false -> {
                            PublishTaskActivity.INSPIRATION = inspiration
                            // Without a class id the method returns here, before the use log and
                            // the publish screen; a null grade id throws IllegalStateException
                            // from checkNotNull.
                            mPresenter.createUseLog(
                                inspiration.id,
                                getClazzId() ?: return,
                                checkNotNull(UserManager.gradeId)
                            )
                            PublishTaskActivity.start(
                                act,
                                hasInspiration = true,
                                requestCode = BasePublishActivity.SELECT_PUBLISH
                            )
                        }
                    }
                }
                InspirationTypeEnum.SHARE -> {
                    PublishHomeLandActivity.INSPIRATION = inspiration
                    when (fromPublish) {
                        true -> {
                            val message = Message.obtain(null, Events.SELECT_HOMELAND_LIBRARY)
                            EventManager.publishEvent(message)
                            act.finish()
                        }
                        // A missing tag ends the method without starting the screen, with
                        // INSPIRATION still set.
                        false -> PublishHomeLandActivity.start(
                            act,
                            fragments?.inspirationShare()?.tag() ?: return,
                            fromInspiration = true,
                            requestCode = BasePublishActivity.SELECT_PUBLISH,
                            inspirationCollectionId = collectionId ?: ""
                        )
                    }
                }
                InspirationTypeEnum.NOTICE -> {
                    PublishHomeLandActivity.INSPIRATION = inspiration
                    when (fromPublish) {
                        true -> {
                            val message = Message.obtain(null, Events.SELECT_HOMELAND_LIBRARY)
                            EventManager.publishEvent(message)
                            act.finish()
                        }
                        false -> PublishHomeLandActivity.start(
                            act,
                            fragments?.inspirationNotice()?.tag() ?: return,
                            fromInspiration = true,
                            requestCode = BasePublishActivity.SELECT_PUBLISH,
                            inspirationCollectionId = collectionId ?: ""
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Only forwards to the inherited implementation of the view contract.
     */
    override fun loadInspirationBoard(boards: ArrayList<DocumentsQuery.Document>) {
        super.loadInspirationBoard(boards)
    }

    /**
     * Builds the image watcher with a Glide-backed loader; a long press records the picture URL
     * and starts the save.
     */
    private fun initThumbListener() {
        activity?.let {
            imageWatcher = ImageWatcherHelper.with(it, GlideBrowserLoader())
                .setOnPictureLongPressListener { _, uri, _ ->
                    toDownloadUrl = uri.toString()
                    savePhoto()
                }
        }
    }

    @AfterPermissionGranted(13002)
    internal fun savePhoto() {
        val ctx = context
        if (ctx != null && EasyPermissions.hasPermissions(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            HttpUtils.downloadPhoto(ctx, toDownloadUrl)
        else EasyPermissions.requestPermissions(
            this,
            getString(com.obviro.teacher.R.string.need_write_storage), 13002, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * pos is the index of the tapped view in viewList, or −1 if it is not found.
     */
    override fun onThumbClick(view: ImageView, viewList: ArrayList<ImageView>, urlList: ArrayList<MImage>) {
        val pos = viewList.indexOf(view)
        // Each MImage becomes an Image in the same order; adding at index is the same as
        // appending, since index always equals the list's current size.
        val imgs = arrayListOf<Image>()
        urlList.forEachIndexed { index, mImage ->
            imgs.add(index, Image(mImage.id, mImage.url, mImage.rotation, false, width = mImage.width, height = mImage.height))
        }
        context?.let { PreviewImageActivity.start(it, imgs, pos) }
    }

    /**
     * The paging and refresh callbacks of the contract have no list to update in this dialog.
     */
    override fun addItemsOnFoot(data: ArrayList<WeekInspiration>, hasMore: Boolean) {}

    override fun setData(data: ArrayList<WeekInspiration>, hasMore: Boolean) {}

    override fun onRefresh(refreshing: Boolean) {}

    override fun onLoadMore(loading: Boolean) {}

    override fun onLoadFinish(result: ListResult) {

    }

    /**
     * Detaching pairs with attachView in onActivityCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
    }
}
