/*
 * Walks a teacher through a list of evaluation events one at a time. For each event it shows the
 * event's text and a paged grid of children with star ratings, and it saves those ratings before
 * moving to the next event. At creation it fills the event list from EvaluationsCenter and starts
 * at the first unfinished event. On every resume it asks the presenter for the current event's
 * attribute info, and the answer arrives in setEvaluationAttributeInfo, which rebuilds the
 * children list and the grid pager. Navigation, delete and edit change mCurrentPosition and then
 * call readEventByPosition. The save, delete and update result callbacks publish
 * EVALUATION_REFRESH when they succeed.
 */
package com.obviro.teacher.home.book.evaluation.evaluating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.obviro.library.ToastUtils
import com.obviro.library.api.fragment.EvaluationAttributeFragment
import com.obviro.library.api.fragment.EvaluationAttributeInfoFragment
import com.obviro.library.business.UserConfig
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.EvaluateTipDialog
import com.obviro.teacher.components.widgets.dialogs.EvaluateTipSaveDialog
import com.obviro.teacher.home.book.evaluation.BaseEvaluationActivity
import com.obviro.teacher.home.book.evaluation.evaluatePreview.EvaluatePreviewActivity
import com.obviro.teacher.home.book.evaluation.evaluatePreview.EvaluationsCenter
import com.obviro.teacher.home.book.evaluation.evaluationEdit.EventEditActivity
import kotlinx.android.synthetic.main.activity_evaluating.*

class EvaluatingActivity : BaseEvaluationActivity() {

