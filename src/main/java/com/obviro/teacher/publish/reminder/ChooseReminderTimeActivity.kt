/*
 * Shows a fixed list of reminder delays for a publish flow and lets the user pick one. The
 * launcher passes the current delay in seconds and the reminder kind. onCreate builds the adapter
 * in initView, fills rows in initData, then wires clicks in initListener; this order is needed
 * because each later step uses mAdapter. Taps keep exactly one row checked by rewriting isCheck
 * across timeList. Submitting returns the checked RemindTime under "remindTime" and stores it on
 * the presenter's publishObject before closing.
 */
package com.obviro.teacher.publish.reminder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.SquareImageView
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.teacher.R
import com.obviro.teacher.publish.BasePublishActivity
import com.obviro.teacher.publish.PublishContract
import com.obviro.teacher.publish.PublishModel
import com.obviro.teacher.publish.PublishPresenter

class ChooseReminderTimeActivity : BasePublishActivity(), PublishContract.IView {

    private var mAdapter: ChooseReminderTimeAdapter? = null
    /**
     * Backs the adapter rows; the same RemindTime objects are mutated when the user taps.
     */
    private var timeList = ArrayList<RemindTime>()
    private var remindType: RemindObjectEnum? = null

    companion object {
        /**
         * Starts the screen for a result under requestCode, so the caller can read "remindTime"
         * from the returned intent.
         */
        fun start(context: Activity?, autoRemindAt: Int?, remindType: RemindObjectEnum, requestCode: Int) {
            context.apply {
                val intent = Intent(this, ChooseReminderTimeActivity::class.java)
                intent.putExtra("autoRemindAt", autoRemindAt)
                intent.putExtra("remindType", remindType)
                this?.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Starts the screen without expecting a result, so the setResult call on submit is not
         * delivered to the caller.
         */
        fun start(context: Context?, autoRemindAt: Int?, remindType: RemindObjectEnum) {
            context.apply {
                val intent = Intent(this, ChooseReminderTimeActivity::class.java)
                intent.putExtra("autoRemindAt", autoRemindAt)
                intent.putExtra("remindType", remindType)
                this?.startActivity(intent)
            }
        }
    }

    /**
     * Created on first use, which is the submit click.
     */
    private val mPresenter by lazy {
        PublishPresenter(PublishModel as PublishContract.Model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_reminder_time)
        // Both start helpers put this extra; the non-null cast throws if it is missing.
        remindType = intent.getSerializableExtra("remindType") as RemindObjectEnum
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        // Closing with this button sets no result, so a caller waiting on requestCode gets
        // RESULT_CANCELED.
        findViewById<SquareImageView>(R.id.finish)?.setOnClickListener {
            finish()
        }

        mAdapter?.setChooseReminderTimeListener(object : ChooseReminderTimeAdapter.ChooseReminderTimeListener {
            override fun onChoose(position: Int, time: RemindTime) {
                // Checks only the tapped row and clears every other one; for example, tapping
                // index 2 leaves only the five-hours row checked.
                timeList.forEachIndexed { index, remindTime ->
                    remindTime.isCheck = position == index
                }
                mAdapter?.notifyDataSetChanged()
            }
        })

        findViewById<TextView>(R.id.submit)?.setOnClickListener {
            val intent = Intent()
            // Null when no row is checked, which happens when the passed delay matched no row and
            // nothing was tapped; that null is still returned with RESULT_OK.
            val time = timeList.firstOrNull { it.isCheck == true }
            intent.putExtra("remindTime", time)
            setResult(RESULT_OK, intent)
            mPresenter.publishObject.remindTime = time
            finish()
        }
    }

    private fun initView() {

        val manager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.reminder_time_list)?.layoutManager = manager
        mAdapter = ChooseReminderTimeAdapter(this)
        findViewById<RecyclerView>(R.id.reminder_time_list)?.adapter = mAdapter
        // Any kind not listed here falls back to the share tip text.
        val remindTypeId = when (remindType) {
            RemindObjectEnum.TEACHER_ACTIVITY -> R.string.activity_choose_remind_time_tips
            RemindObjectEnum.TEACHER_TASK -> R.string.task_choose_remind_time_tips
            RemindObjectEnum.NOTICE -> R.string.notice_choose_remind_time_tips
            else -> R.string.share_choose_remind_time_tips
        }
        findViewById<TextView>(R.id.reminder_time_tips)?.text = getString(remindTypeId)
    }

    private fun initData() {
        // A missing extra reads as 0, which checks the no-reminder row; for example, 10800 checks
        // the three-hours row.
        val defaultAutoRemindAt = intent.getIntExtra("autoRemindAt", 0)

        // sec is in seconds, e.g. 60 * 60 = 3600 for one hour. A row starts checked only when
        // the passed value matches exactly, so any other non-zero value leaves every row
        // unchecked.
        timeList.add(
            RemindTime(
                content = getString(R.string.an_hour_later),
                sec = 60 * 60,
                isCheck = defaultAutoRemindAt == 60 * 60
            )
        )

        timeList.add(
            RemindTime(
                content = getString(R.string.three_hours_later),
                sec = 60 * 60 * 3,
                isCheck = defaultAutoRemindAt == 60 * 60 * 3
            )
        )

        timeList.add(
            RemindTime(
                content = getString(R.string.five_hours_later),
                sec = 60 * 60 * 5,
                isCheck = defaultAutoRemindAt == 60 * 60 * 5
            )
        )

        timeList.add(
            RemindTime(
                content = getString(R.string.twelve_hours_later),
                sec = 60 * 60 * 12,
                isCheck = defaultAutoRemindAt == 60 * 60 * 12
            )
        )

        timeList.add(
            RemindTime(
                content = getString(R.string.twenty_four_hours_later),
                sec = 60 * 60 * 24,
                isCheck = defaultAutoRemindAt == 60 * 60 * 24
            )
        )

        // 48 hours is 172800 seconds.
        timeList.add(
            RemindTime(
                content = getString(R.string.forty_eight_hours_later),
                sec = 60 * 60 * 24 * 2,
                isCheck = defaultAutoRemindAt == 60 * 60 * 24 * 2
            )
        )

        timeList.add(
            RemindTime(
                content = getString(R.string.seventy_two_hours_later),
                sec = 60 * 60 * 24 * 3,
                isCheck = defaultAutoRemindAt == 60 * 60 * 24 * 3
            )
        )

        // A null sec means no reminder; it is the row matched by 0.
        timeList.add(
            RemindTime(
                content = getString(R.string.no_remind),
                sec = null,
                isCheck = defaultAutoRemindAt == 0
            )
        )

        mAdapter?.run {
            // The adapter gets the rows together with a DiffCallback from its current items to
            // timeList.
            setItems(timeList, ChooseReminderTimeAdapter.DiffCallback(currentItems, timeList))
        }
    }
}
