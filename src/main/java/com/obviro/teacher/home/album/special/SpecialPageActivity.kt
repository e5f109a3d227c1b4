/*
 * Shows graduation album entries in a two-column staggered grid. The entries are loaded through
 * AlbumPresenter, either for one class when clazzId is non-blank or for the whole kindergarten.
 * onCreate attaches the presenter before it requests data, and results come back through
 * onAlbumGraduationData and onAlbumClassmateRecord. Item taps branch on the entry's type code into
 * an inspiration detail, a confirm dialog, a classmate-record post or a web page. One
 * AlbumPageStylesEvent is shared across callbacks: onResume fills its enter fields, click handlers
 * plus back and Home set exitType, and onStop stamps the exit time and sends it to TrackManager.
 */
package com.obviro.teacher.home.album.special

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.library.track.AlbumPageStylesEvent
import com.obviro.library.track.AlbumPageStylesPath
import com.obviro.library.track.TrackManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.AlbumGraduationData
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.album.AlbumContract
import com.obviro.teacher.home.album.AlbumModel
import com.obviro.teacher.home.album.AlbumPresenter
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import kotlinx.android.synthetic.main.activity_special_page.*

class SpecialPageActivity : BaseActivity(), AlbumContract.View {

    companion object {

        /**
         * When context is null the intent is still built, but nothing is started.
         */
        fun start(context: Context?, clazzId: String?, enterType: String = "other") {
            val intent = newIntent(context, clazzId, enterType)
            context?.startActivity(intent)
        }

        /**
         * Puts the class id and the entry source under the keys that initView and initEvent read
         * back.
         */
        fun newIntent(
            context: Context?,
            clazzId: String?,
            enterType: String = "other"
        ): Intent {
            val intent = Intent(context, SpecialPageActivity::class.java)
            intent.putExtra("clazzId", clazzId)
            intent.putExtra("enterType", enterType)
            return intent
        }
    }

