/*
 * Shows a one-choice list that is either grade-and-semester rows (when opened from HOME) or terms
 * (from ALBUM or INDEX), chosen by the fromPage extra that start puts on the intent. onCreate
 * reads the extras, creates the one matching adapter and asks the presenter to load data. The
 * presenter answers through loadLibraryGradeList or setTermData, which pre-check one item before
 * handing the list to the adapter. On confirm, the checked item is either saved into UserManager's
 * schedule fields or sent as an event, and then the screen closes. The schedule fields saved by
 * confirm are read back by isScheduleGradeCheck on the next HOME visit.
 */
package com.obviro.teacher.home.selectTerm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obviro.library.api.GradeQuery
import com.obviro.library.api.LibraryGradesQuery
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.GardenLibraryGrade
import com.obviro.teacher.components.data.TermData
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.garden.GradeLibraryEnum
import com.obviro.teacher.home.garden.SemesterEnum
import kotlinx.android.synthetic.main.activity_select_term.*

class SelectTermActivity : BaseActivity(), SelectTermContract.IView {
    // Created on first use in onCreate; attachView there is paired with detachView in onDestroy.
    private val mPresenter by lazy { SelectTermPresenter(SelectTermModel) }
    private var gradelAdapter: SelectTermAdapter? = null
    private var termAdapter: TermAdapter? = null
    // Holds two rows per library grade, one per semester, and the same list is handed to
    // gradelAdapter.
    private var gradeList = arrayListOf<GardenLibraryGrade>()
    // Only HOME, ALBUM and INDEX start a load; any other value leaves the list empty.
    private var fromPage = TermFromPage.UNKNOW
    private var clazzId = ""
    // Zero means no term was passed in, so setTermData falls back to the current term.
    private  var termId = 0

    companion object {
        /**
         * 启动方法
         */
        fun start(
            context: Context?,
            fromPage: TermFromPage,
            clazzId: String = "",
            termId: Int = 0
        ) {
            // These extra keys must match the ones onCreate reads back.
            val intent = Intent(context, SelectTermActivity::class.java)
            intent.putExtra("fromPage", fromPage)
            intent.putExtra("clazzId", clazzId)
            intent.putExtra("termId", termId)
            context?.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_term)
        mPresenter.attachView(this)
        // The non-null cast needs the fromPage extra that start always puts on the intent.
        fromPage = intent.getSerializableExtra("fromPage") as TermFromPage
        clazzId = intent.getStringExtra("clazzId") ?: ""
        termId = intent.getIntExtra("termId",0)
        initView()
        // The load callbacks reach the list only through the adapter made here, so it must exist
        // before any result comes back.
        initAdapter()
        when (fromPage) {
            TermFromPage.HOME -> getGradeList()
            TermFromPage.ALBUM -> {
                // A blank clazzId means terms for the whole kindergarten rather than for one
                // class.
                if (clazzId.isNullOrBlank()) getKindergartenTermList() else getTermList()
            }
            TermFromPage.INDEX -> getTermList()
            else -> {
            }
        }
    }

    private fun initView() {
        finish_page.setClick {
            finish()
        }

        tv_confirm.setClick {
            if (fromPage == TermFromPage.HOME) {
                // If no row is checked, grade is null and all four UserManager fields are set to
                // null.
                val grade = gradeList.firstOrNull {
                    it.isCheck
                }
                UserManager.selectedScheduleGradeLevel = grade?.level
                UserManager.selectedScheduleSemesterStatus = grade?.semesterStatus
                UserManager.selectedScheduleGradeName = grade?.name
                UserManager.selectedScheduleGradeId = grade?.id
                val message = Message.obtain(null, Events.REFRESH_TOPICS)
                EventManager.publishEvent(message)
            } else {
                val data = termAdapter?.currentItems?.firstOrNull {
                    it.isCheck
                }
                // arg1 is the checked term id, or 0 if none is checked; arg2 is 1 for the
                // kindergarten-wide list and 0 for a class list.
                val message = Message.obtain(null, Events.REFRESH_TERM_ID).apply {
                    arg1 = data?.id ?: 0
                    arg2 = if (clazzId.isNullOrBlank()) 1 else 0
                    this.data.putString("title",data?.name)
                    this.data.putSerializable("fromPage",fromPage)
                }
                EventManager.publishEvent(message)
            }
            // Runs in both branches, so the screen closes after every confirm.
            finish()
        }
    }

