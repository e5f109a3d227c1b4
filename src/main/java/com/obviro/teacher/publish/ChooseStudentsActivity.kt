/*
 * Lets a teacher pick which students receive a published notice, either from one class or from a
 * whole kindergarten, and returns the choice to the calling activity. onCreate sets up the list
 * and click handlers, then loadData asks the presenter for students. The presenter's callbacks
 * feed refreshData, which builds the grouped adapter over the shared groupList. Every click
 * handler changes flags in groupList in place, then recomputes the select-all icon and the submit
 * button state. Submit hands groupList to the presenter, and its setPublishNoticeVisibleType
 * callback packs the result and finishes.
 */
package com.obviro.teacher.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.SquareImageView
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.data.PublishNoticeVisibleType
import com.obviro.teacher.components.widgets.groupadapter.adapter.GroupedRecyclerViewAdapter
import com.obviro.teacher.components.widgets.groupadapter.holder.GroupViewHolder
import com.obviro.teacher.components.widgets.groupadapter.widget.StickyHeaderLayout

/**
 * @ClassName ChooseStudentsActivity
 */
class ChooseStudentsActivity : BasePublishActivity(), PublishContract.IView {
    companion object {
        const val REQUEST_CODE = 28008

        /**
         * Opens the picker for a single class, and the result comes back to the caller under
         * REQUEST_CODE.
         */
        fun actionStart(context: Activity?, fromKindergarten: Boolean?, clazzId: String?, isEdit: Boolean) {
            val intent = Intent(context, ChooseStudentsActivity::class.java)
            intent.putExtra("fromKindergarten", fromKindergarten)
            intent.putExtra("clazzId", clazzId)
            intent.putExtra("isEdit", isEdit)
            context?.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Opens the picker for a kindergarten. kindName becomes the header title, and
         * kindergartenId chooses whose students are loaded when fromKindergarten is true.
         */
        fun actionStart(context: Activity?, kindName: String?, fromKindergarten: Boolean?, kindergartenId: String?) {
            val intent =  Intent(context, ChooseStudentsActivity::class.java)
            intent.putExtra("fromKindergarten", fromKindergarten)
            intent.putExtra("kindName", kindName)
            intent.putExtra("kindergartenId", kindergartenId)
            context?.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    //adapter
    private var mAdapter: ChooseStudentsAdapter? = null

    private var mLayoutManager: LinearLayoutManager? = null

    // data
    //全园所有的学生
    private var groupList = ArrayList<StudentGroup>()

    //是否是编辑模式
    private var isEdit = false

    //是否全选
    private var isAllKindergartenSend = true

    //园所Id
    private var kindergartenId: String? = null

    /**
     * Also passed to the adapter for the 40dp indent, and decides whether a refresh event is
     * published on submit.
     */
    private var fromKindergarten = false //是否来自园所列表

    private fun initListener() {
        // The select-all toggle reads the cached isAllKindergartenSend. If every student is
        // currently selected, it clears all groups and students; otherwise it selects them all.
        // Entries flagged hadSelect are overwritten as well.
        findViewById<ImageView>(R.id.check_all_garden)?.setOnClickListener {
            groupList.forEach { it ->
                it.isSelected = !isAllKindergartenSend
                it.students.forEach { item ->
                    item.isSelected = it.isSelected
                }
            }
            mAdapter?.notifyDataChanged()
            refreshKindergartenSendStatus()
            refreshPublishBtnStatus()
        }

        findViewById<SquareImageView>(R.id.finish_page)?.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.submit)?.setOnClickListener {
            // A missing kindergartenId is sent as an empty string.
            presenter.setChooseStudents(groupList, kindergartenId ?: "", isEdit)
        }
    }

    /**
     * Puts the computed visibility type and count in the activity result, together with the whole
     * groupList and each of its selection flags.
     */
    override fun setPublishNoticeVisibleType(type: PublishNoticeVisibleType, selectedStudentCount: Int) {
        val intent = Intent()
        //type 所选学生类型
        intent.putExtra("selectedStudentCount", selectedStudentCount)
        intent.putExtra("publishNoticeVisibleType", type)
        intent.putExtra("kindergartenId", kindergartenId)
        intent.putParcelableArrayListExtra("studentGroup", groupList)

        // Only the kindergarten-list flow publishes the refresh event, and it does so before the
        // result is set.
        if (fromKindergarten){
            EventManager.publishEvent(Message.obtain(null, Events.REFRESH_PUBLISH_CHOOSE_KINDERGARTEN))
        }

        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Chooses the data source in priority order: an explicit clazzId extra first, then the user's
     * own class when UserConfig.inClazzRange is true, else a whole kindergarten. In the
     * kindergarten case outside the kindergarten-list flow, the title becomes the current
     * kindergarten's name, and checkNotNull throws IllegalStateException if UserManager.kindId is
     * null.
     */
    private fun loadData() {

        var kindName = intent.getStringExtra("kindName")
        val clazzId = intent.getStringExtra("clazzId")

        isEdit = intent.getBooleanExtra("isEdit", false)
        fromKindergarten = intent.getBooleanExtra("fromKindergarten", false)

        // Falls back to the signed-in user's kindergarten when the extra is absent.
        kindergartenId = intent.getStringExtra("kindergartenId") ?: UserManager.kindId

        if (!clazzId.isNullOrBlank()) {
            presenter.getCurrentClazzStudents(clazzId)
        } else if (UserConfig.inClazzRange) {
            // If UserManager.clazzId is null, nothing is requested and the list stays empty.
            UserManager.clazzId?.let { presenter.getCurrentClazzStudents(it) }
        } else {
            if (!fromKindergarten) {
                kindName = UserManager.currentKind?.name()
                presenter.getKindergartenAllStudents(checkNotNull(UserManager.kindId))
            } else {
                kindergartenId?.let { presenter.getKindergartenAllStudents(it) }
            }
        }

        // A null or empty title hides the name row instead of leaving a blank gap.
        findViewById<TextView>(R.id.kindergarten_name).setText(kindName)
        if (kindName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.kindergarten_name).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.kindergarten_name).visibility = View.VISIBLE
        }
    }

    private fun initView() {

        findViewById<RecyclerView>(R.id.clazz_list)?.let {
            mLayoutManager = LinearLayoutManager(this)
            it.layoutManager = mLayoutManager
        }
        findViewById<StickyHeaderLayout>(R.id.sticky_layout).isSticky = true
    }

    override fun setKindergartenAllStudents(students: ArrayList<StudentGroup>) {
        super.setKindergartenAllStudents(students)
        // Kindergarten-wide data shows the select-all row.
        findViewById<ConstraintLayout>(R.id.all_garden_layout).visibility = View.VISIBLE
        refreshData(students)
    }

    override fun setCurrentClazzStudents(students: ArrayList<StudentGroup>) {
        super.setCurrentClazzStudents(students)
        // Class-only data hides the select-all row, because a single class header already selects
        // the whole class.
        findViewById<ConstraintLayout>(R.id.all_garden_layout).visibility = View.GONE
        refreshData(students)
    }

    /**
     * Appends the loaded groups to groupList and builds the adapter over that same list object.
     * This way, flag changes made by the listeners below are what the adapter renders.
     */
    private fun refreshData(students: ArrayList<StudentGroup>) {
        //选人列表初始化
        groupList.addAll(students)

        refreshPublishBtnStatus()
        mAdapter = ChooseStudentsAdapter(this, groupList, fromKindergarten)
        mAdapter?.setOnHeaderClickListener(object : GroupedRecyclerViewAdapter.OnHeaderClickListener {
            override fun onHeaderClick(adapter: GroupedRecyclerViewAdapter?, holder: GroupViewHolder?, groupPosition: Int) {
                // Expanding or collapsing changes getChildrenCount, so the whole adapter is
                // refreshed rather than a single row.
                val group = groupList[groupPosition]
                group.isExpand = !group.isExpand
                adapter!!.notifyDataChanged()
            }
        })

        mAdapter?.setClazzCheckClickListener(object : ChooseStudentsAdapter.OnClickListener {
            override fun onClick(groupPosition: Int) {
                val group = groupList[groupPosition]
                // Groups flagged hadSelect are locked, and the adapter also removes their header
                // click listener.
                if (group.hadSelect) {
                    //已有选择，不能改变
                    return
                }
                // A class header sets every student in it to the same state. For example, a
                // checked class with 2 of 5 students selected becomes unchecked with 0 of 5.
                group.isSelected = !group.isSelected
                group.students.forEach {
                    it.isSelected = group.isSelected
                }

                mAdapter?.notifyDataChanged()
                refreshKindergartenSendStatus()
                refreshPublishBtnStatus()
            }
        })

        mAdapter?.setOnChildClickListener(object : GroupedRecyclerViewAdapter.OnChildClickListener {
            override fun onChildClick(adapter: GroupedRecyclerViewAdapter?, holder: GroupViewHolder?, groupPosition: Int, childPosition: Int) {
                val group = groupList[groupPosition]
                val student = group.students[childPosition]
                if (student.hadSelect) {
                    //已有选择，不能改变
                    return
                }
                student.isSelected = !student.isSelected
                // Refreshes only the tapped row and its header, which is enough because the child
                // count does not change.
                adapter!!.changeChild(groupPosition, childPosition)
                // The header tick follows its students and is checked if at least one is selected.
                // For example, deselecting the last selected student of a class unchecks its
                // header.
                group.isSelected = !group.students.filter { it.isSelected }.isEmpty()
                adapter.changeHeader(groupPosition)
                refreshKindergartenSendStatus()
                refreshPublishBtnStatus()
            }
        })
        findViewById<RecyclerView>(R.id.clazz_list).setAdapter(mAdapter)

        // 全选的状态需要判断
        refreshKindergartenSendStatus()
        refreshPublishBtnStatus()
    }

    /**
     * Select-all is true only if no student in any group is unselected. Groups with no students,
     * or an empty groupList, count as fully selected. The flag is cached for the select-all click
     * handler.
     */
    private fun refreshKindergartenSendStatus() {
        val unselectedGroup = groupList.find { group -> group.students.find { !it.isSelected } != null }
        if (unselectedGroup == null) {
            isAllKindergartenSend = true
            findViewById<ImageView>(R.id.check_all_garden).setImageResource(R.drawable.ic_choose_22)
        } else {
            isAllKindergartenSend = false
            findViewById<ImageView>(R.id.check_all_garden).setImageResource(R.drawable.ic_no_choose_22)
        }
    }

    private fun refreshPublishBtnStatus() {
        // Submit is enabled when any group header or any student is selected. For example, one
        // ticked student in one class is enough.
        val selectedGroup = groupList.find { group ->
            group.students.find {
                it.isSelected
            } != null || group.isSelected
        }
        if (selectedGroup != null) {
            findViewById<TextView>(R.id.submit).isClickable = true
            findViewById<TextView>(R.id.submit).setBackgroundResource(R.drawable.bg_ripple_corner_14_accent)
        } else {
            // This must run after setOnClickListener in initListener, because setting a listener
            // marks the view clickable again.
            findViewById<TextView>(R.id.submit).isClickable = false
            findViewById<TextView>(R.id.submit).setBackgroundResource(R.drawable.bg_corner_14_dadada)
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        super.onRefresh(refreshing)
        // Shows the spinner only while the presenter reports a refresh in progress.
        findViewById<SpinKitView>(R.id.loading).visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_students)

        // The layout manager and listeners are set before loadData, so that refreshData's
        // button-state updates apply to views that already have their handlers.
        initView()
        initListener()
        loadData()
    }
}
