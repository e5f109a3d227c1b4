/*
 * Shows which children have or have not responded to a notice, share, task, activity or habit
 * clock, in a five-column grid, and lets the teacher remind the ones still pending. The
 * companion's actionStart stores the mode and puts it, with the id, in the intent; onCreate
 * attaches the presenter, and initView picks a title and a presenter request by mode. The
 * presenter answers through the load callbacks, which put the pending group first, keep it in
 * negativeChildren and tell the adapter where that group ends. The adapter's second-remind click
 * opens a confirm dialog or an action sheet, and the chosen method goes back to the presenter
 * through sendSecondRemind. In habit-join mode the export URL arrives separately, and the export
 * button downloads and shares it once storage permission is held.
 */
package com.obviro.teacher.home.book.response

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.obviro.library.ToastUtils
import com.obviro.library.api.Config
import com.obviro.library.api.ExportHabitClockStatisticsMutation
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.FileShareUtil
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ActionSheetDialog
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_response.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

@Suppress("UNCHECKED_CAST")
class ChildResponseActivity : BaseActivity(), ChildResponseContract.IView {

    /**
     * Set by loadNoticeShareResponseDetail and loadCreateRemindSuccess; while it is 0 the action
     * sheet shows the invalid SMS label and tapping that item does nothing.
     */
    private var smsCount: Int = 0
    /**
     * Read from the intent in initView and passed to the adapter.
     */
    private var isExample: Boolean = false
    /**
     * Stays null until onExportHabitClockStatistics delivers a URL; until then exportFile does
     * nothing even with permission granted.
     */
    private var habitClockStatisticsUrl: String? = null

