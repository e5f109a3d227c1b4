/*
 * Builds the rows of a detail list for one Inspiration and its related ones, from the shared
 * itemList of Expandable<Inspiration>. The first item becomes a full card. A function row follows
 * when there is more than one item. Each later item becomes a compact secondary row, and a closing
 * row offers "view more". Positions map to list indices with a one-row offset after the function
 * row, and the holders read itemList, callback and mThumbListener directly. Taps, record and tip
 * texts, and tip visibility all go through InspirationCallback, while links open WebActivity.
 * Payload rebinds refresh only the action tip or the secondary cover.
 */
package com.obviro.teacher.home.inspiration

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.api.fragment.InspirationActivity
import com.obviro.library.api.fragment.InspirationNotice
import com.obviro.library.api.fragment.InspirationShare
import com.obviro.library.api.fragment.InspirationTask
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.PreviewImageActivity
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.StringUtil
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.ThumbListener
import com.obviro.teacher.example.LinearImageAdapter
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

import kotlinx.android.synthetic.main.item_insp_detail_func.view.*
import kotlinx.android.synthetic.main.item_insp_detail_main.view.*
import kotlinx.android.synthetic.main.item_insp_detail_others.view.*
import kotlinx.android.synthetic.main.item_insp_detail_secondary.view.*

@SuppressLint("SetTextI18n")
class InspirationDetailAdapter(val mContext: Context) : BaseRecyclerListAdapter<Expandable<Inspiration>>(mContext) {
    companion object {
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they
         * only need to be distinct.
         */
        private const val TYPE_MAIN = 0x0001
        private const val TYPE_SECONDARY = 0x0002
        private const val TYPE_OTHERS = 0x0003
        /**
         * 0x0002 shifted left once gives 4, so the function row never collides with the values 1
         * to 3 above.
         */
        private const val TYPE_FUNCTION = TYPE_SECONDARY shl 1
    }

    // Source of every click action and of several texts. While it is null, taps do nothing, the
    // record row is hidden and the action tip layout is hidden.
    var callback: InspirationCallback? = null
    // Handed to each LinearImageAdapter built in MainHolder.bindItem, so it must be set before the
    // first card is bound to take effect there.
    var mThumbListener: ThumbListener? = null

    // Computed once per adapter: the screen width minus 48dp, split into thirds. For example, a
    // 1080px screen at density 3 gives (1080 - 144) / 3 = 312px.
    private val videoWidth: Int = (DensityUtil.getScreenWidth(App.instance) - DensityUtil.dip2px(48f)) / 3
    // Placeholder decoded once and shared by every link card image this adapter loads.
    private val linkHolder: Bitmap? = BitmapFactory.decodeResource(App.instance.resources, R.mipmap.pic_place_link)

