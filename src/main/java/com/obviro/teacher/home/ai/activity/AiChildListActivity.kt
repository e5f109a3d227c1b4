/*
 * Shows a class's students in a four-column grid and sends a tap either to the student's AI page
 * or to face-avatar capture. Each onResume calls loadData, which asks the presenter for students;
 * the presenter answers through onRefresh and onStudents. onStudents switches between the empty
 * view and the list, fills the two counts that initView formats, and diffs the new list into the
 * adapter. When no student has a face image it also starts a looping guide animation. The
 * presenter is attached in onCreate before the first load and detached in onDestroy.
 */
package com.obviro.teacher.home.ai.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.obviro.library.api.AiStudentsQuery
import com.obviro.library.api.type.StudentInitAiSearchEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.ai.AddFaceAvatarActivity
import com.obviro.teacher.home.ai.AiIntroduceActivity
import com.obviro.teacher.home.ai.ChildFaceListActivity
import com.obviro.teacher.home.ai.FacebodyContract
import com.obviro.teacher.home.ai.FacebodyModel
import com.obviro.teacher.home.ai.FacebodyPresenter
import com.obviro.teacher.home.ai.activity.child.AiChildActivity
import kotlinx.android.synthetic.main.activity_ai_child_list.*

class AiChildListActivity : BaseActivity(), FacebodyContract.View {
    // Read from the "clazzId" extra; when it is absent, loadData sends an empty string to the
    // presenter.
    private var clazzId: String? = null
    private lateinit var mAdapter: ChildListAdapter
    // Only the first onResume passes true to loadData; every later resume passes false.
    private var firstResume = true
    private val mPresenter by lazy {
        FacebodyPresenter(
                FacebodyModel
        )
    }
    // The two animators are kept so that hindGuide and onDestroy can cancel their infinite
    // repeats.
    private var thumbGuideAnimatorX: ObjectAnimator? = null
    private var thumbGuideAnimatorY: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before onResume triggers the first load, so the presenter's callbacks reach
        // this view.
        mPresenter.attachView(this)
        setContentView(R.layout.activity_ai_child_list)
        clazzId = intent.getStringExtra("clazzId")
        initListener()
        initAdapter()
    }

    // Both counts start at 0 and are set in onStudents just before initView formats them.
    private var feedCollectionCount = 0
    private var searchFaceRpCount = 0
    // Must run after the counts are set. It formats them into the string resource and colors the
    // two bracketed markers blue and yellow.
    private fun initView() {
        val nestScrollView = findViewById<NestedScrollView>(R.id.nestview)
        nestScrollView.visibility = View.VISIBLE

        val spannable = SpannableStringBuilder()
        val text = getString(R.string.face_recognize_count,feedCollectionCount, searchFaceRpCount)
        spannable.append(text)
        val blue: ForegroundColorSpan =
            ForegroundColorSpan(Color.parseColor("#6BB1F1"))
        val yellow: ForegroundColorSpan =
            ForegroundColorSpan(Color.parseColor("#F7AA90"))
        // The added 7 and 4 are the marker lengths including both brackets, so each whole marker
        // is colored. For example, a marker found at index 10 gets its span over characters 10 to
        // 16.
        spannable.setSpan(
            blue,
            text.indexOf("「放入成长册」").toInt(),
            (text.indexOf("「放入成长册」") + 7).toInt(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            yellow,
            text.indexOf("「AI」").toInt(),
            (text.indexOf("「AI」") + 4).toInt(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.tv_count).text = spannable
    }

    private fun initAdapter() {
        mAdapter = ChildListAdapter(this)
        recycler_view?.layoutManager = GridLayoutManager(this, 4)
        recycler_view?.adapter = mAdapter
        mAdapter.setOnItemClickListener(object :
                ChildListAdapter.OnItemClickListener {
            override fun onItemClick(item: AiStudentsQuery.Student) {
                // A student whose AI search is PROCESSING, or who has at least one image, opens
                // AiChildActivity. Any other student opens AddFaceAvatarActivity with an empty
                // name if none is set. A student without an id does nothing, and the guide hides
                // only after navigation starts.
                if (item.initAiSearch() == StudentInitAiSearchEnum.PROCESSING || (item.studentAiImageRps()?.size
                        ?: 0) > 0
                ) {
                    item.id()?.let {
                        AiChildActivity.start(this@AiChildListActivity, it)
                        hindGuide()
                    }
                } else {
                   item.id()?.let {
                       AddFaceAvatarActivity.start(this@AiChildListActivity,
                       it,item.name()?:"")
                       hindGuide()
                   }
                }
            }
        })
    }

    private fun initListener() {
        finish_page.setClick {
            finish()
        }
        // The bottom bar and the complete-face button open the same face list.
        ll_bottom_action.setClick {
            ChildFaceListActivity.start(this)
        }
        tv_complete_face.setClick {
            ChildFaceListActivity.start(this)
        }
        ll_learn_more.setClick {
            AiIntroduceActivity.start(this, true)
        }
    }

    // Passes showRefresh straight through, and any missing class or term id becomes an empty
    // string.
    private fun loadData(showRefresh: Boolean) {
        mPresenter.getStudents(clazzId ?: "", UserManager.termId ?: "", false, showRefresh)
    }

    // Each axis swings from -10 to 10 and back to -10 over 1000 ms. Because both axes run in step,
    // the icon moves diagonally, and it keeps going until it is cancelled.
    private fun startGuideAnimator() {
        thumbGuideAnimatorX = ObjectAnimator.ofFloat(
            iv_guide, "translationX",
            -10f, 10f, -10f
        )
        thumbGuideAnimatorY = ObjectAnimator.ofFloat(
            iv_guide, "translationY",
            -10f, 10f, -10f
        )
        thumbGuideAnimatorX?.duration = 1000
        thumbGuideAnimatorY?.duration = 1000
        thumbGuideAnimatorX?.repeatCount = ObjectAnimator.INFINITE
        thumbGuideAnimatorY?.repeatCount = ObjectAnimator.INFINITE
        thumbGuideAnimatorX?.start()
        thumbGuideAnimatorY?.start()

    }

    // The visibility check avoids restarting a guide that is already showing. The view appears and
    // animates 200 ms later.
    private fun showGuide() {
        if (ll_guide.visibility != View.VISIBLE) {
            ll_guide?.postDelayed({
                ll_guide.visibility = View.VISIBLE
                startGuideAnimator()
            }, 200)
        }
    }

    // Cancels and hides the guide only while it is visible.
    private fun hindGuide() {
        if (ll_guide.visibility == View.VISIBLE) {
            thumbGuideAnimatorX?.cancel()
            thumbGuideAnimatorY?.cancel()
            ll_guide?.visibility = View.GONE
        }
    }

    // The presenter toggles the loading spinner through this callback.
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            spin_kit_view?.visibility = View.VISIBLE

        } else {
            spin_kit_view?.visibility = View.GONE


        }
    }

    override fun onStudents(data: AiStudentsQuery.Data) {
        val students: ArrayList<AiStudentsQuery.Student> = arrayListOf()
        data.clazz()?.students()?.forEach {
            students.add(it)
        }
        // An empty class hides the list and the bottom bar and shows the default view instead.
        if (students.isEmpty()) {
            ll_defalut_view.visibility = View.VISIBLE
            nestview.visibility = View.GONE
            ll_bottom_action.visibility = View.GONE
        } else {
            ll_defalut_view.visibility = View.GONE
            ll_bottom_action.visibility = View.VISIBLE
            // Either count falls back to 0 when the AI info is missing.
            searchFaceRpCount = data.clazz()?.teacherActivityAiInfo()?.searchFaceRpCount() ?: 0
            feedCollectionCount = data.clazz()?.teacherActivityAiInfo()?.feedCollectionCount() ?: 0
            initView()
            // The adapter's current items are compared with the new list, so only changed cells
            // update.
            val oldList = mAdapter.currentItems
            val diffCallback = ChildListAdapter.ChildDiffCallback(oldList, students)
            mAdapter.setItems(students, diffCallback)
            // Show the guide only when no student has a face image yet
            if ((data.clazz()?.students()?.size ?: 0) > 0 && (data.clazz()?.students()?.all { it.studentAiImageRps()?.size?:0 == 0 } == true)){
                showGuide()
            }
            // This event is published only when the class has students.
            val msg = Message.obtain(null, Events.REFRESH_TEACHER_ACTIVITY_AI_INFO)
            EventManager.publishEvent(msg)
        }

    }

    // Reloads on every return to this screen, for example after adding a face avatar, so each
    // student's status stays current.
    override fun onResume() {
        super.onResume()
        loadData(firstResume)
        if (firstResume) {
            firstResume = false
        }
    }

    // Only REFRESH_AI_CHILD_LIST is handled, and it reloads with false.
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.REFRESH_AI_CHILD_LIST -> loadData(false)
        }
    }

    // Cancels the infinite animators and detaches the presenter that was attached in onCreate.
    override fun onDestroy() {
        super.onDestroy()
        thumbGuideAnimatorX?.cancel()
        thumbGuideAnimatorY?.cancel()
        mPresenter.detachView()
    }

    companion object {
        /**
         * clazzId may be null, in which case loadData sends an empty class id.
         */
        fun start(context: Context, clazzId: String?) {
            context.startActivity(Intent(context, AiChildListActivity::class.java).apply {
                putExtra("clazzId", clazzId)
            })
        }

    }

}
