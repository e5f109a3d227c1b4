/*
 * Shows one label group's details and lets the user select or unselect it for the current kind.
 * onCreate reads the intent extras, attaches this view to the presenter, shows the spinner and
 * requests the detail. The presenter answers through onLabelDetail, which fills in the image,
 * title, description, word chips and the switch button. Tapping the switch asks the presenter to
 * flip the selection, sometimes after a confirm dialog. onSelected then publishes a refresh event,
 * shows a toast and closes the page. The isExpand flag is shared by the expand row's click handler
 * and resetExpandIconAndText.
 */
package com.obviro.teacher.home.book.label.detail

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.flexbox.FlexboxLayout
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.LabelDetailQuery
import com.obviro.library.api.LabelQuery
import com.obviro.library.api.UpdateSelectedLabelMutation
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.ExpandableTextView
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.book.label.LabelContract
import com.obviro.teacher.home.book.label.LabelModel
import com.obviro.teacher.home.book.label.LabelPresenter

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

/**
 * <p>标签详情页-Activity<p>
 **/
class LabelDetailActivity : BaseActivity(), LabelContract.IView {

    /**
     * Created lazily, on first use in onCreate, and released in onDestroy.
     */
    private val presenter by lazy { LabelPresenter(LabelModel) }

    /**
     * Kept so onSelected can read the selection state from before the update and pick the right
     * toast.
     */
    private var labelDetail: LabelDetailQuery.Data? = null

    /**
     * Read from the "labelId" extra; if the extra is missing, an empty string is sent to every
     * request.
     */
    var labelId = ""

    /**
     * Set by the caller. It only decides whether selecting this label needs a confirm dialog
     * first.
     */
    var hasSelected = false;