    // A null or blank value makes loadData fetch kindergarten-wide data and makes configuration
    // entries use the two-argument WebActivity.start.
    var clazzId: String? = null
    private var mCoverAdapter: AlbumGraduationAdapter? = null
    private val mPresenter by lazy {
        AlbumPresenter(AlbumModel)
    }
    // Stays null until the first onResume, so any exitType write before then is dropped by the
    // safe calls.
    var trackEvent: AlbumPageStylesEvent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_page)
        // Attached before loadData so the presenter has a view to report results to; detached
        // again in onDestroy.
        mPresenter.attachView(this)
        initView()
        initListener()
        loadData()
    }

    private fun initView() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_48C4FF)
        clazzId = intent.getStringExtra("clazzId")

        // INVISIBLE keeps the link's layout space; the click handler reads the same preference for
        // the URL.
        if (Prefs.getString(DocumentEnum.GRADUATION_ALBUM_DESC.toString()).isNullOrBlank()) {
            tv_view_introduce?.visibility = View.INVISIBLE
        }

        // The adapter must exist before initListener runs, because that method registers the item
        // listener on it.
        mCoverAdapter = AlbumGraduationAdapter(this, clazzId)
        rv_cover.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rv_cover.adapter = mCoverAdapter
    }

    private fun initListener() {
        iv_back.setClick { onBackPressed() }
        tv_view_introduce.setClick {
            WebActivity.start(this@SpecialPageActivity,
                Prefs.getString(DocumentEnum.GRADUATION_ALBUM_DESC.toString()))
            trackEvent?.exitType = "h5"
        }

        id_photo_view.setClick {
            IdPhotoActivity.start(this@SpecialPageActivity, clazzId)
        }
        mCoverAdapter?.setOnItemClickListener(object : AlbumGraduationAdapter.OnItemClickListener {
            override fun onViewClick(item: AlbumGraduationData, position: Int) {
                // Tapping the view area of an entry opens a dialog fragment and passes along the
                // entry and its position.
                TriggerDetailFragment.getInstance(item, clazzId, position, true)
                    .show(supportFragmentManager, "specialDialog")
            }

            override fun onItemClick(item: AlbumGraduationData, position: Int) {
                // -100、-200 跳转相册配置页面，其余类型进入灵感详情
                when (item.type) {
                    1, 2, 3, 4, 5, 6, 9, 19 -> {
                        // Only an explicit true asks for confirmation first; a null triggered
                        // opens the detail directly, like false.
                        if (item.triggered == true) {
                            ConfirmDialog(this@SpecialPageActivity)
                                .builder
                                .setMessage(
                                    this@SpecialPageActivity.getString(
                                        R.string.graduation_triggered_dialog_title,
                                        item.title
                                    )
                                )
                                .setPositiveButton(R.string.still_publish) { _, _ ->
                                    InspirationDetailActivity.start(
                                        "${item.inspiration_id}",
                                        this@SpecialPageActivity,
                                        clazzId,
                                        enterType = "SpecialPages"
                                    )
                                    trackEvent?.exitType = "inspiration_detail_page"
                                }
                                .setNegativeButton(R.string.just_no_publish, null)
                                .setCancelable(true)
                                .create()
                                .show()
                        } else {
                            InspirationDetailActivity.start(
                                "${item.inspiration_id}",
                                this@SpecialPageActivity,
                                clazzId,
                                enterType = "SpecialPages"
                            )
                            trackEvent?.exitType = "inspiration_detail_page"
                        }
                    }
                    18 -> {
                        // Only an explicit false opens the detail; a null triggered falls to the
                        // else branch and is handled as triggered.
                        if (item.triggered == false) {
                            InspirationDetailActivity.start(
                                "${item.inspiration_id}",
                                this@SpecialPageActivity,
                                clazzId,
                                enterType = "SpecialPages"
                            )
                            trackEvent?.exitType = "inspiration_detail_page"
                        } else {
                            // A null notified counts as not notified and shows the confirm dialog.
                            if (item.notified == true) {
                                ToastUtils.toast(this@SpecialPageActivity.getString(R.string.graduation_classmate_notified))
                            } else {
                                // On confirm, kindId and clazzId are sent as Ints (0 when null),
                                // and the position rides along so onAlbumClassmateRecord can
                                // update the same row.
                                ConfirmDialog(this@SpecialPageActivity)
                                    .builder
                                    .setTitle(this@SpecialPageActivity.getString(R.string.graduation_classmate_unnotify_dialog_title))
                                    .setMessage(this@SpecialPageActivity.getString(R.string.graduation_classmate_unnotify_dialog_content))
                                    .setPositiveButton(R.string.confirm) { _, _ ->
                                        mPresenter.postAlbumClassmateRecord(
                                            UserManager.kindId?.toInt() ?: 0,
                                            clazzId?.toInt() ?: 0,
                                            position
                                        )

                                    }
                                    .setNegativeButton(R.string.cancel, null)
                                    .setCancelable(true)
                                    .create()
                                    .show()
                            }
                        }
                    }
                    -100, -200 -> {
                        // Example: type -100 appends ?type=1 to the stored configuration URL, and
                        // -200 appends ?type=0.
                        val type = if (item.type == -100) 1 else 0
                        // When a class id is present, it is passed as an extra argument to the web
                        // page.
                        if (clazzId.isNullOrBlank())
                            WebActivity.start(
                                this@SpecialPageActivity,
                                "${Prefs.getString(DocumentEnum.ALBUM_CONFIGURATION_NOT_ON_HOMEPAGE.toString())}?type=$type"
                            )
                        else
                            WebActivity.start(
                                this@SpecialPageActivity,
                                "${Prefs.getString(DocumentEnum.ALBUM_CONFIGURATION_NOT_ON_HOMEPAGE.toString())}?type=$type",
                                clazzId ?: ""
                            )
                        trackEvent?.exitType = "h5"

                    }
                }
            }
        })
    }

    private fun loadData() {
        // A null or blank id falls through to the run block, which loads data for the whole
        // kindergarten.
        clazzId?.takeIf { it.isNotBlank() }?.let {
            mPresenter.getAlbumClazzGraduationData(
                UserManager.kindId?.toInt() ?: 0,
                it.toInt()
            )
        } ?: kotlin.run {
            mPresenter.getAlbumKindGraduationData(UserManager.kindId?.toInt() ?: 0)
        }
    }

    override fun onAlbumGraduationData(data: ArrayList<AlbumGraduationData>) {
        // The card becomes visible on any response, even an empty list.
        card_view.visibility = View.VISIBLE
        var dataList: List<AlbumGraduationData> = data
        // The first type -300 entry is not a grid item; it fills the ID-photo card, which stays
        // hidden when no such entry arrives.
        dataList.filter { it.type == -300 }.firstOrNull()?.let {
            id_photo_view?.visibility = View.VISIBLE
            tv_id_photo_title?.text = it.title
            tv_id_photo_desc?.text = it.desc
        }
        // Whitelist of grid types: -300 and any unlisted code are dropped, so the count below
        // covers only these.
        dataList =
            dataList.filter { listOf(-200, -100, 1, 2, 3, 4, 5, 6, 9, 18, 19).contains(it.type) }
        // Gives the adapter a fresh copy and a diff against its current items, so only the rows
        // that changed are redrawn.
        mCoverAdapter?.apply { setItems(ArrayList(dataList), AlbumGraduationAdapter.DiffCallback(currentItems, ArrayList(dataList))) }
        // Example: 11 kept entries with 4 marked triggered true give the arguments 4 and 11; null
        // triggered is not counted.
        tv_triggered_count.text =
            getString(
                R.string.graduation_triggered_count,
                dataList.filter { it.triggered == true }.size,
                dataList.size
            )
    }

    // Code 0 marks the row as notified and redraws it; any other code toasts the server message,
    // or an empty string when the message is null.
    override fun onAlbumClassmateRecord(code: Int?, message: String?, position: Int) {
        if (code == 0) {
            mCoverAdapter?.apply {
                // position indexes the adapter's current list as it was when the dialog was
                // confirmed.
                currentItems[position].notified = true
                notifyItemChanged(position)
            }
        } else {
            ToastUtils.toast(message ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it creates the event on first show and rewrites the enter
        // fields on each return.
        initEvent()
    }


    override fun onStop() {
        super.onStop()
        // Leaving the foreground overrides any exitType set earlier.
        if (!App.instance.isAppOnForeground()) {
            trackEvent?.exitType = "background"
        }
        // Every stop sends the same event object, so a visit with several returns produces several
        // tracking calls.
        trackEvent?.exitTime = TrackManager.getTimeString()
        TrackManager.track("albumPageStyles", trackEvent)
    }

    private fun initEvent() {
        if (trackEvent != null) {
            // After a background exit, the next enter type is "background"; otherwise it is "back"
            // when AlbumPageStylesPath is non-null, else null.
            if (trackEvent?.exitType == "background") {
                trackEvent?.enterType = trackEvent?.exitType
            } else {
                trackEvent?.enterType =
                    if (AlbumPageStylesPath != null) "back" else null
            }
            // Only returning visits get an enterTime set here.
            trackEvent?.enterTime = TrackManager.getTimeString()
        } else {
            // First resume: the entry source comes from the intent extra, falling back to "other"
            // when it is missing or blank.
            trackEvent = AlbumPageStylesEvent()
            val type = intent.getStringExtra("enterType")
            if (type.isNullOrBlank()) {
                trackEvent?.enterType = "other"
            } else {
                trackEvent?.enterType = type
            }
        }

    }

    override fun onBackPressed() {
        // Set before super so the value is already in place when onStop sends the event.
        trackEvent?.exitType = "back"
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Home is recorded as going to background; the key is still passed on to super.
            KeyEvent.KEYCODE_HOME -> trackEvent?.exitType = "background"
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // Publish-finish events close this screen through onBackPressed, which also records
            // exitType "back".
            Events.PUBLISH_ACTIVITY_FINISH, Events.PUBLISH_HOMEWORK_FINISH, Events.PUBLISH_HOMELAND_FINISH, Events.PUBLISH_HABIT_CLOCK_FINISH -> onBackPressed()
            Events.REFRESH_UNTRIGGER_NOTIFY -> {
                // The event carries the row index in arg1; the row is marked notified in the same
                // way as onAlbumClassmateRecord does.
                val position = msg.arg1
                mCoverAdapter?.apply {
                    currentItems?.get(position)?.notified = true
                    notifyItemChanged(position)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed view.
        mPresenter.detachView()
    }

    // Required by the view contract; this screen does nothing on refresh state.
    override fun onRefresh(refreshing: Boolean) {}

}
