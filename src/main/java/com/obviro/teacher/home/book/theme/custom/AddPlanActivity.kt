/*
 * Lets the user add, edit or delete one plan entry in a weekly plan grid. The launching Intent
 * supplies position, index, the editable flag and an optional CollectionModel. From these,
 * initValue derives the week label and plan type and chooses between add mode (confirm button) and
 * edit mode (modify and delete buttons). Results are not returned to the caller: save, update and
 * delete each publish a Message through EventManager with position in arg1 (and index in arg2 for
 * modify and delete), then finish. initValue must run before initView, because initView reads the
 * type and week it sets.
 */
package com.obviro.teacher.home.book.theme.custom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.obviro.library.ToastUtils
import com.obviro.library.api.CreateTopicCollectionsMutation
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.schedule.CollectionModel
import kotlinx.android.synthetic.main.activity_add_plan.*

class AddPlanActivity : BaseActivity(), CustomThemeContract.IView {
    // Attached in onCreate and detached in onDestroy; of the presenter callbacks below, only the
    // delete-collection pair does anything.
    private val presenter: CustomThemePresenter by lazy {
        CustomThemePresenter(
            CustomThemeModel
        )
    }
    private var type: String? = null
    private var week: String? = null
    private var title: String? = null
    private var collectionId: String? = null
    // Stays $UNKNOWN when position falls outside 0..14, because no range branch in initValue
    // assigns it.
    private var collectionType: InspirationTypeEnum = InspirationTypeEnum.`$UNKNOWN`
    private var collectionModel: CollectionModel? = null
    // Grid slot of the entry; it selects both the week (position % 5) and the type row (blocks of
    // five).
    private var position = 1
    // Slot within the cell being edited; -1 (the getIntExtra fallback) forces add mode in
    // initValue.
    private var index = -1
    private var isEditable = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_plan)
        presenter.attachView(this)
        initValue()
        initView()
        initListener()

    }

    private fun initValue() {
        index = intent.getIntExtra("index", -1)
        position = intent.getIntExtra("position", 1)
        isEditable = intent.getBooleanExtra("isEditable", false)
        // The safe-cast target is nullable, so a missing extra leaves collectionModel null rather
        // than throwing.
        collectionModel = intent.getSerializableExtra("collectionModel") as CollectionModel?
        title = collectionModel?.title
        collectionId = collectionModel?.id
        // Example: position 7 gives 7 % 5 = 2, so second week; positions 0, 5 and 10 give
        // remainder 0 and an empty week label.
        week = when (position % 5) {
            1 -> getString(R.string.first_week)
            2 -> getString(R.string.second_week)
            3 -> getString(R.string.third_week)
            4 -> getString(R.string.fourth_week)
            else -> ""
        }
        // Example: position 7 lies in 5..9, so it becomes homework with TEACHER_TASK; 10..14
        // starts as NOTICE and shows both the notice and share toggles.
        if (position in 0..4) {
            type = getString(R.string.class_feed)
            tv_class_feed.visibility = View.VISIBLE
            collectionType = InspirationTypeEnum.ACTIVITY
        } else if (position in 5..9) {
            type = getString(R.string.home_work)
            tv_home_work.visibility = View.VISIBLE
            collectionType = InspirationTypeEnum.TEACHER_TASK
        } else if (position in 10..14) {
            type = getString(R.string.notice_or_share)
            tv_notice.visibility = View.VISIBLE
            tv_share.visibility = View.VISIBLE
            collectionType = InspirationTypeEnum.NOTICE
        }
        val upType = collectionModel?.type
        // Edit mode needs a non-blank title, a known type and a real index; a null collectionModel
        // leaves title null and so falls to add mode.
        if (!title.isNullOrBlank() && upType != InspirationTypeEnum.`$UNKNOWN` && index!=-1) {
            when (upType) {
                // Pre-selects the toggle matching the stored type; any other type leaves both
                // toggles as laid out.
                InspirationTypeEnum.NOTICE -> {
                    tv_notice.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_2_45c53e)
                    tv_share.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_2_999999)
                    tv_notice.isSelected = true
                    tv_share.isSelected = false
                }
                InspirationTypeEnum.SHARE -> {
                    tv_share.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_2_45c53e)
                    tv_notice.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_2_999999)
                    tv_share.isSelected = true
                    tv_notice.isSelected = false
                }
                else -> {
                }
            }
            content?.setText(title)
            title?.let {
                val length = it.length
                // Puts the cursor at the end of the prefilled text; the counter shows the length
                // against 15, for example "4/15".
                content?.setSelection(length)
                text_count.text = "$length/15"
            }
            confirm.visibility = View.GONE
            tv_modify.visibility = View.VISIBLE
            tv_delete.visibility = View.VISIBLE
        } else {
            confirm.visibility = View.VISIBLE
            tv_modify.visibility = View.GONE
            tv_delete.visibility = View.GONE
        }
    }

    private fun initView() {
        if (isEditable) {
            // Non-custom collections get the collection wording; custom or missing models get the
            // plan wording.
            if (collectionModel != null && !collectionModel!!.isCustom) {
                tv_title.text = getString(R.string.edit_collection)
                tv_tips.text = getString(R.string.edit_collection_tips)
            } else {
                tv_title.text = getString(R.string.edit_plan)
                tv_tips.text = getString(R.string.edit_plan_tips)
            }
        } else {
            tv_title.text = getString(R.string.add_plan)
            // type fills the tip's format argument and is null when position is outside 0..14.
            tv_tips.text = getString(R.string.add_plan_tips, type)
        }
        tv_week.text = week
    }

    private fun initListener() {
        nav_back?.setClick {
            finish()
        }
        content?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Recomputes the counter on every edit, using the same "n/15" format set in
                // initValue.
                text_count.text = "${editable.toString().length}/15"
            }
        })
        // The two toggles are mutually exclusive; clicking the selected one clears it, leaving
        // neither selected, which save and update then reject.
        tv_notice.setOnClickListener {
            if (tv_notice.isSelected) {
                tv_notice.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_2_999999)
            } else {
                tv_notice.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_2_45c53e)
                tv_share.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_2_999999)
                tv_share.isSelected = false
            }
            tv_notice.isSelected = !tv_notice.isSelected
        }
        tv_share.setOnClickListener {
            if (tv_share.isSelected) {
                tv_share.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_2_999999)
            } else {
                tv_share.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_2_45c53e)
                tv_notice.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_2_999999)
                tv_notice.isSelected = false
            }
            tv_share.isSelected = !tv_share.isSelected
        }
        // Non-custom collections cannot switch between notice and share, so their stored type is
        // kept.
        if (collectionModel != null && !collectionModel!!.isCustom) {
            tv_notice.isEnabled = false
            tv_share.isEnabled = false
        }
        tv_modify.setClick {
            update()
        }
        confirm.setClick {
            save()
        }
        tv_delete.setClick {
            delete()
        }
    }

    private fun save() {
        // A text of only whitespace counts as empty and stops the save before any event is
        // published.
        if (content.text?.isBlank() == true) {
            ToastUtils.toast(getString(R.string.planning_content_cannot_be_empty))
            return
        }
        // Only the notice/share row needs a toggle choice; the other rows keep the type derived
        // from position.
        if (collectionType == InspirationTypeEnum.NOTICE || collectionType == InspirationTypeEnum.SHARE) {
            collectionType = when {
                tv_notice.isSelected -> InspirationTypeEnum.NOTICE
                tv_share.isSelected -> InspirationTypeEnum.SHARE
                else -> {
                    ToastUtils.toast(getString(R.string.choose_plan_type))
                    return
                }
            }
        }
        // New entries carry an empty id and isCustom = true; the receiver places them using arg1.
        val data = CollectionModel(id = "", title = content.text.toString(), type = collectionType, isCustom = true)
        val message: Message = Message.obtain(null, Events.ADD_PLAN).apply {
            this.obj = data
            this.arg1 = position
        }
        EventManager.publishEvent(message)
        finish()
    }

    private fun update() {
        if (content.text?.isBlank() == true) {
            ToastUtils.toast(getString(R.string.planning_content_cannot_be_empty))
            return
        }
        if (collectionType == InspirationTypeEnum.NOTICE || collectionType == InspirationTypeEnum.SHARE) {
            collectionType = when {
                tv_notice.isSelected -> InspirationTypeEnum.NOTICE
                tv_share.isSelected -> InspirationTypeEnum.SHARE
                else -> {
                    ToastUtils.toast(getString(R.string.choose_plan_type))
                    return
                }
            }
        }
        // Unlike save, the id is the position as text and isCustom is left to CollectionModel's
        // default, so isCustom = true is not passed.
        val data = CollectionModel(id = position.toString(), title = content.text.toString(), type = collectionType)
        val message: Message = Message.obtain(null, Events.MODIFY_PLAN).apply {
            this.obj = data
            this.arg1 = position
            // arg2 carries which existing entry in the slot to replace.
            this.arg2 = index
        }
        EventManager.publishEvent(message)
        ToastUtils.toast(getString(R.string.save_successful))
        finish()
    }

    private fun delete() {
        // Only position and index are sent; the deleted entry itself is not included in the
        // message.
        val message: Message = Message.obtain(null, Events.DELETE_PLAN).apply {
            this.arg1 = position
            this.arg2 = index
        }
        EventManager.publishEvent(message)
        finish()
    }

    companion object {

        /**
         * index defaults to 0, so callers that omit it open edit mode for the first entry when the
         * model has a title and known type; a null context starts nothing.
         */
        fun start(context: Context?, position: Int, index: Int? = 0, isEditable: Boolean = false, collectionModel: CollectionModel? = null) {
            val intent = Intent(context, AddPlanActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("index", index)
            intent.putExtra("isEditable", isEditable)
            intent.putExtra("collectionModel", collectionModel)
            context?.startActivity(intent)
        }
    }
    // After the presenter reports success, this still publishes DELETE_PLAN through delete() and
    // closes the screen.
    override fun onDeleteCollectionSuccess() {
        ToastUtils.toast(getString(R.string.delete_success))
        delete()
    }

    // On failure the screen stays open and no event is published.
    override fun onDeleteCollectionFail() {
        ToastUtils.toast(getString(R.string.delete_fail))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onCreateSuccess(topic: CreateTopicCollectionsMutation.Topic?) {
    }

    override fun onCreateFail() {
    }

    override fun onUpdateTopicCollectionSuccess() {
    }

    override fun onUpdateTopicCollectionFail() {
    }

    override fun onDeleteTopicSuccess() {
    }

    override fun onDeleteTopicFail() {
    }

    override fun onInspirationWeeklyPlans(data: InspirationWeeklyPlansQuery.Data?, isCustom: Boolean) {
    }

    override fun onRefresh(refreshing: Boolean) {
    }


}