    /**
     * Starts false, so the introduction starts collapsed; each tap on the expand row flips it.
     */
    private var isExpand = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label_detail)
        labelId = intent.getStringExtra("labelId") ?: ""
        hasSelected = intent.getBooleanExtra("hasSelected", false)
        // The view is attached before the request, so the presenter's callbacks have a view to
        // reach.
        presenter.attachView(this)
        onRefresh(true)
        // checkNotNull throws IllegalStateException when UserManager.kindId is null.
        presenter.requestLabelDetail(checkNotNull(UserManager.kindId), labelId)
        initListener()
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_page)?.setClick {
            finish()
        }
    }

    /**
     * If result.label() is null, the run block is skipped and nothing on the page is filled in.
     */
    override fun onLabelDetail(result: LabelDetailQuery.Data) {
        labelDetail = result
        result.label()?.run {
            findViewById<ScrollView>(R.id.content_view)?.visibility = View.VISIBLE
            // Users whose login role is NORMAL, or a role this client does not know, never see the
            // switch button. All other roles see it.
            if (UserManager.currentKind?.loginRole() == RoleEnum.NORMAL
                || UserManager.currentKind?.loginRole() == RoleEnum.`$UNKNOWN`
            ) {
                findViewById<TextView>(R.id.tv_switch).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_switch).visibility = View.VISIBLE
            }
            val options = ImageOptions(image().url(), 4f)
            findViewById<ImageView>(R.id.iv_label)?.loadUrl(options)
            findViewById<TextView>(R.id.tv_title)?.text = title()
            // isSelected is the label's own field. Selected labels show the in-use tag and a grey
            // outlined "remove" button; other labels show a green "use" button.
            if (isSelected) {
                findViewById<TextView>(R.id.tv_use)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_switch)?.backgroundDrawable =
                    ContextCompat.getDrawable(this@LabelDetailActivity, R.drawable.bg_corner_22_stroke_cccccc)
                findViewById<TextView>(R.id.tv_switch)?.text = getString(R.string.remove_label_group)
                findViewById<TextView>(R.id.tv_switch)?.textColor =
                    ContextCompat.getColor(this@LabelDetailActivity, R.color.color_333333)

            } else {
                findViewById<TextView>(R.id.tv_use)?.visibility = View.GONE
                findViewById<TextView>(R.id.tv_switch)?.backgroundDrawable =
                    ContextCompat.getDrawable(this@LabelDetailActivity, R.drawable.bg_corner_22_color_45c53e)
                findViewById<TextView>(R.id.tv_switch)?.text = getString(R.string.use_label_group)
                findViewById<TextView>(R.id.tv_switch)?.textColor =
                    ContextCompat.getColor(this@LabelDetailActivity, R.color.white)
            }
            findViewById<TextView>(R.id.tv_switch)?.setClick {
                // Does nothing when NetWorkUtil.checkNetwork() returns false.
                if (!NetWorkUtil.checkNetwork()) return@setClick
                // There are three paths: a selected label asks to confirm removal; an unselected
                // label with hasSelected true asks to confirm selection; otherwise the update is
                // sent at once. Each path sends !isSelected as the new state.
                if (isSelected) {
                    ConfirmDialog(this@LabelDetailActivity).builder
                        .setMessage(getString(R.string.remove_label_group_msg))
                        .setPositiveButton(getString(R.string.confirm)) { dia, id ->
                            presenter.updateSelectedLabel(checkNotNull(UserManager.kindId), labelId, !isSelected)
                        }.setNegativeButton(getString(R.string.cancel), null).setCancelable(true).create().show()
                } else {
                    if (hasSelected) {
                        ConfirmDialog(this@LabelDetailActivity).builder
                            .setMessage(getString(R.string.select_label_group_msg))
                            .setPositiveButton(getString(R.string.confirm)) { dia, id ->
                                presenter.updateSelectedLabel(checkNotNull(UserManager.kindId), labelId, !isSelected)
                            }.setNegativeButton(getString(R.string.cancel), null).setCancelable(true).create().show()
                    } else {
                        presenter.updateSelectedLabel(checkNotNull(UserManager.kindId), labelId, !isSelected)
                    }

                }
            }
            findViewById<ExpandableTextView>(R.id.tv_introduction)?.text = description()
            // Posted so the check runs after layout, when canExpand can see the measured text. The
            // row is shown only if the text can expand and is visible; then the icon and text are
            // synced with isExpand.
            findViewById<LinearLayout>(R.id.ll_expand)?.post {
                findViewById<LinearLayout>(R.id.ll_expand)?.visibility =
                    if (findViewById<ExpandableTextView>(R.id.tv_introduction).canExpand() &&
                        findViewById<ExpandableTextView>(R.id.tv_introduction).visibility == View.VISIBLE
                    ) View.VISIBLE else View.GONE
                resetExpandIconAndText()
            }
            // Runs at once, before the posted block. Fewer than 3 lines, or hidden text, hides the
            // row here, and the posted block then sets the final visibility.
            if (findViewById<ExpandableTextView>(R.id.tv_introduction).lineCount < 3 ||
                findViewById<ExpandableTextView>(R.id.tv_introduction).visibility == View.GONE) {
                findViewById<LinearLayout>(R.id.ll_expand)?.visibility = View.GONE
            }
            // Each tap flips isExpand and reapplies the icon, the text and the expanded state.
            findViewById<LinearLayout>(R.id.ll_expand)?.setOnClickListener {
                isExpand = !isExpand
                resetExpandIconAndText()
            }
            // Inflates one chip per label value, showing its title, into flex_label. If
            // labelValues() is null, no chips are added.
            labelValues()?.forEach {
                val view = View.inflate(this@LabelDetailActivity, R.layout.item_label_detail_word, null)
                view.findViewById<TextView>(R.id.tv_label_word).text = it.title()
                findViewById<FlexboxLayout>(R.id.flex_label)?.addView(view)
            }
        }
    }

    /**
     * Publishes a refresh event so other screens can update. labelDetail still holds the state
     * from before the update, so isSelected == true means the label was just removed.
     */
    override fun onSelected(result: UpdateSelectedLabelMutation.Data) {
        // 3000078: refresh label status event
        EventManager.publishEvent(Message.obtain(null, Events.REFRESH_LABEL_STATUS))
        if (labelDetail?.label()?.isSelected == true) {
            ToastUtils.toast(getString(R.string.remove_label_group_msg_success))
        } else {
            ToastUtils.toast(getString(R.string.select_label_group_msg_success))
        }
        finish()
    }

    /**
     * Label lists are not used on this page.
     */
    override fun onLabels(result: LabelQuery.Data) {}

    /**
     * true shows the loading spinner and false hides it.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) findViewById<SpinKitView>(R.id.spin_kit)?.visibility = View.VISIBLE
        else findViewById<SpinKitView>(R.id.spin_kit)?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after super.onDestroy so later presenter callbacks no longer reach this
        // activity.
        presenter.detachView()
    }

    /**
     * 改变展开图标和文字
     */
    private fun resetExpandIconAndText() {
        // The drop-down or fold-up icon and its text follow isExpand. expand() or collapse() is
        // called only when the text's current state differs from isExpand.
        val expandDrawable: Drawable?
        if (isExpand) {
            expandDrawable = ContextCompat.getDrawable(this@LabelDetailActivity, R.drawable.ic_icon_fold_up)
            findViewById<TextView>(R.id.tv_expand).text = getString(R.string.hand_up)
            if (!findViewById<ExpandableTextView>(R.id.tv_introduction).isExpanded) {
                findViewById<ExpandableTextView>(R.id.tv_introduction).expand()
            }
        } else {
            expandDrawable = ContextCompat.getDrawable(this@LabelDetailActivity, R.drawable.ic_icon_drop_down)
            findViewById<TextView>(R.id.tv_expand).text = getString(R.string.all_text)
            if (findViewById<ExpandableTextView>(R.id.tv_introduction).isExpanded) {
                findViewById<ExpandableTextView>(R.id.tv_introduction).collapse()
            }
        }
        findViewById<ImageView>(R.id.iv_expand).setImageDrawable(expandDrawable)
    }

    companion object {
        /**
         * Does nothing when context is null. The extra keys must match the ones read in onCreate.
         */
        fun start(context: Context?, labelId: String, hasSelected: Boolean) {
            if (context == null) return
            val intent = Intent(context, LabelDetailActivity::class.java)
            intent.putExtra("labelId", labelId)
            intent.putExtra("hasSelected", hasSelected)
            context.startActivity(intent)
        }
    }
}