    // Working list of events that mCurrentPosition indexes into; finished flags are set on its
    // entries as the teacher moves through them.
    private var mEvents: ArrayList<Event> = arrayListOf()
    private var mScreenWidthPixels: Int = 0  // 屏幕宽度
    // Children for the current event, refilled from the presenter's answer in
    // setEvaluationAttributeInfo; the same list object is handed to the grid adapter and to every
    // save.
    private var children = arrayListOf<Child>()
    // Created on the first non-empty children list and reused afterwards, with only its event
    // swapped.
    private var gridPagerAdapter: GridPagerAdapter? = null
    // Index of the shown event; the navigation and delete handlers keep it between 0 and
    // mEvents.size - 1.
    private var mCurrentPosition: Int = 0
    // Either 0 or 1, toggled by the mode switch and copied into the grid adapter.
    private var evaluatedDisplayMode: Int = 0
    // Last attribute info received; the save handler reads the category id and attribute id from
    // it and returns without saving while it is null.
    private var attributeFragment: EvaluationAttributeInfoFragment? = null
    // Redraws the page dots each time the children pager changes page.
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            initIndicator()
        }
    }

    companion object {
        /**
         * Request code for EventEditActivity; onActivityResult only acts on results carrying it.
         */
        const val EDIT = 15201

        /**
         * The evaluationId extra is read back from the intent by every save and by the preview
         * launch.
         */
        fun start(context: Context, evaluationId: String) {
            val intent = Intent(context, EvaluatingActivity::class.java)
            intent.putExtra("evaluationId", evaluationId)
            context.startActivity(intent)
        }
    }

    // initData must run before initEvent, because initEvent sets the progress max from mEvents and
    // shows the event at mCurrentPosition.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluating)
        initData()
        initEvent()
    }

    /**
     * 检查第一次提示是否显示
     */
    private fun checkTipDialog() {
        // Shows the first-use tip, then sets the stored flag so later calls skip it.
        if (!UserConfig.showEvaluateTipDialog) {
            run {
                EvaluateTipDialog(this).builder
                        .setNegativeButton(null, null)
                        .create().show()
                UserConfig.showEvaluateTipDialog = true
            }
        }
    }


    private fun initEvent() {
        // Returning true for every touch makes the progress bar display-only, so the user cannot
        // drag it.
        evaluating_progress?.setOnTouchListener { _, _ ->
            true
        }

        finish_evaluating?.setClick {
            finish()
        }

        evaluating_progress?.max = mEvents.size
        readEventByPosition()

        // 删除评价属性
        evaluating_delete_event?.setClick {
            showDeleteConfirmDialog()
        }

        // 编辑评价属性
        evaluating_edit_event?.setClick {
            // The edited text comes back in onActivityResult under the EDIT request code.
            EventEditActivity.start(this@EvaluatingActivity, mEvents[mCurrentPosition].content, EvaluatingActivity.EDIT)
        }

        // 上一条
        last_evaluation?.setOnClickListener {
            // Going back saves nothing; it only moves the index and requests the previous event's
            // attribute info, which then arrives in setEvaluationAttributeInfo.
            if (NetWorkUtil.checkNetwork()) {
                if (mCurrentPosition == 0) {
                    ToastUtils.toast(getString(R.string.has_benn_first))
                } else {
                    mCurrentPosition--
                    readEventByPosition()
                    presenter.requestEvaluationAttribute(mEvents[mCurrentPosition].id)//请求评价子属性
                }
            }
        }

        // 下一条
        next_evaluation_save?.setClick f@{
            if (!NetWorkUtil.checkNetwork()) return@f
            // When this is not the last event, the current event is marked finished and the index
            // advances. The ratings of the event just left are then saved from attributeFragment
            // and children, together with the new current event's id.
            if (mCurrentPosition < mEvents.size - 1) {
                mEvents[mCurrentPosition].isFinished = true
                mCurrentPosition++
                readEventByPosition()
                // The save needs loaded attribute info; without it the handler returns after the
                // index has already moved.
                val evaluationAttribute = attributeFragment?.evaluationAttribute()
                        ?.fragments()?.evaluationAttributeFragment() ?: return@f
                presenter.saveEvaluationAttributeInfo(intent.getStringExtra("evaluationId") ?: "",
                        evaluationAttribute.evaluationCategoryId() ?: "",
                        evaluationAttribute.id() ?: "",
                        children, mEvents[mCurrentPosition].id)
            } else {
                // On the last event the save passes null in place of a next event id.
                val evaluationAttribute = attributeFragment?.evaluationAttribute()
                        ?.fragments()?.evaluationAttributeFragment() ?: return@f
                setFinishedCount()
                presenter.saveEvaluationAttributeInfo(intent.getStringExtra("evaluationId") ?: "",
                        evaluationAttribute.evaluationCategoryId() ?: "",
                        evaluationAttribute.id() ?: "",
                        children, null)
            }
        }

    }

    /**
     * 显示删除弹框
     */
    private fun showDeleteConfirmDialog() {
        // The only remaining event cannot be deleted, so this dialog path never empties the list.
        if (mEvents.size == 1)
            ToastUtils.toast(getString(R.string.cant_delete_last_attribute))
        else {
            ConfirmDialog(this).builder
                    .setTitle(getString(R.string.confirm_delete_eva_attribute_title))
                    .setMessage(getString(R.string.confirm_delete_eva_attribute_content))
                    .setPositiveButton(getString(R.string.delete)) { _, _ ->
                        deleteCurrentEvaAttribute()
                    }
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setCancelable(true)
                    .create().show()
        }
    }

    /**
     * 删除评价属性
     */
    private fun deleteCurrentEvaAttribute() {
        // Picks a neighbour id to send with the delete: the previous event when the last one is
        // deleted, otherwise the following event. With 3 events, index 2 sends index 1's id and
        // index 0 also sends index 1's id.
        val lastAttributeId: String? = if (mCurrentPosition == (mEvents.size - 1) && mEvents.size > 1) {
            mEvents[mCurrentPosition - 1].id
        } else if (mCurrentPosition < mEvents.size - 1) {
            mEvents[mCurrentPosition + 1].id
        } else {
            null
        }

        // The list is left unchanged here; removal waits for onDeleteEvaluationAttributeFinished.
        presenter.deleteEvaluationAttribute(mEvents[mCurrentPosition].id, lastAttributeId)
    }


    /**
     * 保存完之后的回调
     */
    override fun onSaveEvaluationInfoFinished(result: Boolean, hasNext: Boolean) {
        // A failed save shows no tip and publishes no refresh.
        if (result) {
            if (!hasNext) {
                // With no next event, the last event is marked finished and the preview screen
                // opens.
                mEvents[mEvents.size - 1].isFinished = true
                setFinishedCount()
                EvaluatePreviewActivity.start(this@EvaluatingActivity, intent.getStringExtra("evaluationId") ?: "")
            } else if (!UserConfig.showEvaluateSaveDialog) {
                run {
                    EvaluateTipSaveDialog(this).builder
                            .setNegativeButton(null, null)
                            .create().show()
                    UserConfig.showEvaluateSaveDialog = true
                }
            }
            EventManager.publishEvent(Message.obtain(null, Events.EVALUATION_REFRESH))
        }
    }

    /**
     * 删除回调
     */
    override fun onDeleteEvaluationAttributeFinished(result: Boolean) {
        if (result) {
            // Removes the current event and clamps the index. Deleting index 2 of 3 leaves 2
            // events, so the index drops to 1. Deleting index 0 keeps 0, which now shows the
            // former second event.
            mEvents.removeAt(mCurrentPosition)
            evaluating_progress?.max = mEvents.size
            if (mCurrentPosition == mEvents.size) {
                mCurrentPosition--
            }
            readEventByPosition()
            EventManager.publishEvent(Message.obtain(null, Events.EVALUATION_REFRESH))
        }
    }

    /**
     * 编辑回调
     */
    override fun onUpdateEvaluationAttributeFinished(result: EvaluationAttributeFragment) {
        // Builds the replacement event from the server result; the empty list and the value 3 are
        // fixed here rather than read from the result.
        val event = Event(result.id() ?: "",
                result.firstDomain() ?: "",
                result.secondDomain() ?: "",
                result.title() ?: "",
                arrayListOf(), 3,
                result.isFinished() ?: false)
        // Replaced in place, so the position and the event count stay the same.
        mEvents[mCurrentPosition] = event
        EventManager.publishEvent(Message.obtain(null, Events.EVALUATION_REFRESH))
        readEventByPosition()
    }

    private fun readEventByPosition() {
        // At the first event the previous button is disabled and greyed out; at the last event the
        // next button shows the preview label.
        val canBack = mCurrentPosition != 0
        last_evaluation?.isEnabled = canBack
        last_evaluation?.setTextColor(ContextCompat.getColor(this, if (canBack) R.color.colorAccent else R.color.color_bababa))
        next_evaluation_save?.text = if (mCurrentPosition == mEvents.size - 1) getString(R.string.next_preview) else getString(R.string.next_event)
        // An out-of-range index, such as -1 on an empty list, leaves the text fields unchanged.
        if (mEvents.size > mCurrentPosition && mCurrentPosition >= 0) {
            evaluation_event_name?.text = mEvents[mCurrentPosition].title
            evaluation_event_subName?.text = mEvents[mCurrentPosition].subTitle
            evaluation_event_content?.text = mEvents[mCurrentPosition].content
            // Lets long content scroll inside its own view.
            evaluation_event_content?.movementMethod = ScrollingMovementMethod.getInstance()
            setFinishedCount()
        }
    }

    private fun initData() {
        mEvents.addAll(EvaluationsCenter.evaluationEvents)
        // Starts at the first unfinished event. When every event is finished, indexOf(null) gives
        // -1 and the last event is chosen. For example, flags [T,T,F,F] give 2, and all T give
        // size - 1.
        mCurrentPosition = mEvents.indexOf(mEvents.firstOrNull { !it.isFinished })
        if (mCurrentPosition < 0) mCurrentPosition = mEvents.size - 1
    }

    private fun setFinishedCount() {
        // The bar's primary progress is the current index and its secondary progress the finished
        // count. With 5 events, 2 of them finished and index 2, the text shows 2 of 5.
        val finishedCount = mEvents.filter { it.isFinished }.size
        evaluating_progress?.progress = mCurrentPosition
        evaluating_progress?.secondaryProgress = finishedCount
        evaluating_info?.text = getString(R.string.evaluated_progress, finishedCount, mEvents.size)
    }

    /**
     * 进入评价模式
     */
    private fun initChildrenLayout() {
        // The indicator comes last because it reads the page count from the adapter built by
        // initChildrenPager.
        initSwitchMode()
        initChildrenPager()
        initIndicator()
    }

    private fun initChildrenPager() {
        // With no children the adapter is neither created nor updated, and any earlier adapter
        // stays as it is.
        val childrenNumber = children.size
        if (childrenNumber != 0) {
            if (gridPagerAdapter == null) {
                val dm = DisplayMetrics()
                this.windowManager.defaultDisplay.getMetrics(dm)
                mScreenWidthPixels = dm.widthPixels
                val spanCount = this.resources.getInteger(R.integer.span_count_kid)
                val rowCount = this.resources.getInteger(R.integer.rows_count_kid)
                // 当前位置越界时回到第一条
                if (mCurrentPosition > mEvents.size - 1 && mEvents.size > 0) {
                    mCurrentPosition = 0
                }
                gridPagerAdapter = GridPagerAdapter(this, children, spanCount, rowCount, mEvents[mCurrentPosition], evaluatedDisplayMode)
                evaluated_kids?.adapter = gridPagerAdapter
                // A limit equal to the page count keeps every page alive.
                evaluated_kids?.offscreenPageLimit = gridPagerAdapter?.count ?: 0
            } else {
                // The reused adapter only gets the new event; the refilled children list is picked
                // up through notifyDataSetChanged in setEvaluationAttributeInfo.
                gridPagerAdapter?.event = mEvents[mCurrentPosition]
            }
        }
        // Removing before adding keeps repeated calls from stacking duplicate listeners.
        evaluated_kids?.removeOnPageChangeListener(pageChangeListener)
        evaluated_kids?.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * 模式切换
     */
    private fun initSwitchMode() {
        switch_children_mode?.setClick {
            // Flips between 0 and 1 and sets the button label to name the other mode.
            evaluatedDisplayMode = if (evaluatedDisplayMode == 0) {
                switch_children_mode?.text = getString(R.string.display_kid_by_number)
                1
            } else {
                switch_children_mode?.text = getString(R.string.display_kid_by_head)
                0
            }
            this.gridPagerAdapter?.displayMode = evaluatedDisplayMode
            this.gridPagerAdapter?.refresh()
        }
    }

    /**
     * 初始化子页面指示器信息
     */
    private fun initIndicator() {
        // Rebuilds all dots: the current page gets a 16x6 dp bar, the others 6x6 dp dots, each
        // with 4 dp margins on both sides.
        indicate_layout_evaluate.removeAllViews()
        val width = DensityUtil.dip2px(16f)
        val height = DensityUtil.dip2px(6f)
        val margin = DensityUtil.dip2px(4f)
        for (i in 0 until (gridPagerAdapter?.count ?: 0)) {
            val view = View(this)
            val layoutParams: LinearLayout.LayoutParams
            if (i == evaluated_kids.currentItem) {
                view.setBackgroundResource(R.drawable.pager_indicator_bg_current)
                layoutParams = LinearLayout.LayoutParams(width, height)
            } else {
                view.setBackgroundResource(R.drawable.pager_indicator_bg_normal)
                layoutParams = LinearLayout.LayoutParams(height, height)
            }
            layoutParams.leftMargin = margin
            layoutParams.rightMargin = margin
            indicate_layout_evaluate.addView(view, layoutParams)
        }
    }

    override fun setEvaluationAttributeInfo(evaluationInfo: EvaluationAttributeInfoFragment) {
        // Any position above 0 marks the event before it finished, whether the index got there by
        // moving forward or back.
        if (mCurrentPosition > 0) {
            mEvents[mCurrentPosition - 1].isFinished = true
        }
        
        this.attributeFragment = evaluationInfo
        children.clear()
        // Numbers children from 1 in the order the server returns them; a missing star becomes 3.
        evaluationInfo.evaluationValues()?.forEachIndexed { index, baseEvaluationAttributeInfoFragment ->
            this.children.add(Child(baseEvaluationAttributeInfoFragment?.student()?.id() ?: "",
                    baseEvaluationAttributeInfoFragment?.student()?.avatarUrl() ?: "",
                    baseEvaluationAttributeInfoFragment?.student()?.name() ?: "",
                    (index + 1).toString(),
                    star = baseEvaluationAttributeInfoFragment?.star() ?: 3))
        }
        // Runs after the children list is rebuilt, so the grid, page dots and progress all reflect
        // the new event.
        initChildrenLayout()
        gridPagerAdapter?.notifyDataSetChanged()
        setFinishedCount()
        checkTipDialog()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current event's attribute info whenever the screen comes to the front, which
        // includes first start and return from the editor.
        presenter.requestEvaluationAttribute(mEvents[mCurrentPosition].id)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful edit with content reaches the presenter; the update result arrives in
        // onUpdateEvaluationAttributeFinished.
        if (requestCode == EDIT && resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("content")
            if (content != null) {
                presenter.updateEvaluationAttribute(mEvents[mCurrentPosition].id, content)
            }
        }
    }
}