    private fun initAdapter() {
        recyclerview.layoutManager = LinearLayoutManager(this)
        // Only the adapter for the current mode is created; the other stays null, and its
        // callbacks then change nothing.
        if (fromPage == TermFromPage.HOME) {
            gradelAdapter = SelectTermAdapter(this)
            recyclerview.adapter = gradelAdapter
        } else {
            termAdapter = TermAdapter(this)
            recyclerview.adapter = termAdapter
        }

    }

    private fun getGradeList() {
        // checkNotNull throws if no kindId is set; the arguments are showLoading = false and
        // viewAll = true.
        mPresenter.loadLibraryGradeList(checkNotNull(UserManager.kindId), false, true)
    }

    private fun getTermList() {
        mPresenter.loadTermList(clazzId)
    }

    private fun getKindergartenTermList() {
        // A null kindId skips the load; a kindId that is not numeric makes toInt throw.
        val kindid = UserManager.kindId?.toInt()
        kindid?.let {
            mPresenter.loadKindergartenTermList(it)
        }
    }

    // Left empty; the grade list on this screen comes through loadLibraryGradeList.
    override fun setGradeList(grades: ArrayList<GradeQuery.Grade>) {

    }

    override fun loadLibraryGradeList(grades: List<LibraryGradesQuery.LibraryGrade>) {
        gradeList.clear()

        // Grades at CommonGrade's level are dropped; for example, grades A and B give four rows: A
        // last, A next, B last, B next.
        grades.filter {
            it.level() != GradeLibraryEnum.CommonGrade.level
        }.forEach {
            gradeList.add(GardenLibraryGrade(it.level(), it.name(), SemesterEnum.LastSemester.level, false, it.id()))
            gradeList.add(GardenLibraryGrade(it.level(), it.name(), SemesterEnum.NextSemester.level, false, it.id()))
        }
        // Restores the earlier choice only when level, id, semester and name all match the saved
        // UserManager values; only the first match is checked.
        val firstOrNull = gradeList.firstOrNull {
            isScheduleGradeCheck(it)
        }
        firstOrNull?.apply {
            isCheck = true
        }
        gradelAdapter?.apply {
            // The diff callback compares the adapter's current items with the new list.
            setItems(gradeList, AnyDiffCallback(currentItems, gradeList))
        }
    }

    override fun setTermData(list: ArrayList<TermData>) {
        val data = list.firstOrNull {
            it.id == termId
        }
        // With termId 5 present in the list, that term is checked; with termId 0 or an id not
        // found, the first term with is_current set is checked, if any.
        if (termId == 0 || data == null){
            list.firstOrNull {
                it.is_current == true
            }?.apply {
                isCheck = true
            }
        }else {
            data.apply {
                isCheck = true
            }
        }

        termAdapter?.apply {
            setItems(list, AnyDiffCallback(currentItems, list))
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        // Toggles the loading indicator for each refresh state the presenter reports.
        loading.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    private fun isScheduleGradeCheck(
        instances: GardenLibraryGrade
    ): Boolean {
        // A null saved level is compared as 0, while the other three fields are compared as they
        // are, nulls included.
        return instances.level == (UserManager.selectedScheduleGradeLevel ?: 0) &&
                instances.id == UserManager.selectedScheduleGradeId &&
                instances.semesterStatus == UserManager.selectedScheduleSemesterStatus &&
                instances.name == UserManager.selectedScheduleGradeName
    }

    enum class TermFromPage {
        HOME, ALBUM, INDEX, UNKNOW
    }

}
