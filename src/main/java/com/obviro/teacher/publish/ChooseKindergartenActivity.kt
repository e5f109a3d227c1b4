/*
 * Lets the user pick which kindergartens, and which classes and students within them, receive a
 * publication. loadData asks the presenter for the list, and the presenter answers through
 * setAllKindergartens. A tap on the header toggle or on a row's check cascades the selection down
 * to classes and students. A row's menu opens ChooseStudentsActivity, and its result is merged
 * back in onActivityResult. Submit hands the list to presenter.setChooseKindergartens, whose
 * setPublishNoticeVisibleType callback returns RESULT_OK with the all-sent flag. After each
 * change, refreshKindergartenSendStatus recomputes that flag and the header icon.
 */
package com.obviro.teacher.publish

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.SquareImageView
import com.obviro.teacher.R
import com.obviro.teacher.components.data.PublishNoticeVisibleType
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog

class ChooseKindergartenActivity : BasePublishActivity(), PublishContract.IView {

    /**
     * The same list object is passed to the adapter in refreshData, so changing it in place and
     * calling notifyDataSetChanged is enough to update the screen.
     */
    private var dataList = ArrayList<KindergartenData>()
    /**
     * Starts from the intent extra and is then recomputed by refreshKindergartenSendStatus; the
     * header toggle reads it to decide whether to select or clear everything.
     */
    private var isAllKindergartensSend = false
    private var mAdapter: ChooseKindergartenAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null

    companion object {
        fun actionStart(context: Activity?, isAllKindergartensSend: Boolean?) {
            val intent = Intent(context, ChooseKindergartenActivity::class.java)
            intent.putExtra("isAllKindergartensSend", isAllKindergartensSend)
            // When context is null, nothing is started; otherwise the result comes back to the
            // caller under REQUEST_CODE.
            context?.startActivityForResult(intent, REQUEST_CODE)
        }

        const val REQUEST_CODE = 28019
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_kindergarten)