    companion object {
        /**
         * Held in the companion and also put in the intent. initView reloads it from the intent,
         * so a recreated activity gets back the mode it was started with.
         */
        private var mode: ResponseMode = ResponseMode.MODE_COLLECT_ACTIVITY
        /**
         * Writes the companion mode before starting; with a null context nothing starts, but the
         * mode has already changed.
         */
        fun actionStart(context: Context?,intent: Intent, type: ResponseMode) {
            mode = type
            intent.putExtra("mode", type)
            context?.startActivity(intent)
        }

        /**
         * Builds the intent with the id and isExample flag, then defers to the overload above for
         * the mode.
         */
        fun actionStart(context: Context, id: String, mode: ResponseMode, isExample: Boolean = false) {
            val intent = Intent(context, ChildResponseActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isExample", isExample)
            actionStart(context, intent, mode)
        }
    }

    /**
     * Created on first use, which is attachView in onCreate.
     */
    private val mPresenter by lazy { ChildResponsePresenter(ChildResponseModel) }
    private var adapter: ChildResponseAdapter? = null

    /**
     * The children who have not responded. Each load callback that splits the list replaces it,
     * and remind titles use its size. It starts empty, so a remind sent before data arrives
     * carries no child ids.
     */
    private var negativeChildren = arrayListOf<Child>()
    private val mSocialShare = WXSocialShare()

    /**
     * attachView must come before initView, which fires presenter requests; initView must come
     * before initListener, because the remind listener is set on the adapter created in initView
     * and would be skipped while it is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_response)
        mPresenter.attachView(this)
        initView()
        initListener()
        mSocialShare.onCreate(this)
    }

    private fun initView() {
        isExample = intent.getBooleanExtra("isExample", false)
        (intent.getSerializableExtra("mode") as? ResponseMode)?.let { mode = it }
        // Five children per row.
        this.response_list.layoutManager = GridLayoutManager(this,5)
        adapter = ChildResponseAdapter(this, mode, isExample)
        this.response_list?.adapter = adapter
        // A missing id becomes an empty string and is still sent to the presenter.
        val id = intent.getStringExtra("id") ?: ""
        when (mode) {
            ResponseMode.MODE_COLLECT_ACTIVITY -> {
                this.title_collections.text = getString(R.string.collect_info)
                mPresenter.getTeacherActivityResponseDetail(id, false)
            }
            ResponseMode.MODE_ACTIVITY_SENT_DETAIL -> {
                this.title_collections.text = getString(R.string.sent_detail_info)
                mPresenter.getTeacherActivityResponseDetail(id, true)
            }
            ResponseMode.MODE_FINISHED_TASK -> {
                this.title_collections.text = getString(R.string.un_finished_info)
                mPresenter.getTeacherTaskResponseDetail(id, false)
            }
            ResponseMode.MODE_TASK_SENT_DETAIL -> {
                this.title_collections.text = getString(R.string.sent_detail_info)
                mPresenter.getTeacherTaskResponseDetail(id, true)
            }
            ResponseMode.MODE_HABIT_SENT_DETAIL -> {
                this.title_collections.text = getString(R.string.sent_detail_info)
                mPresenter.getHabitClockResponseDetail(id, true)
            }
            ResponseMode.MODE_HABIT_JOIN_DETAIL -> {
                this.title_collections.text = getString(R.string.habit_statistics)
                mPresenter.getHabitClockResponseDetail(id, false)
                // The export button is shown and the export URL is requested at once, alongside
                // the statistics load.
                this.export_action.visibility = View.VISIBLE
                this.mPresenter.exportHabitClockStatistics(id)
            }
            else -> {
                // Any mode not matched above lands here; only MODE_READ_SHARE gets the read title,
                // and every other one gets the confirm title.
                val read = mode == ResponseMode.MODE_READ_SHARE
                this.title_collections.text = if(read) getString(R.string.read_info) else getString(R.string.confirm_info)
                mPresenter.getNoticeShareResponseDetail(id)
            }
        }
    }

    private fun initListener() {
        this.nav_icon.setClick { finish() }
        // Collect, task and share modes get a push-only confirm dialog; confirm-notice mode gets
        // the action sheet with WeChat, push and SMS; all other modes ignore the click.
        adapter?.setSecondRemindListener(object : ChildResponseAdapter.SecondRemindListener {
            override fun onClick() {
                when (mode) {
                    ResponseMode.MODE_COLLECT_ACTIVITY -> {
                        val title = this@ChildResponseActivity.getString(R.string.activity_remind_tips, negativeChildren.size)
                        pushRemind(title, RemindObjectEnum.TEACHER_ACTIVITY)
                    }
                    ResponseMode.MODE_FINISHED_TASK -> {
                        val title = this@ChildResponseActivity.getString(R.string.task_remind_tips, negativeChildren.size)
                        pushRemind(title, RemindObjectEnum.TEACHER_TASK)
                    }
                    ResponseMode.MODE_READ_SHARE -> {
                        val title = this@ChildResponseActivity.getString(R.string.share_remind_tips, negativeChildren.size)
                        pushRemind(title, RemindObjectEnum.SHARE)
                    }
                    ResponseMode.MODE_CONFIRM_NOTICE -> {
                        val title = this@ChildResponseActivity.getString(R.string.notice_remind_tips)
                        smsAndPushRemind(title, RemindObjectEnum.NOTICE)
                    }
                    else -> {}
                }
            }
        })
        // The click handler is set only in habit-join mode, matching the button being made visible
        // only there in initView.
        if(mode == ResponseMode.MODE_HABIT_JOIN_DETAIL)
            this.export_action.setClick {
                MobclickAgent.onEvent(this, "t_app_habit_clock_export_click")
                exportFile()
            }
    }


    /**
     * EasyPermissions calls this method again after the permission is granted; 13003 must match
     * the request code passed to requestPermissions below.
     */
    @AfterPermissionGranted(13003)
    private fun exportFile() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            habitClockStatisticsUrl?.let {
                FileShareUtil.downloadFileAndShare(this, it, Config.HABIT_CLOCK_REPORT_PATH)
            }
        } else {
            EasyPermissions.requestPermissions(this,
                getString(R.string.need_write_storage_permission), 13003,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun smsAndPushRemind(title: String, remindType: RemindObjectEnum) {
        // Declared before the builder so the item listeners can dismiss the dialog that build
        // returns.
        var dialog: ActionSheetDialog? = null
        val sms = if (smsCount > 0) getString(R.string.sms_remind) else getString(R.string.sms_remind_invalid)
        dialog = ActionSheetDialog.Builder(this)
            .addItem(title, null, null)
            .addItem(this.getString(R.string.notice_share_to_wechat), R.drawable.ic_wechat, object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    shareToWechat()
                    dialog?.dismiss()
                }
            })
            .addItem(this.getString(R.string.message_remind), R.drawable.ic_parent_logo, object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    sendSecondRemind(remindType, NoticeMethodEnum.PUSH)
                    dialog?.dismiss()
                }
            })
            .addItem(sms, R.drawable.ic_message, object : ActionSheetDialog.OnSheetItemClickListener {
                override fun onClick(which: Int) {
                    if (smsCount > 0) {
                        sendSecondRemind(remindType, NoticeMethodEnum.SMS)
                        dialog?.dismiss()
                    }
                }
            }).canTouchOut(true)
            .style(R.style.ActionSheetDialogStyle).build()
        dialog?.show()
    }

    private fun shareToWechat() {
        val id = intent.getStringExtra("id")
        // The logo drawable is decoded on every share and turned into bytes for the WeChat
        // thumbnail.
        var shareBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_share_wechat_logo)
        mSocialShare.shareWebPage(getString(R.string.notice_share_to_wechat_title, UserManager.clazzName),
            getString(R.string.notice_share_to_wechat_message),
            "${Config.MOBILE_BASE_URL}#/share/board/$id",
            BitmapUtils.readByteArrayFromBitmap(shareBitmap),
            ShareTarget.CHAT)
    }

    /**
     * Push-only confirmation; cancel just closes the dialog, and confirm sends the remind and
     * dismisses it.
     */
    private fun pushRemind(title: String, remindType: RemindObjectEnum) {
        ConfirmDialog(this)
            .builder.setTitle(title).setPositiveButton(getString(R.string.confirm),object : DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    sendSecondRemind(remindType, NoticeMethodEnum.PUSH)
                    dialog?.dismiss()
                }
            })
            .setNegativeButton(getString(R.string.cancel),null)
            .setCancelable(true).show()
    }

    /**
     * Sends the ids of every child in negativeChildren; a null remindType sends nothing.
     */
    private fun sendSecondRemind(remindType: RemindObjectEnum?, noticeMethodEnum: NoticeMethodEnum) {
        val childIds = negativeChildren.map { it.id }
        val id = intent.getStringExtra("id") ?: ""
        remindType?.let {
            mPresenter.createRemind(id, remindType, noticeMethodEnum, childIds)
        }
    }

    override fun loadCreateRemindFail(message: String) {
        ToastUtils.toast(message)
    }

    /**
     * Refreshes the adapter's remind expiration and stores the new SMS count, so the next action
     * sheet shows the remaining quota; other notice methods get no toast.
     */
    override fun loadCreateRemindSuccess(remindExpiration: Int, smsCount: Int, noticeMethodEnum: NoticeMethodEnum) {
        this.adapter?.refreshRemindExpiration(remindExpiration)
        this.smsCount = smsCount
        when(noticeMethodEnum) {
            NoticeMethodEnum.SMS -> {
                val message = this@ChildResponseActivity.getString(R.string.send_remind_sms_success)
                ToastUtils.toast(message)
            }
            NoticeMethodEnum.PUSH -> {
                val message = this@ChildResponseActivity.getString(R.string.send_remind_success)
                ToastUtils.toast(message)
            }
            else -> {}
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        this.loading?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    /**
     * The unconfirmed group goes first, and its size marks where it ends: for example, 3
     * unconfirmed and 20 confirmed give a list of 23 with a split of 3. negativeChildren holds the
     * same list object passed in.
     */
    override fun loadNoticeShareResponseDetail(unconfirmedChildren: ArrayList<Child>,
                                               confirmedChildren: ArrayList<Child>,
                                               remindExpiration: Int,
                                               smsCount: Int,
                                               autoRemindMsg: String?) {
        val children = arrayListOf<Child>()
        negativeChildren = unconfirmedChildren
        children.addAll(unconfirmedChildren)
        children.addAll(confirmedChildren)
        this.smsCount = smsCount
        adapter?.setItems(children, unconfirmedChildren.size, remindExpiration)
        setAutoRemindMessage(autoRemindMsg)
    }

    /**
     * Same layout as the notice case, with unfinished children first; this path does not update
     * smsCount.
     */
    override fun loadTeacherTaskResponseDetail(unFinishedChildren: ArrayList<Child>,
                                               finishedChildren: ArrayList<Child>,
                                               remindExpiration: Int,
                                               autoRemindMsg: String?) {
        val children = arrayListOf<Child>()
        negativeChildren = unFinishedChildren
        children.addAll(unFinishedChildren)
        children.addAll(finishedChildren)
        adapter?.setItems(children, unFinishedChildren.size, remindExpiration)
        setAutoRemindMessage(autoRemindMsg)
    }

    /**
     * Same layout, with children who have not handed in first.
     */
    override fun loadTeacherActivityResponseDetail(unCollectChildren: ArrayList<Child>,
                                                   collectChildren: ArrayList<Child>,
                                                   remindExpiration: Int,
                                                   autoRemindMsg: String?) {
        val children = arrayListOf<Child>()
        negativeChildren = unCollectChildren
        children.addAll(unCollectChildren)
        children.addAll(collectChildren)
        adapter?.setItems(children, unCollectChildren.size, remindExpiration)
        setAutoRemindMessage(autoRemindMsg)
    }

    /**
     * Sent-detail modes pass the whole list as the split, and negativeChildren keeps whatever it
     * held before.
     */
    override fun loadTeacherActivitySendDetail(allChildren: ArrayList<Child>) {
        adapter?.setItems(allChildren, allChildren.size)
    }


    override fun loadTeacherTaskSendDetail(allChildren: ArrayList<Child>) {
        adapter?.setItems(allChildren, allChildren.size)
    }

    override fun loadHabitClockSendDetail(allChildren: ArrayList<Child>) {
        adapter?.setItems(allChildren, allChildren.size)
    }

    /**
     * Joined students follow those who have not joined; no remind expiration or auto-remind
     * message is passed here.
     */
    override fun loadHabitClockStatistics(unJoinStudents: ArrayList<Child>, joinedStudents: ArrayList<Child>) {
        val children = arrayListOf<Child>()
        negativeChildren = unJoinStudents
        children.addAll(unJoinStudents)
        children.addAll(joinedStudents)
        adapter?.setItems(children, unJoinStudents.size)
    }

    /**
     * Only null hides the message; an empty string still shows an empty banner.
     */
    private fun setAutoRemindMessage(message: String?) {
        if(message != null) {
            this.remind_message?.visibility = View.VISIBLE
            this.remind_message?.text = message
        } else {
            this.remind_message?.visibility = View.GONE
        }
    }

    /**
     * Only a non-null URL overwrites the stored one; a null result leaves the previous value in
     * place.
     */
    override fun onExportHabitClockStatistics(data: ExportHabitClockStatisticsMutation.Data) {
        data.exportHabitClockStatistics()?.let {
            it.habitClockStatisticsUrl()?.let { url ->
                this.habitClockStatisticsUrl = url
            }
        }
    }

    /**
     * Releases the presenter's link to this view and the share helper's registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        mSocialShare.onDestroy(this)
    }

}