    // Any unknown type, including TYPE_OTHERS, falls to OthersHolder. FunctionHolder and
    // OthersHolder read itemList in their init blocks, so the list must already be filled when
    // they are created.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            TYPE_MAIN -> MainHolder(mInflater.inflate(R.layout.item_insp_detail_main, parent, false))
            TYPE_SECONDARY -> SecondaryHolder(mInflater.inflate(R.layout.item_insp_detail_secondary, parent, false))
            TYPE_FUNCTION -> FunctionHolder(mInflater.inflate(R.layout.item_insp_detail_func, parent, false))
            else -> OthersHolder(mInflater.inflate(R.layout.item_insp_detail_others, parent, false))
        }

    // Maps a row position to a list index. With three items there are five rows: 0 binds item 0, 1
    // is the function row, 2 and 3 bind items 1 and 2, and 4 is the others row.
    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<Expandable<Inspiration>>.ViewHolder, position: Int) {
        when (position) {
            0 -> holder.bindItem(itemList[0], 0)
            // With a single item, position 1 is the others row and falls into this branch as well.
            1, itemList.size + 1 -> {
                /* FunctionHolder and OthersHolder set themselves up when created */
            }
            else -> holder.bindItem(itemList[position - 1], position)
        }
    }

    // Partial rebind path; the mapping of positions to items is the same as in the full bind
    // above.
    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<Expandable<Inspiration>>.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // No payload means a full rebind is wanted.
            onBindViewHolder(holder, position)
            return
        }

        when (position) {
            0 -> holder.bindItemPayload(itemList[0], 0)
            1, itemList.size + 1 -> {
                /* FunctionHolder and OthersHolder set themselves up when created */
            }
            else -> holder.bindItemPayload(itemList[position - 1], position)
        }
    }

    // Zero items show nothing. One item gets the main card plus the others row. Otherwise the
    // function and others rows are added around the items, so n items give n + 2 rows.
    override fun getItemCount() = when {
        itemList.size == 0 -> 0
        itemList.size == 1 -> itemList.size + 1
        else -> itemList.size + 2
    }

    // Order of checks matters. Position 1 is the function row only when there are at least two
    // items; otherwise it is the last row and becomes TYPE_OTHERS.
    override fun getItemViewType(position: Int) = when {
        itemList.size <= 0 || position == 0 -> TYPE_MAIN
        position == 1 && itemList.size > 1 -> TYPE_FUNCTION
        position == 1 || position == itemList.size + 1 -> TYPE_OTHERS
        else -> TYPE_SECONDARY
    }

    // Base for every holder here. Subclasses override bindItem and, where needed, bindItemPayload
    // from the base adapter's holder.
    abstract inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Expandable<Inspiration>>.ViewHolder(itemView) {
        // The click helpers outside this file reach the adapter's callback and items through it.
        val adapter: InspirationDetailAdapter get() = this@InspirationDetailAdapter
    }

    // index:0
    inner class MainHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Fills the main card in a fixed order: type label, keyword line, media, record, special
         * style, action buttons, put-in state and divider widths, and lastly the type-specific
         * body. The body runs last so its own visibility changes override the media set-up above;
         * displayActivity, for example, hides both images and video.
         */
        override fun bindItem(item: Expandable<Inspiration>, position: Int) {
            val view = itemView
            val ins = item.data
            view.detail_type.setTextFromInspirationType(ins.type)
            // Keyword line is the formatted selection count followed by a middle dot and the age
            // range.
            val keywordBuilder = StringBuilder(mContext.getString(R.string.has_selected_times, ins.selectedTimes))
            keywordBuilder.append("・" + ins.ageRange)
            view.detail_keyword?.text = keywordBuilder.toString()
            if (null != ins.video) {
                //视频封面宽度取屏幕宽度（减去边距）的1/3
                (view.detail_video?.layoutParams as ConstraintLayout.LayoutParams).width = videoWidth
                // Assigning the params back makes the view pick up the new width.
                view.detail_video?.layoutParams = (view.detail_video?.layoutParams as ConstraintLayout.LayoutParams)
                view.detail_video.visibility = View.VISIBLE
                view.detail_video.item_video_cover?.loadUrl(ImageOptions(ins.video?.url,
                        corner = 4f))

                // Tapping the cover previews a one-element list holding the video, starting at
                // index 0.
                view.detail_video.second_cover_layout?.setClick {
                    PreviewImageActivity.start(itemView.context, arrayListOf(ins.video!!), 0)
                }
            } else if (ins.images.isNotEmpty()) {
                // A new image adapter is created and attached on every bind. Images are diffed
                // against the adapter's current items through ImageDiffCallback.
                val adapter = LinearImageAdapter(mContext, FeedTypeEnum.TEACHER_ACTIVITY)
                view.detail_images?.adapter = adapter
                view.detail_images?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                adapter.setItems(ins.images as ArrayList<Image>, ImageDiffCallback(adapter.currentItems, ins.images))
                mThumbListener?.let { listener -> adapter.setThumbListener(listener) }
            } else {
                view.detail_images?.visibility = View.GONE
            }

            // A null callback or a null text both become an empty string, which hides the record
            // row.
            val record = callback?.getRecordText(ins) ?: ""
            if (record.isNotEmpty()) {
                view.detail_record?.text = callback?.getRecordText(ins)
                view.detail_record?.visibility = View.VISIBLE
            } else {
                view.detail_record?.visibility = View.GONE
            }

            // With no special style both entry points are hidden. Otherwise the tip and the layout
            // both report the style's uri to onSpecialStyleClick.
            if (ins.specialStyle == null) {
                view.detail_style_layout?.visibility = View.GONE
                view.detail_style_tip?.visibility = View.GONE
            } else {
                view.detail_style_tip?.setOnClickListener {
                    callback?.onSpecialStyleClick(ins.specialStyle!!.uri())
                }
                view.detail_style_layout?.setOnClickListener {
                    callback?.onSpecialStyleClick(ins.specialStyle!!.uri())
                }
                ins.specialStyle?.images()?.let { list ->
                    if (!list.isNullOrEmpty()) {
                        // Only the first image of the style is shown, and only when the list has
                        // at least one entry.
                        view.detail_style_layout?.style_img?.loadUrl(ImageOptions(list[0]?.url()))
                    }
                }

                view.detail_style_layout?.visibility = View.VISIBLE
                // Only activities and teacher tasks get a caption; every other type gets an empty
                // string.
                view.detail_style_layout?.style_content?.text = when (ins.type) {
                    InspirationTypeEnum.ACTIVITY -> mContext.getString(R.string.generated_style_page_activity)
                    InspirationTypeEnum.TEACHER_TASK -> mContext.getString(R.string.generated_style_page_task)
                    else -> ""
                }
                view.detail_style_tip?.visibility = View.VISIBLE
            }

            view.detail_action_select?.setOnClickListener { callback?.onSelected(ins, position) }
            view.detail_action_put?.setOnClickListener { callback?.onPutIn(ins, position) }
            view.detail_action_tip?.text = callback?.getTipText(ins.type)
            // Tip visibility is decided by the callback; bindItemPayload repeats only this step.
            switchActionTip(view, ins)

            // The select button reads "select again" once the inspiration already has a selection
            // for the current class.
            if (ins.currentClassSelection != null) {
                view.detail_action_select_text.text = mContext.getString(R.string.select_again)
            } else {
                view.detail_action_select_text.text = mContext.getString(R.string.task_select)
            }

            // Chooses the put-in state and the divider width in one step. A kindergarten library
            // subject URL shows the "already put in" record, which opens that URL, and hides the
            // put button. Non-admins see neither. Admins see the put button and get a wider
            // divider. On 1080px at density 3, (1080 - 96) / 2 = 492px, while the admin width is
            // 984 / 4 * 3 = 738px; integer division runs before the multiply.
            val put = when {
                null != ins.kindergartenLibrary?.subjectUrl() -> {
                    view.detail_put_record.visibility = View.VISIBLE
                    view.detail_action_put.visibility = View.GONE
                    view.detail_put_record.text = view.context?.getString(R.string.had_put_in_class)
                    view.detail_put_record.setClick { WebActivity.start(view.context, ins.kindergartenLibrary?.subjectUrl()) }
                    (DensityUtil.getScreenWidth(view.context) - DensityUtil.dip2px(32f)) / 2
                }
                !UserManager.isClazzAdmin -> {
                    view.detail_put_record.visibility = View.GONE
                    view.detail_action_put.visibility = View.GONE
                    (DensityUtil.getScreenWidth(view.context) - DensityUtil.dip2px(32f)) / 2
                }
                else -> {
                    view.detail_put_record.visibility = View.GONE
                    view.detail_action_put.visibility = View.VISIBLE
                    (DensityUtil.getScreenWidth(view.context) - DensityUtil.dip2px(32f)) / 4 * 3
                }
            }

            /*set put-in line*/
            view.postDelayed({
                // After 200 ms, children 1 and 3 of item_space_line take the width chosen above.
                // The layout must give that container at least four children.
                view.item_space_line.getChildAt(1).layoutParams = view.item_space_line.getChildAt(1).layoutParams.apply {
                    width = put
                }

                view.item_space_line.getChildAt(3).layoutParams = view.item_space_line.getChildAt(3).layoutParams.apply {
                    width = put
                }
            }, 200)

            // Hidden before dispatch; only the share and notice bodies with a link turn the web
            // view back on.
            view.detail_web?.visibility = View.GONE
            // Any missing link in this chain yields null, and each display method then falls back
            // to empty titles.
            val fragments = ins.fragment?.inspirationUnionFragment()?.fragments()
            // A null type or any type not listed renders as a share.
            when (ins.type) {
                InspirationTypeEnum.ACTIVITY -> displayActivity(fragments?.inspirationActivity())
                InspirationTypeEnum.TEACHER_TASK -> displayTask(fragments?.inspirationTask())
                InspirationTypeEnum.NOTICE -> displayNotify(fragments?.inspirationNotice())
                else -> displayShare(fragments?.inspirationShare())
            }
        }

        /**
         * Payload rebind after the base handling: only the action tip visibility is refreshed,
         * which avoids reloading media or web content.
         */
        override fun bindItemPayload(item: Expandable<Inspiration>, position: Int) {
            super.bindItemPayload(item, position)
            switchActionTip(itemView, item.data)
        }

        /**
         * A share with a link is shown as a live page in detail_web, and the text and media views
         * are hidden. Without a link, the title and an indented content text are shown. The photo
         * advice block is hidden in both cases.
         */
        @SuppressLint("SetJavaScriptEnabled")
        private fun displayShare(inspirationShare: InspirationShare?) {
            val view = itemView
            if (!inspirationShare?.linkUrl().isNullOrEmpty()) {
                view.detail_web?.visibility = View.VISIBLE
                view.detail_web?.settings?.javaScriptEnabled = true
                view.detail_web?.settings?.domStorageEnabled = true
                // api21后，开启webview图文混排，使webview支持http和https的混排
                view.detail_web?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 2
                // The page starts loading before the client below is attached.
                inspirationShare?.linkUrl()?.let { url -> view.detail_web?.loadUrl(url) }

                view.detail_web?.webViewClient = object : WebViewClient() {
                    // Any non-blank URL the page navigates to opens in WebActivity instead.
                    // Returning true stops the WebView from loading it itself. A blank URL gets
                    // the default handling.
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = if (url.isNullOrBlank()) {
                        super.shouldOverrideUrlLoading(view, url)
                    } else {
                        val intent = WebActivity.newIntent(App.instance, url).apply {
                            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK.
                            // CLEAR_TOP drops activities above an existing WebActivity in
                            // that task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        App.instance.startActivity(intent)
                        true
                    }
                }

                view.detail_title?.visibility = View.GONE
                view.detail_content?.visibility = View.GONE
                view.detail_images?.visibility = View.GONE
                view.detail_video?.visibility = View.GONE
            } else {
                view.detail_title?.text = inspirationShare?.title() ?: ""
                view.detail_title?.visibility = if (!inspirationShare?.title().isNullOrEmpty()) View.VISIBLE else View.GONE
                // Content is prefixed with two full-width spaces after trimming leading
                // whitespace, giving a first-line indent.
                view.detail_content?.text = "${"　　"}${inspirationShare?.content()?.trimStart()}"
            }

            view.detail_photo_layout?.visibility = View.GONE
        }

        /**
         * Same handling as the share body, except that detail_video is left as MainHolder set it
         * and the content gets no indent.
         */
        @SuppressLint("SetJavaScriptEnabled")
        private fun displayNotify(inspirationNotice: InspirationNotice?) {
            val view = itemView
            if (!inspirationNotice?.linkUrl().isNullOrEmpty()) {
                view.detail_web?.visibility = View.VISIBLE
                view.detail_web?.settings?.javaScriptEnabled = true
                view.detail_web?.settings?.domStorageEnabled = true
                // api21后，开启webview图文混排，使webview支持http和https的混排
                view.detail_web?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 2
                inspirationNotice?.linkUrl()?.let { url -> view.detail_web?.loadUrl(url) }

                // Every non-blank URL the page navigates to opens in a fresh WebActivity on a new
                // task, and true keeps the WebView from loading it.
                view.detail_web?.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) = if (url.isNullOrBlank()) {
                        super.shouldOverrideUrlLoading(view, url)
                    } else {
                        val intent = WebActivity.newIntent(App.instance, url).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        App.instance.startActivity(intent)
                        true
                    }
                }

                view.detail_title?.visibility = View.GONE
                view.detail_content?.visibility = View.GONE
                view.detail_images?.visibility = View.GONE
            } else {
                view.detail_title?.text = inspirationNotice?.title() ?: ""
                view.detail_title?.visibility = if (!inspirationNotice?.title().isNullOrEmpty()) View.VISIBLE else View.GONE
                view.detail_content?.text = "${inspirationNotice?.content()}"
            }

            view.detail_photo_layout?.visibility = View.GONE
        }

        /**
         * Fills the task body: the recommendation row, title, indented content, guardian advice as
         * the "complete way" row, and an optional link card. Images stay as MainHolder set them
         * unless a link exists.
         */
        private fun displayTask(inspirationTask: InspirationTask?) {
            val view = itemView
            val link = inspirationTask?.recommendContent()
            // A null or whitespace-only recommendation hides the row entirely.
            if (link.isNullOrBlank()) {
                view.ll_recommend.visibility = View.GONE
            } else {
                view.ll_recommend.visibility = View.VISIBLE
                view.tv_recommend.text = link
            }
            view.detail_title?.text = inspirationTask?.title() ?: ""
            view.detail_title?.visibility = if (!inspirationTask?.title().isNullOrEmpty()) View.VISIBLE else View.GONE
            view.detail_content?.text = "${"　　"}${inspirationTask?.content()?.trimStart()}"

            if (inspirationTask?.guardianAdvice().isNullOrBlank()) {
                view.ll_complete_way.visibility = View.GONE
            } else {
                view.ll_complete_way.visibility = View.VISIBLE
                // All ASCII spaces are stripped from the advice before display.
                view.tv_complete_way.text = inspirationTask?.guardianAdvice()?.replace(" ", "")
            }

            view.detail_photo_layout?.visibility = View.GONE
            // The card opens the linkUrl in the web screen. Images are hidden only when a link
            // exists.
            if (!inspirationTask?.linkUrl().isNullOrEmpty()) {
                view.link_card?.visibility = View.VISIBLE
                view.link_card?.land_link_image?.loadUrl(ImageOptions(inspirationTask?.linkImgUrl(), placeholder = linkHolder))
                view.link_card?.land_link_text?.text = inspirationTask?.linkTitle()
                view.link_card?.setOnClickListener { _ ->
                    val intent = WebActivity.newIntent(App.instance, inspirationTask?.linkUrl()).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    App.instance.startActivity(intent)
                }

                view.detail_images?.visibility = View.GONE
            }
        }

        private fun displayActivity(inspirationActivity: InspirationActivity?) {
            val view = itemView
            view.detail_title?.text = inspirationActivity?.title() ?: ""
            view.detail_title?.visibility = if (!inspirationActivity?.title().isNullOrEmpty()) View.VISIBLE else View.GONE

            // Visibility depends only on content, so guardian advice alone does not make the text
            // visible.
            view.detail_content?.visibility = if (inspirationActivity?.content().isNullOrEmpty()) View.GONE else View.VISIBLE
            val advice = StringBuilder()
            advice.append("${"　　"}${inspirationActivity?.content()?.trimStart()}")
            inspirationActivity?.guardianAdvice()?.let { guardian ->
                advice.append("\n")
                        .append("${"　　"}${guardian.trimStart()}")
            }

            view.detail_content?.text = advice
            // The if-expression sets the text only in the visible branch, then yields VISIBLE or
            // GONE.
            view.detail_photo_layout?.visibility = if (inspirationActivity?.photoAdvice().isNullOrEmpty()) View.GONE else {
                view.detail_photo_suggest?.text = inspirationActivity?.photoAdvice()?.replace(" ", "")
                View.VISIBLE
            }

            view.detail_images?.visibility = View.GONE
            view.detail_video?.visibility = View.GONE
        }
    }

    // index: 2 and after
    inner class SecondaryHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Renders the type-specific text, then sets the count, star, tag, select action, margin
         * and cover state. The whole row reports onSecondItemClick.
         */
        override fun bindItem(item: Expandable<Inspiration>, position: Int) {
            val view = itemView

            val ins = item.data
            // Each type yields a selection threshold: activity 2560, task 3200, notice 3840, share
            // 7680. Unknown types get 0, so any positive count shows the star.
            val countLimit: Int /*显示推荐星所需的选用次数*/ = when (ins.type) {
                InspirationTypeEnum.ACTIVITY -> {
                    displayActivity(ins.fragment?.inspirationUnionFragment()?.fragments()?.inspirationActivity())
                    10 * 256
                }
                InspirationTypeEnum.TEACHER_TASK -> {
                    displayTask(ins.fragment?.inspirationUnionFragment()?.fragments()?.inspirationTask(), ins)
                    10 * 320
                }
                InspirationTypeEnum.NOTICE -> {
                    displayNotice(ins.fragment?.inspirationUnionFragment()?.fragments()?.inspirationNotice())
                    10 * 384
                }
                InspirationTypeEnum.SHARE -> {
                    displayShare(ins.fragment?.inspirationUnionFragment()?.fragments()?.inspirationShare())
                    10 * 768
                }
                else -> 0
            }

            view.second_selection?.text = mContext.getString(R.string.has_selected_times, ins.selectedTimes)
            // Strictly greater than: a count equal to the threshold shows no star.
            view.ll_recommend_star?.visibility = if (ins.selectedTimes > countLimit) View.VISIBLE else View.GONE
            /* setting kindergarten selected tag */
            if (ins.kindergartenSelect) view.ll_kindergarten_selected?.visibility = View.VISIBLE else view.ll_kindergarten_selected?.visibility = View.GONE

            view.second_action_select?.setOnClickListener { callback?.onSelected(ins, position) }

            // Margin depends on the position passed in, which is the row position, not the list
            // index.
            calculateMargin(position)

            // The full bind reuses the payload path so the cover visibility is set the same way on
            // both paths.
            bindItemPayload(item, position)
            view.setClick { callback?.onSecondItemClick(ins) }
        }

        /**
         * The last secondary row gets no bottom gap when the main item is a task or activity;
         * every other case gets 8dp. With four items, itemCount is 6 and the last secondary row
         * sits at position 4 = itemCount - 2.
         */
        private fun calculateMargin(position: Int) {
            val view = itemView
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            if (itemList.size > 1) {
                if (arrayOf(InspirationTypeEnum.TEACHER_TASK, InspirationTypeEnum.ACTIVITY).contains(itemList[0].data.type) && position == itemCount - 2) {
                    layoutParams.bottomMargin = 0
                } else {
                    layoutParams.bottomMargin = DensityUtil.dip2px(8f)
                }
            } else {
                layoutParams.bottomMargin = DensityUtil.dip2px(8f)
            }

            view.layoutParams = layoutParams
        }

        /**
         * Only teacher tasks show a cover. A video shows the cover with the play icon, images show
         * it without the icon, and a task with neither hides the cover.
         */
        override fun bindItemPayload(item: Expandable<Inspiration>, position: Int) {
            val view = itemView
            if (item.data.type == InspirationTypeEnum.TEACHER_TASK) {
                if (item.data.video != null) {
                    view.second_cover_layout?.visibility = View.VISIBLE
                    view.second_video_icon?.visibility = View.VISIBLE
                } else {
                    if (item.data.images.isNotEmpty()) {
                        view.second_cover_layout?.visibility = View.VISIBLE
                        view.second_video_icon?.visibility = View.GONE
                    } else view.second_cover_layout?.visibility = View.GONE
                }
            } else view.second_cover_layout?.visibility = View.GONE
        }

        /**
         * Title and content pass through StringUtil.replaceBlank, and visibility is then decided
         * from the resulting text, so an empty result hides the view.
         */
        private fun displayNotice(notice: InspirationNotice?) {
            val view = itemView

            view.second_title?.text = StringUtil.replaceBlank(notice?.title())
            view.second_content?.text = StringUtil.replaceBlank(notice?.content())
            if (!notice?.linkUrl().isNullOrEmpty()) {
                view.second_link_card?.visibility = View.VISIBLE
                view.second_link_card?.land_link_image?.loadUrl(ImageOptions(notice?.linkImgUrl(), placeholder = linkHolder))
                view.second_link_card?.land_link_text?.text = notice?.linkTitle()
                // Opens the linkUrl in the web screen.
                view.second_link_card?.setOnClickListener { _ ->
                    val intent = WebActivity.newIntent(App.instance, notice?.linkUrl()).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    App.instance.startActivity(intent)
                }
            } else {
                view.second_link_card?.visibility = View.GONE
            }

            view.second_title?.visibility = if (view.second_title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.second_content?.visibility = if (view.second_content?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        /**
         * Same pattern as displayNotice: the cleaned texts decide visibility, and a link card
         * appears only when a linkUrl exists.
         */
        private fun displayShare(share: InspirationShare?) {
            val view = itemView

            view.second_title?.text = StringUtil.replaceBlank(share?.title())
            view.second_content?.text = StringUtil.replaceBlank(share?.content())

            if (!share?.linkUrl().isNullOrEmpty()) {
                view.second_link_card?.visibility = View.VISIBLE
                view.second_link_card?.land_link_text?.text = share?.linkTitle()
                view.second_link_card?.land_link_image?.loadUrl(ImageOptions(share?.linkImgUrl(), placeholder = linkHolder))
                // Opens the linkUrl in the web screen.
                view.second_link_card?.setOnClickListener { _ ->
                    val intent = WebActivity.newIntent(App.instance, share?.linkUrl()).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    App.instance.startActivity(intent)
                }
            } else {
                view.second_link_card?.visibility = View.GONE
            }

            view.second_title?.visibility = if (view.second_title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.second_content?.visibility = if (view.second_content?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        /**
         * Sets only the texts; visibility of the title and content is left as the layout or an
         * earlier bind left it.
         */
        private fun displayActivity(activity: InspirationActivity?) {
            val view = itemView

            view.second_title?.text = StringUtil.replaceBlank(activity?.title() ?: "")
            view.second_content?.text = StringUtil.replaceBlank(activity?.content())
        }

        /**
         * Sets the texts and the recommendation row, then the cover image. A video cover opens the
         * preview on tap. An image cover shows the first image's path and clears any click left
         * from a recycled row.
         */
        private fun displayTask(task: InspirationTask?, ins: Inspiration) {
            val view = itemView

            view.second_title?.text = StringUtil.replaceBlank(task?.title() ?: "")
            view.second_content?.text = StringUtil.replaceBlank(task?.content())

            val link = task?.recommendContent()
            if (link.isNullOrBlank()) {
                view.second_recommend_layout.visibility = View.GONE
            } else {
                view.second_recommend_layout.visibility = View.VISIBLE
                view.second_recommend_content.text = link
            }

            // 设置封面的效果图片
            if (ins.video != null) { // 如果存在视频封面图片就显示视频封面
                view.second_cover?.loadUrl(ImageOptions(ins.video?.url, corner = 4f))
                view.second_cover_layout?.setClick {
                    PreviewImageActivity.start(itemView.context, arrayListOf(ins.video!!), 0)
                }
            } else if (ins.images.isNotEmpty()) { // 如果没有视频封面但有图片就显示图片封面
                // A task with neither video nor images keeps whatever the cover view last loaded;
                // bindItemPayload hides the layout in that case.
                view.second_cover?.loadUrl(ImageOptions(ins.images.firstOrNull()?.path, corner = 4f))
                view.second_cover_layout?.setOnClickListener(null)
                view.second_cover_layout?.isClickable = false
            }
        }
    }

    // index: last item
    inner class OthersHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Runs once when the row is created. The label comes from the first item's type at that
         * moment, and bindItem below does nothing.
         */
        init {
            itemView.other_more?.text = mContext.getString(
                    when (itemList[0].data.type) {
                        InspirationTypeEnum.ACTIVITY -> R.string.view_more_activity_inspiration
                        InspirationTypeEnum.TEACHER_TASK -> R.string.view_more_task_inspiration
                        InspirationTypeEnum.NOTICE -> R.string.view_more_notify_inspiration
                        else -> R.string.view_more_share_inspiration
                    })

            // The click reads itemList[0] when tapped, so it reports the first item's type at that
            // time.
            itemView.setClick { callback?.onViewMoreClick(itemList[0].data.type) }
        }

        override fun bindItem(item: Expandable<Inspiration>, position: Int) {}
    }

    //index 1
    inner class FunctionHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Set once at creation. The submission entry calls onPostClick.
         */
        init {
            itemView.func_submission?.setClick { callback?.onPostClick() }

            // The count shown is the number of secondary rows; four items give 3.
            if (itemList.size > 1)
                itemView.func_relative_recommend?.text = mContext.getString(R.string.relative_recommend_detail, itemList.size - 1)
            else itemView.func_relative_recommend?.text = mContext.getString(R.string.relative_recommend)
        }

        override fun bindItem(item: Expandable<Inspiration>, position: Int) {}
    }

    // Type label and colour for the main card. A null type or any unlisted type gets the share
    // label and the fallback colour.
    private fun TextView.setTextFromInspirationType(type: InspirationTypeEnum?) {
        val typeText = mContext.getString(when (type) {
            InspirationTypeEnum.ACTIVITY -> R.string.class_feed
            InspirationTypeEnum.TEACHER_TASK -> R.string.home_work
            InspirationTypeEnum.NOTICE -> R.string.class_notice
            else -> R.string.share
        })

        val color = when (type) {
            InspirationTypeEnum.ACTIVITY -> ContextCompat.getColor(mContext, R.color.color_5ABAF1)
            InspirationTypeEnum.TEACHER_TASK -> ContextCompat.getColor(mContext, R.color.color_EC8769)
            InspirationTypeEnum.NOTICE -> ContextCompat.getColor(mContext, R.color.color_17D4B9)
            else -> ContextCompat.getColor(mContext, R.color.color_FC9F29)
        }

        this.text = typeText
        this.setTextColor(color)
    }

    // Host hooks used by the holders. Text getters may return null, and shouldShowTip drives the
    // action tip on both full and payload binds.
    interface InspirationCallback {
        fun getTipText(type: InspirationTypeEnum?): String?
        fun getRecordText(ins: Inspiration): String?
        fun onSecondItemClick(ins: Inspiration)
        fun onPutIn(ins: Inspiration, position: Int)
        fun onSelected(ins: Inspiration, position: Int)
        fun onCommonStyleClick(link: String)
        fun onSpecialStyleClick(link: String)
        fun onPostClick()
        fun onViewMoreClick(type: InspirationTypeEnum?)
        fun shouldShowTip(type: InspirationTypeEnum?): Boolean
    }

    // The tip shows only when a callback exists and returns true; a null callback hides it.
    private fun switchActionTip(view: View, ins: Inspiration) {
        if (callback?.shouldShowTip(ins.type) == true) {
            view.detail_action_tip_layout?.visibility = View.VISIBLE
        } else {
            view.detail_action_tip_layout?.visibility = View.GONE
        }
    }
}
