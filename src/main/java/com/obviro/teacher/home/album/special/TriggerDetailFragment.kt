/*
 * Shows a bottom dialog with one album item's details, lists who has and hasn't triggered it, and
 * lets the user remind those who haven't. getInstance packs the item, an optional class id, a list
 * position and a remind flag into the fragment arguments, and onActivityCreated reads them back,
 * sizes the window and builds the views in initView. The action button posts a JSON body through
 * AlbumPresenter, using the teacher or guardian call depending on whether clazzId is blank. The
 * matching callback then greys the button, publishes a refresh event carrying the position and
 * closes the dialog. The presenter is attached in onActivityCreated and detached in onDestroyView.
 */
package com.obviro.teacher.home.album.special

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.google.gson.Gson
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.AlbumGraduationData
import com.obviro.teacher.components.data.AlbumNotifyUntriggerBody
import com.obviro.teacher.components.data.AlbumNotifyUntriggerGuardianBody
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.album.AlbumContract
import com.obviro.teacher.home.album.AlbumModel
import com.obviro.teacher.home.album.AlbumPresenter

import kotlinx.android.synthetic.main.dialog_trigger_detail.*

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 触发详情
 */
class TriggerDetailFragment : DialogFragment(), AlbumContract.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        dialog?.window?.setWindowAnimations(R.style.FullDialogAnimation)
        return inflater.inflate(R.layout.dialog_trigger_detail, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // requestFeature has to run before the dialog's content is installed, which happens inside
        // super.onActivityCreated, so this call must stay above the super call.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // Attaching here lets the presenter deliver onAlbumUntriggerTeacher and
        // onAlbumUntriggerGuardian to this fragment, and onDestroyView pairs it with detachView.
        presenter.attachView(this)

        albumGraduationData = arguments?.getParcelable("albumGraduationData")
        clazzId = arguments?.getString("clazzId")
        // When the bundle is missing, position falls back to 0 and showRemind to false.
        position = arguments?.getInt("position") ?: 0
        showRemind = arguments?.getBoolean("showRemind") ?: false

        // The dialog takes 60% of the screen height, less 68dp when the action button is hidden.
        // For example, with a 2000px screen and dip2px(68f) returning 204, the height is 1200 −
        // 204 = 996px.
        var height = DensityUtil.getScreenHeight(App.instance) * 0.6
        if (!showRemind) {
            height -= DensityUtil.dip2px(68f)
        }
        dialog?.window?.setLayout(MATCH_PARENT, height.toInt())

        initView()

        iv_close?.setClick {
            dialog?.dismiss()
        }
    }

    private fun initView() {
        // Returns with empty views if the fragment has no context or no item data.
        val ctx = context ?: return
        val albumGraduationData = albumGraduationData ?: return

        iv_cover.loadUrl(ImageOptions(albumGraduationData.logo))

        val logo = albumGraduationData.logo //没有logo时隐藏封面并上移标题
        // With no logo, the cover and its background are removed and the title's top margin is
        // reset to 32dp so the title moves up.
        if (logo.isNullOrBlank()) {
            background.visibility = View.GONE
            iv_cover.visibility = View.GONE
            (tv_title.layoutParams as ConstraintLayout.LayoutParams).topMargin = DensityUtil.dip2px(32f)
        }
        tv_title.text = "【${albumGraduationData.title}】"
        tv_description.text = albumGraduationData.desc
        tv_untriggered_des.text = albumGraduationData.detail?.untrigger?.desc
        tv_triggered_des.text = albumGraduationData.detail?.triggered?.desc

        // Ids of the untriggered entries, with a null id stored as 0. The list is both the
        // reminder payload and the test for whether everyone has triggered.
        val userIds = mutableListOf<Int>()
        albumGraduationData.detail?.untrigger?.list?.forEach {
            val view = View.inflate(ctx, R.layout.item_untrigger, null)
            val tvName = view.findViewById<TextView>(com.bridelin.teacher.R.id.tv_name)
            tvName.text = it.name

            fl_untriggered?.addView(view)
            userIds.add(it.id ?: 0)
        }

        albumGraduationData.detail?.triggered?.list?.forEach {
            val view = View.inflate(ctx, R.layout.item_triggered, null)
            val tvName = view.findViewById<TextView>(com.bridelin.teacher.R.id.tv_name)
            tvName.text = it.name

            fl_triggered?.addView(view)
        }

        // The button state is set in three passes: reminded or not, then overridden when nobody is
        // left untriggered, then hidden when showRemind is false.
        val remind = tv_action
        var dialogTitle = ""
        // Only an explicit false counts as not yet reminded, so null falls into the reminded
        // branch.
        if (albumGraduationData.notified == false) {//没提醒
            // A blank or null clazzId selects teacher mode, and any other value selects parent
            // mode, both for the texts and for the request sent.
            if (clazzId.isNullOrBlank()) {
                remind.text = getString(R.string.remind_untriggered_teacher)
                dialogTitle = getString(R.string.dialog_untrigger_teacher_title)
            } else {
                remind.text = getString(R.string.remind_untriggered_parent)
                dialogTitle = getString(R.string.dialog_untrigger_parent_title)
            }

            remind.setClick {
                // With an empty id list the click does nothing, so the listener set here stays
                // harmless after the all-triggered override.
                if (userIds.size > 0) {
                    ConfirmDialog(ctx).builder
                            .setMessage(dialogTitle)
                            .setPositiveButton(R.string.confirm) { _, _ ->
                                if (clazzId.isNullOrBlank()) {//提醒未触发的老师
                                    // The body is serialized with Gson as application/json, with a
                                    // null type sent as 0 and a null title as an empty string.
                                    val type = MediaType.parse("application/json")
                                    val json = Gson().toJson(AlbumNotifyUntriggerBody(
                                            albumGraduationData.type ?: 0, albumGraduationData.title
                                            ?: "", userIds.toTypedArray()))

                                    val body = RequestBody.create(type, json)
                                    // kindId falls back to 0 when the user has none.
                                    val kindId = UserManager.kindId?.toInt() ?: 0
                                    presenter.postAlbumUntriggerTeacher(kindId, body)
                                } else {//提醒未触发的家长
                                    val type = MediaType.parse("application/json")
                                    val json = Gson().toJson(AlbumNotifyUntriggerGuardianBody(
                                            clazzId
                                                    ?: "", albumGraduationData.type
                                            ?: 0, albumGraduationData.title ?: "", userIds.toTypedArray()))

                                    val body = RequestBody.create(type, json)
                                    val kindId = UserManager.kindId?.toInt() ?: 0
                                    presenter.postAlbumUntriggerGuardian(kindId, body)
                                }
                            }
                            .setNegativeButton(R.string.cancel, null)
                            .setCancelable(true)
                            .create().show()
                }
            }
        } else {//已提醒的按钮
            // Once reminded, the button shows the come-back-tomorrow text, turns grey and stops
            // taking clicks.
            remind.text = getString(R.string.today_reminded_tomorrow_again)
            remind.backgroundTintList = ContextCompat.getColorStateList(App.instance, R.color.color_acacac)
            remind.isClickable = false
        }

        // This runs whatever the notified state is, so an empty untriggered list always ends with
        // the all-triggered text in green on white.
        if (userIds.size == 0) {//全都触发的按钮
            if (clazzId.isNullOrBlank()) {
                remind.text = getString(R.string.all_teacher_triggered)
            } else {
                remind.text = getString(R.string.all_parent_triggered)
            }
            remind.backgroundTintList = ContextCompat.getColorStateList(App.instance, R.color.white)
            remind.setTextColor(ContextCompat.getColor(ctx, R.color.color_317634))
        }

        // Matches the 68dp taken off the window height in onActivityCreated.
        if (!showRemind) {
            remind.visibility = View.GONE
        }
    }

    /**
     * 提醒老师的结果
     */
    override fun onAlbumUntriggerTeacher(code: Int?, message: String?) {
        // A null or non-zero code is treated as failure: the server message is shown and the
        // dialog stays open so the user can retry.
        if (code == null || code != 0) {
            ToastUtils.toast(message ?: "")
        } else {
            // Gives the button the same reminded look that initView uses when notified is already
            // set.
            val remind = tv_action
            remind.text = getString(R.string.today_reminded_tomorrow_again)
            remind.backgroundTintList = ContextCompat.getColorStateList(App.instance, R.color.color_acacac)
            remind.isClickable = false

            ToastUtils.toast(getString(R.string.untrigger_notify_teacher_success))
            // 通知列表刷新该位置的提醒状态
            val msg = Message.obtain(null, Events.REFRESH_UNTRIGGER_NOTIFY)
            msg.arg1 = position
            EventManager.publishEvent(msg)

            dialog?.dismiss()
        }
    }

    /**
     * 提醒家长的结果
     */
    override fun onAlbumUntriggerGuardian(code: Int?, message: String?) {
        // Mirrors the teacher handler, and only the success toast text differs.
        if (code == null || code != 0) {
            ToastUtils.toast(message ?: "")
        } else {
            val remind = tv_action
            remind.text = getString(R.string.today_reminded_tomorrow_again)
            remind.backgroundTintList = ContextCompat.getColorStateList(App.instance, R.color.color_acacac)
            remind.isClickable = false

            ToastUtils.toast(getString(R.string.untrigger_notify_parent_success))
            // 通知列表刷新该位置的提醒状态
            val msg = Message.obtain(null, Events.REFRESH_UNTRIGGER_NOTIFY)
            msg.arg1 = position
            EventManager.publishEvent(msg)

            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onActivityCreated.
        presenter.detachView()
    }

    /**
     * Required by AlbumContract.View, and this dialog shows no refresh indicator.
     */
    override fun onRefresh(refreshing: Boolean) {
    }

    /**
     * Created on first access, which happens in onActivityCreated.
     */
    internal val presenter by lazy {
        AlbumPresenter(AlbumModel)
    }

    private var albumGraduationData: AlbumGraduationData? = null
    /**
     * Null or blank means the dialog is in teacher mode.
     */
    internal var clazzId: String? = null
    private var position = 0
    private var showRemind = false

    companion object {
        /**
         * The keys written here must match those read in onActivityCreated. Passing data through
         * arguments lets the framework restore it when it recreates the fragment.
         */
        fun getInstance(albumGraduationData: AlbumGraduationData,
                        clazzId: String?, position: Int, showRemind: Boolean): TriggerDetailFragment {
            val fragment = TriggerDetailFragment()

            val bundle = Bundle()
            bundle.putParcelable("albumGraduationData", albumGraduationData)
            bundle.putString("clazzId", clazzId)
            bundle.putBoolean("showRemind", showRemind)
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }
}
