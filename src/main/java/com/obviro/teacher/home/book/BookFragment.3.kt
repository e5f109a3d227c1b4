/*
 * Builds the book tab of the teacher home screen. initCustomize registers click handlers that open
 * course, schedule, library, garden and resource screens, web pages or another app. lazyLoadData
 * and events() change visibility and layout afterwards. UserConfig.inClazzRange is read in several
 * places: it decides the grid's visibility, the schedule title and which ConstraintSet arrangement
 * initOrRefreshBabyClassNum applies. Bus events show or hide sections and update the message
 * badge.
 */
package com.obviro.teacher.home.book

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Message
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.obviro.library.Prefs
import com.obviro.library.api.LibraryGradesQuery
import com.obviro.library.api.MailboxStatusQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.byDate
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.schedule.SelectClazzTerm
import com.obviro.teacher.home.garden.GradeLibraryUtils
import kotlinx.android.synthetic.main.fragment_book.*
import java.util.Date

class BookFragment : BaseFragment(), BookContract.IView {
    private val mPresenter = BookPresenter()

    /**
     * Starts at 0, which matches neither of the two prompt values.
     */
    private var showPaymentType = 0 // 1：展示提示试用弹框   2：展示提示续费弹框

    override fun getLayoutId(): Int {
        return R.layout.fragment_book
    }

    /**
     * Calls the setup steps in sequence. The steps shown here only register click handlers or set
     * titles, so none of them depends on data loaded by another.
     */
    override fun initCustomize(mRootView: View?) {

        initInspirationTopics()

        initCourse()

        initSchedule()

        initLibrary()

        initGarden()

        initCourseResources()

        initIgtTia()

        initBanner()

        initMsgCount()

        initOtaPublicLesson()

    }

    /**
     * A null response is ignored. Otherwise the text comes from UserManager.babyClassSize rather
     * than from any field of data, so the response only signals that the count can be shown.
     */
    override fun onSchoolBabyNum(data: SchoolBabyNumQuery.Data?) {
        if(data == null)
            return

        tv_all_baby.text = UserManager.babyClassSize
    }

    @SuppressLint("AutoDispose")
    fun getPresenter(): BookPresenter {
        mPresenter.setIView(this@BookFragment)
        activity?.let {
            mPresenter.setAutoDispose(it)
        }
        return mPresenter
    }

    override fun lazyLoadData() {
        // The safe call tolerates an unbound view. The grid is shown only while inClazzRange is
        // true.
        ll_rcv_gird?.visibility = if(UserConfig.inClazzRange) View.VISIBLE else View.GONE

        initOrRefreshBabyClassNum()

    }

    private fun initLibrary() {
        // Sets the same two titles that initOrRefreshBabyClassNum sets later, so both stay in step
        // with inClazzRange.
        if(UserConfig.inClazzRange) // 上册，下册
            tv_schedule_title.text = "下册"
        else
            tv_schedule_title.text = "班级"

        // 绘本库
        setClick(tv_picbook_library){
            PicBookLibraryActivity.start()
        }

        // 亲子阅读指南
        setClick(tv_reading_guide){
            ReadingGuideActivity.start()
        }

    }

    private fun initSchedule() {
        setClick(ll_schedule_term) {
            TermManageNewActivity.start()
        }
    }

    private fun initInspirationTopics() {
    }

    private fun initGarden() {
        setClick(ll_semester_plan) {
            SemesterPlanListActivity.start()
        }

        setClick(ll_distribute) {
            TeachingPlanListActivity.start()
        }

        setClick(iv_garden){
            // Always opens the stand-book idea document with the visitor login type, whatever role
            // is signed in.
            ReadTxtUtils.getRoleReadTxt(context, DocumentEnum.STAND_BOOK_IDEA, LoginEnum.VISITOR)
        }
    }

    private fun initCourse() {
        // 教学视频
        setClick(ll_io_video){
            PlayVideoNewActivity.start()
        }

        // 课程工具
        setClick(ll_course_child){
            CourseOrToolsActivity().start()
        }

        // 多元课程
        setClick(ll_diversity_course) {
            DiversityCourseActivity.start()
        }

        setClick(ll_baby_management){
            BabyManagerActivity.start()
        }


    }

    private fun initCourseResources() {
        // 新增演示课 关于
        setClick(tv_title) {
            ReadTxtUtils.getRoleReadTxt(context, DocumentEnum.OTA_ABOUT, LoginEnum.VISITOR)
        }
        // This is an HTML body passed to WebActivity as page content rather than a URL.
        val pdfCourse = "<p>以启航教育的「适龄计划」理念为指导，通过「1对n循环教学」以及AI技术，帮助高品质的托育机构帮助托育机构摆脱上课难，达成3~12月龄婴幼儿对科学喂养的需求，促进婴幼儿的智力、语言、社交、生活技能发展，使托育机构能做出科学准确的婴幼儿个体评估报告，最大化提升婴幼儿家长的满意度。</p>" +
                "<p>此外，教学板块还有两个特色功能：</p>" +
                "<p>1. 「托育岗位能力测评系统」，帮助托育机构提升保教人员专业水平，达到高品质托育岗位的规范化；</p>"+
                "<p>2. 「教玩具系统」,为托育机构提供科学、丰富、高品质的游戏课程和教玩具，提高托育课程的品质。</p>"
        setClick(tv_pdf_course) {
            WebActivity.start(activity, pdfCourse, "3个月-12个月静幼课程")
        }

        setClick(ll_live_course) {
            OtaLiveCourseActivity.start()
        }

        setClick(tv_one_to_many_title){
            var h5Url = "https://static.learnhub.example/teacher_shouye_zhikongkepu.html"
            WebActivity.start(activity, h5Url, "智控科普")
        }
        setClick(ll_1_n_recorded_course){
            setClass(OtaRecordedCourseActivity::class.java)
        }

        setClick(tv_screening_title){
            var h5Url = "https://static.learnhub.example/teacher_shouye_yanling.html"
            WebActivity.start(activity, h5Url, "发育筛查")
        }

        setClick(ll_screening_course){
            StartAppActivity.start("com.integrated.learn")
        }
    }

