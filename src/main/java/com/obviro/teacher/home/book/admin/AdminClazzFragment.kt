/*
 * Shows the kindergarten's classes as swipeable tabs, with one page per class, and can offer a
 * publish action. On view creation it attaches its presenter and, when the user has a kind id,
 * starts the class query. The presenter then calls setClazzList, which builds the pager adapter
 * and binds the tab strip. The fragmentName argument set through prepareArgument is passed down to
 * every page and also decides whether the publish action appears. The presenter is detached in
 * onDestroy.
 */
package com.obviro.teacher.home.book.admin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.publish.PublishHomeLandActivity

/**
 * Desc: 班级列表
 */
class AdminClazzFragment: BaseFragment(), AdminClazzContract.View {

    companion object {
        private const val TAG_CHOOSE_PUBLISH = "ChooseHomeland"
        /**
         * Used as the pager's offscreen limit, so two pages on each side of the current one stay
         * alive.
         */
        const val MAX_ALIVE_SLIDE_TAB = 2
        const val FRAGMENT_NAME = "fragmentName"

        /**
         * The stored name later selects the fragment shown in each page and, when it equals
         * "Homeland", enables the publish action.
         */
        fun prepareArgument(fragmentName: String): Bundle {
            val arg = Bundle()
            arg.putString(FRAGMENT_NAME, fragmentName)
            return arg
        }
    }

    /**
     * The presenter is created on first use and works with the single shared model object.
     */
    private val mPresenter: AdminClazzPresenter by lazy {
        AdminClazzPresenter(AdminClazzModel)
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun onRefresh(isRefresh: Boolean) {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_admin_clazz, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this)
        val kindId = UserManager.kindId
        // Without a kind id no query is made, so the pager never gets an adapter and no tabs
        // appear.
        if (kindId != null) {
            mPresenter.queryKindClazz(kindId)
        }
    }

    override fun setClazzList(clazzList: ArrayList<ClazzFragmentSimple>) {
        // The result can arrive after the view is destroyed, when requireView would throw, so the
        // update is skipped then.
        if (view == null) return
        // 配置 ViewPager
        requireView().findViewById<ViewPager>(R.id.clazz_pager)?.apply {
            offscreenPageLimit = MAX_ALIVE_SLIDE_TAB
        }
        requireView().findViewById<ViewPager>(R.id.clazz_pager)?.apply {
            // Page fragments live in the child fragment manager; a missing name falls back to an
            // empty string.
            adapter = AdminClazzPagerAdapter(clazzList, childFragmentManager, arguments?.getString(FRAGMENT_NAME)?:"")
        }
        // 绑定 Tab
        requireView().findViewById<SlidingTabLayout>(R.id.clazz_list)?.apply {
            // This runs after the adapter is set because the tab strip takes its titles and tab
            // count from the pager's adapter.
            setViewPager(requireView().findViewById(R.id.clazz_pager))
        }
    }

    override fun showAction(): Boolean {
        // Only the "Homeland" argument shows the action; a missing argument compares as empty and
        // hides it.
        return (arguments?.getString(FRAGMENT_NAME)?:"") == "Homeland"
    }

    override fun getActionText(): String {
        return getString(R.string.go_publish)
    }

    override fun onActionClick() {
        // When co-education is disabled, only the expiry dialog is shown and the publish sheet
        // never opens; a null flag is treated as enabled.
        if (UserManager.currentKindergartenCoEducationDisable == true) {
            context?.let {
                DialogUtil.showExpriedDialog(it, childFragmentManager)
            }
            return
        }
        // 先清除 chooseHomeland dialog，防止有多个
        childFragmentManager.findFragmentByTag(TAG_CHOOSE_PUBLISH)?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        // Full-width bottom sheet with two entries, notice and share, each mapped to
        // publishHomeland.
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_choose_homeland)
            .setNoTitle(true).setCancelable(true).setGravity(Gravity.BOTTOM)
            .setAnimationId(R.anim.action_sheet_dialog_in).setWidthPercentage(1f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    rootView: View, savedInstanceState: Bundle?, dialog: DialogFragment
                ) {
                    rootView.findViewById<ConstraintLayout>(R.id.action_publish_notice).setOnClickListener {
                        // Each entry dismisses the sheet before it starts the publish screen.
                        dialog.dismissAllowingStateLoss()
                        publishHomeland(true)
                    }
                    rootView.findViewById<ConstraintLayout>(R.id.action_publish_share).setOnClickListener {
                        dialog.dismissAllowingStateLoss()
                        publishHomeland(false)
                    }
                }
            }).show(childFragmentManager)
    }

    fun publishHomeland(isNotice: Boolean) {
        // Without a context nothing starts; the flag picks DAILY_NOTICE or DAILY_SHARE as the
        // board tag.
        context?.let { PublishHomeLandActivity.actionStart(it, if (isNotice) BoardTagEnum.DAILY_NOTICE else BoardTagEnum.DAILY_SHARE) }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }
}