        initView()
        initListener()
        loadData()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.kindergarden_list)?.layoutManager = LinearLayoutManager(this).also { mLayoutManager = it }
        mAdapter = ChooseKindergartenAdapter(this)
        findViewById<RecyclerView>(R.id.kindergarden_list)?.adapter = mAdapter
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.check_kindergarten)?.setOnClickListener {
            // If everything is currently sent, this clears all selections; otherwise it selects
            // every kindergarten, class and student.
            dataList.forEach {
                it.isSelected = !isAllKindergartensSend
                it.clazzList.forEach { clazz ->
                    clazz.isSelected = it.isSelected
                    clazz.students.forEach { student ->
                        student.isSelected = clazz.isSelected
                    }
                }
            }
            mAdapter?.notifyDataSetChanged()
            refreshKindergartenSendStatus()
        }

        findViewById<SquareImageView>(R.id.finish_page)?.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.submit)?.setOnClickListener {
            // Submitting needs at least one selected kindergarten; otherwise a dialog asks the
            // user to choose one.
            var kindergarten = dataList.firstOrNull { it.isSelected }
            if (kindergarten == null) {
                ConfirmDialog(this@ChooseKindergartenActivity)
                    .builder
                    .setMessage(R.string.choose_a_kindergarten)
                    .setPositiveButton(R.string.confirm) { dialog, i -> dialog?.dismiss() }
                    .setCancelable(true)
                    .show()
            } else {
                // Clears class and student selections left under unselected kindergartens, so only
                // choices under chosen kindergartens reach the presenter.
                dataList.forEach {
                    if (!it.isSelected) {
                        it.clazzList.forEach { clazz ->
                            clazz.isSelected = false
                            clazz.students.forEach { student ->
                                student.isSelected = false
                            }
                        }
                    }
                }
                presenter.setChooseKindergartens(dataList)
            }
        }
    }

    private fun loadData() {
        // Defaults to false when the caller gave no extra.
        isAllKindergartensSend = intent.getBooleanExtra("isAllKindergartensSend", false)
        presenter.getAllKindergartens()
    }

    override fun setAllKindergartens(kindergartens: ArrayList<KindergartenData>) {
        super.setAllKindergartens(kindergartens)
        // When the caller reported that everything was sent, every loaded kindergarten, class and
        // student starts selected.
        if (isAllKindergartensSend) {
            kindergartens.forEach {
                it.isSelected = true
                it.clazzList.forEach { clazz ->
                    clazz.isSelected = true
                    clazz.students.forEach { student ->
                        student.isSelected = true
                    }
                }
            }
        }
        // The first load goes through refreshData, which also installs the row click listener;
        // later loads replace the contents in place. If the first load returned an empty list, the
        // next one still takes the refreshData path.
        if (dataList.size != 0) {
            dataList.clear()
            dataList.addAll(kindergartens)
            mAdapter?.notifyDataSetChanged()
            refreshKindergartenSendStatus()
        } else {
            refreshData(kindergartens)
        }
    }

    override fun setPublishNoticeVisibleType(type: PublishNoticeVisibleType, selectedStudentCount: Int) {
        super.setPublishNoticeVisibleType(type, selectedStudentCount)
        val intent = Intent()
        intent.putExtra("isAllKindergartensSend", isAllKindergartensSend)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun refreshData(kindergartens: ArrayList<KindergartenData>) {
        dataList.clear()
        dataList.addAll(kindergartens)

        mAdapter?.setClickListener(
            object : ChooseKindergartenAdapter.OnClickListener {
                override fun onCheck(groupPosition: Int) {
                    // Flips one kindergarten's selection and copies the new value to all of its
                    // classes and students.
                    val isSelected = !dataList[groupPosition].isSelected
                    dataList[groupPosition].isSelected = isSelected
                    dataList[groupPosition].clazzList.forEach {
                        it.isSelected = isSelected
                        it.students.forEach { student ->
                            student.isSelected = it.isSelected
                        }
                    }
                    mAdapter?.notifyDataSetChanged()
                    refreshKindergartenSendStatus()
                }

                override fun onMenu(groupPosition: Int) {
                    // The student picker's result is handled in onActivityResult under
                    // ChooseStudentsActivity.REQUEST_CODE.
                    ChooseStudentsActivity.actionStart(this@ChooseKindergartenActivity, dataList[groupPosition].name, true, dataList[groupPosition].id)
                }
            }
        )
        // DiffCallback compares the adapter's current items with dataList to work out the row
        // changes.
        mAdapter?.setItems(dataList, ChooseKindergartenAdapter.DiffCallback(mAdapter!!.currentItems, dataList))
        refreshKindergartenSendStatus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ChooseStudentsActivity.REQUEST_CODE) {
                // For the kindergarten whose id matches, the returned classes replace its
                // clazzList and it is marked selected; if no list came back, it is left unchanged.
                val studentGroup = data?.getParcelableArrayListExtra<StudentGroup>("studentGroup")
                val kindergartenId = data?.getStringExtra("kindergartenId")
                dataList.forEach {
                    if (it.id == kindergartenId) {
                        if (studentGroup != null) {
                            it.clazzList = studentGroup
                            it.isSelected = true
                        }
                    }
                }
                mAdapter?.notifyDataSetChanged()
                refreshKindergartenSendStatus()
            }
        }
    }

    // A kindergarten counts as fully sent when it is selected and every class has all its students selected
    private fun refreshKindergartenSendStatus() {
        // Collects the kindergartens that count as fully sent, then compares their number with the
        // whole list.
        val chooseKindergartens = ArrayList<KindergartenData>()
        dataList.forEach {
            val studentGroup = ArrayList<StudentGroup>()
            it.clazzList.forEach { group ->
                val students = ArrayList<Student>()
                group.students.forEach { student ->
                    if (student.isSelected)
                        students.add(student)
                }
                // A class is full only when its selected students equal studentCount; for example,
                // 3 selected of 3 is full, and 2 of 3 is not.
                if (students.size == group.studentCount)
                    studentGroup.add(group)
            }
            // For example, a selected kindergarten with 2 classes counts only if both classes are
            // full.
            if (it.isSelected && studentGroup.size == it.clazzList.size)
                chooseKindergartens.add(it)
        }
        // With an empty dataList, 0 equals 0, so the flag becomes true and the checked icon is
        // shown.
        if (chooseKindergartens.size == dataList.size) {
            isAllKindergartensSend = true
            findViewById<ImageView>(R.id.check_kindergarten)?.setImageResource(R.drawable.ic_choose_22)
        } else {
            isAllKindergartensSend = false
            findViewById<ImageView>(R.id.check_kindergarten)?.setImageResource(R.drawable.ic_no_choose_22)
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        super.onRefresh(refreshing)
        // Shows the loading spinner only while the presenter reports that a refresh is running.
        findViewById<SpinKitView>(R.id.loading).visibility = if (refreshing) View.VISIBLE else View.GONE
    }
}