    private fun initIgtTia() {

        // 适合的计划
        setClick(ll_tia){
            // The URL comes from UserManager according to role, and 2 is passed as a fourth
            // argument, unlike the other WebActivity calls here.
            WebActivity.start(activity, UserManager.tiaRequestRole(), "适合的计划", 2)
        }

        // 全方位持续评估系统
        setClick(ll_sys_assess) {
            // Uses an implicit intent whose action is the same string handed to StartAppActivity
            // above. If no activity handles it, the exception is caught and the click does
            // nothing.
            val intent = Intent("com.integrated.learn")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        }


    }

    /**
     * Returning true subscribes the fragment so that events() receives bus messages.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun events(type: Int, event: Message) {
        when (type) {
            RefreshEnum.REFRESH_FINISHED_COURSE -> {
                setVisible(ll_rcv_gird, true)
            }
            // A null or non-Int payload falls back to 0; for example obj = "3" shows a count of 0.
            RefreshEnum.HOMEPAGE_MSG_BADGE ->
                msgBadgeCount(event.obj as? Int ?: 0)

            RefreshEnum.ACTIVITY_UPDATEDTA -> {
                // The check is repeated on every update event, so the section follows changes in
                // admin or white-list status.
                setVisible(ll_ota, UserConfig.isSuperAdmin() || AppUtils.isWhiteUser())
            }
        }
    }

    private fun initOrRefreshBabyClassNum(){
        // Stops when the synthetic lookup finds no content view, so no constraint change is
        // attempted without a layout.
        svContentView ?: return

        svContentView.modifyConstraint {
            // In class range, view_about loses its constraints and ll_baby is centred and chained
            // top to bottom. ll_library is placed between the parent's left edge and ll_baby at
            // bias 0.75, so it sits three quarters of the way toward ll_baby.
            if(UserConfig.inClazzRange) {
                clear(R.id.view_about)

                // A width of 0 is match-constraint, so each column stretches to fill the space
                // between its anchors.
                constrainWidth(R.id.ll_course, 0)
                constrainWidth(R.id.ll_library, 0)
                constrainWidth(R.id.ll_baby, 0)
                centerHorizontally(R.id.ll_baby, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)

                sheets(
                    R.id.ll_baby,
                    arrayOf(ChainSheet(ConstraintSet.TOP, margin = 16.dp)),
                    arrayOf(ChainSheet(ConstraintSet.BOTTOM))
                )

                // Removes ll_course's start link so it no longer anchors to a neighbour in this
                // arrangement.
                clear(R.id.ll_course, ConstraintSet.START)
                center(
                    R.id.ll_library,
                    ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                    R.id.ll_baby, ConstraintSet.RIGHT,
                    0.75f, 0
                )
                tv_schedule_title.text = "下册"

            }
            else {
                constrainWidth(R.id.ll_course, 0)
                constrainWidth(R.id.ll_library, 0)
                constrainWidth(R.id.ll_baby, 0)
                // Spreads the three columns across the parent at biases 0, 0.5 and 1, which places
                // them at the left edge, the centre and the right edge.
                variableBiasSheets(constrainViews = intArrayOf(R.id.ll_course, R.id.ll_library, R.id.ll_baby),
                    biases = floatArrayOf(0f, 0.5f, 1f),
                    leftToSheet = ChainSheet(ConstraintSet.PARENT_ID, ConstraintSet.LEFT),
                    rightToSheet = ChainSheet(ConstraintSet.PARENT_ID, ConstraintSet.RIGHT))

                setData(R.id.view_about, arrayOf(ChainSheet(ConstraintSet.TOP, margin = 16.dp)))


                sheets(
                    R.id.view_about,
                    arrayOf(ChainSheet(ConstraintSet.TOP, margin = 16.dp)),
                    arrayOf(ChainSheet(ConstraintSet.BOTTOM))
                )

                constrainWidth(R.id.view_about, 0)
                sheets(R.id.view_about,
                    arrayOf(ChainSheet(linkType = ConstraintSet.START, margin = 16.dp)),
                    arrayOf(ChainSheet(linkType = ConstraintSet.END, margin = 16.dp))
                )

                // A vertical bias of 0 pins view_about to the top of the parent even though it is
                // centred between top and bottom.
                center(R.id.view_about, ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, verticalBias = 0f)

                sheets(R.id.ll_course,
                    arrayOf(ChainSheet(ConstraintSet.TOP, margin = 8.dp)),
                    arrayOf(ChainSheet(ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)))

                tv_schedule_title.text = "班级"

            }
        }
    }
}
