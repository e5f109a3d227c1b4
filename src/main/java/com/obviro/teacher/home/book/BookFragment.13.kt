package com.obviro.teacher.home.book

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.JavascriptInterface
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.business.UserConfig
import com.obviro.library.utils.DensityUtil
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.business.PublishManager.PublishListener
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.data.IndexPointsData
import com.obviro.teacher.components.data.PointsDetailData
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.widgets.LockableNestedScrollView
import com.obviro.teacher.components.widgets.ScrollableGridLayoutManager
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.upload.PublishType
import com.bridelin.library.ShadowLayout

class BookFragment : BaseFragment(), BookContract.IView {
    private val presenterDelegate = lazy(PresenterInitializer())
    private var luckyBagTimer: Timer? = null
    private var mEntranceAdapter: EntranceAdapter? = null
        private var mGridLayoutManager:ScrollableGridLayoutManager? = null
    private var mTargetIntent: Intent? = null
    private fun showCompleteGuideDialog() {
        val fTransaction = childFragmentManager.findFragmentByTag("CompleteGuide")
        if (fTransaction != null) {
            childFragmentManager.beginTransaction().remove(fTransaction).commitAllowingStateLoss()
        }
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_complete_book_home_guide)
            .setNoTitle(true)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.dialog_fade_in)
            .setWidthPercentage(1f)
            .setOnRootViewReadyListener(CompleteGuideListener())
            .show(childFragmentManager)
    }

    private fun showIndexDialog(data: IndexPointsData) {
        val fromList = data.detailData
        val toList = ArrayList<PointsDetailData>()
        var bonusScore = 0L
        var completePoints = 0
        var totalPoints = 0
        fromList.forEach {
            if (it.isComplete) {
                bonusScore += 500L
                completePoints += it.points
            }
            totalPoints += it.points
            toList.add(PointsDetailData(it.content, it.points, false))
        }
        if (bonusScore <= 0L) {
            return
        }
        val currentProgress = completePoints * 1.0 / totalPoints * 1000
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_home_index)
            .setNoTitle(true)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.dialog_fade_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(
                IndexDialogListener(
                    toList,
                    currentProgress,
                    bonusScore,
                    completePoints,
                    fromList,
                    this,
                    data
                )
            )
            .show(childFragmentManager)
    }

    private fun setAnimation(view: ProgressBar, progress: Int, time: Long) {
        val animation = ValueAnimator.ofInt(0, progress).setDuration(time)
        animation.addUpdateListener(ProgressUpdateListener(view))
        animation.start()
    }

    private fun setTvAnimation(view: TextView, progress: Int, time: Long) {
        val animation = ValueAnimator.ofInt(0, progress).setDuration(time)
        animation.addUpdateListener(TextUpdateListener(view))
        animation.start()
    }

    private fun initContentLayoutTransition() {
        val mTransition = LayoutTransition()
        mTransition.setStartDelay(LayoutTransition.APPEARING, 0)
        val mContentLayout = requireView().findViewById<LinearLayout>(R.id.content_layout)
        mContentLayout.layoutTransition = mTransition
    }

    private fun showPublishFeedCardView(newGifIndex: Int) {
        try {
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)?.smoothScrollToPosition(0)
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                ?.postDelayed({
                    val newGifView =
                        requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                            ?.layoutManager?.findViewByPosition(newGifIndex) as? ConstraintLayout
                    val newGif = newGifView?.getChildAt(4)
                    if (newGifView == null || newGif == null) {
                        initPublishFeedCardView(null, newGifIndex)
                    } else {
                        initPublishFeedCardView(newGif, newGifIndex)
                    }
                }, 500)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initPublishFeedCardView(newGif: View?, newGifIndex: Int) {

        requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout)?.setScrollingEnabled(false)
        mGridLayoutManager?.setScrollEnabled(false)
        requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout).postDelayed({
            requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout)?.setScrollingEnabled(true)
            mGridLayoutManager?.setScrollEnabled(true)
        }, 4500)
        requireView().findViewById<ShadowLayout>(R.id.card_view).visibility = View.VISIBLE
        //2.导入动画资源
        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.up_to_down
        )
        //3.给卡片设置动画
        requireView().findViewById<ShadowLayout>(R.id.card_view).startAnimation(animation) //开始动画

        requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout)?.smoothScrollTo(0, 0)
        requireView().findViewById<ShadowLayout>(R.id.card_view)?.postDelayed({
            if (newGif != null) {
                val cardLocation = IntArray(2)
                requireView().findViewById<ShadowLayout>(R.id.card_view)?.getLocationInWindow(cardLocation)

                val newGifLocation = IntArray(2)
                newGif.getLocationInWindow(newGifLocation)

                val right =
                    ((mScreenWidth - DensityUtil.dip2px(32f)) / 10 + newGifLocation[0] - cardLocation[0]).toFloat()
                val top = newGifLocation[1] - cardLocation[1] + DensityUtil.dip2px(24f).toFloat()
                startCardDisappearAnimation(
                    0f,
                    right,
                    0f, top, 500, newGif,
                    newGifIndex
                )
            } else {
                //停止动画

                val animation = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.out_to_top
                )
                requireView().findViewById<ShadowLayout>(R.id.card_view).startAnimation(animation)
                requireView().findViewById<ShadowLayout>(R.id.card_view).visibility = View.GONE
                requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout)?.setScrollingEnabled(true)
                mGridLayoutManager?.setScrollEnabled(true)

                mEntranceAdapter?.let {
                    if (newGifIndex < it.currentItems.size) {
                        it.currentItems[newGifIndex].showNewGif = true
                        it.notifyItemChanged(newGifIndex)
                    }
                }

            }
        }, 3000)
    }

    private fun startCardDisappearAnimation(
        left: Float,
        right: Float,
        top: Float,
        bottom: Float,
        duration: Long, newGif: View, newGifIndex: Int
    ) {
        val translateAnimation = TranslateAnimation( left, right, top, bottom)
        translateAnimation.duration = duration

        // Pivot type -1 is resolved like an absolute value, so the card shrinks towards its top-left corner
        val scaleAnimation = ScaleAnimation(
            1f, 0f, 1f, 0f,
            -1, 0f,
            -1, 0f
        )
        scaleAnimation.duration = duration

        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.fillAfter = false
        animationSet.addAnimation(translateAnimation)
        requireView().findViewById<ShadowLayout>(R.id.card_view).startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                requireView().findViewById<ShadowLayout>(R.id.card_view).visibility = View.GONE
                requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout)?.setScrollingEnabled(true)
                mGridLayoutManager?.setScrollEnabled(true)

                mEntranceAdapter?.let {
                    if (newGifIndex < it.currentItems.size) {
                        it.currentItems[newGifIndex].showNewGif = true
                        it.notifyItemChanged(newGifIndex)
                        saveHomeIconData(it.currentItems)
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun initPublishDetailGuide() {
        if (UserConfig.hadShowPublishDetailGuide) return
        var totalImages = 0
        PublishManager.mPublishObjectList?.forEach {
            totalImages += it.images.size
        }

        if (totalImages >= 30) {
            if (requireView().findViewById<LinearLayout>(R.id.ll_publish_detail_guide).visibility != View.VISIBLE) {
                requireView().findViewById<LinearLayout>(R.id.ll_publish_detail_guide)
                    .setVisibility(View.VISIBLE)
                UserConfig.hadShowPublishDetailGuide = true
            }
        }
    }

    private fun checkHasUnreadIMMsg() {
        activity?.runOnUiThread {
            val unreadClassSet = UserConfig.getUnreadClassSet()
            requireView().findViewById<TextView>(R.id.home_offline)
                ?.visibility =
                if (unreadClassSet.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private val mPublishListener = object : PublishListener {
        override fun onPublishStart(publishType: PublishType?, publishObject: PublishObject?) {
            initPublishDetailGuide()
        }

        override fun onPublishSuccess(
            publishType: PublishType?,
            message: String,
            publishObject: PublishObject?
        ) {
            initPublishDetailGuide()
        }

        override fun onPublishFailed(code: Int, message: String, publishObject: PublishObject?) {}
        override fun onPublishTypeChange(publishType: PublishType?, index: Int) {
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        luckyBagTimer?.cancel()
        mTargetIntent = null
        getPresenter().detachView()
        mPublishListener?.let {
            PublishManager.unRegisterPublishListener(PublishType.FEED, it)
            PublishManager.unRegisterPublishListener(PublishType.HOMEWORK, it)
            PublishManager.unRegisterPublishListener(PublishType.HABIT_CLOCK, it)
        }
    }

    private fun getPresenter() : BookPresenter {
        return presenterDelegate.value
    }

    private class PresenterInitializer : () -> BookPresenter {
        override fun invoke(): BookPresenter {
            return BookPresenter()
        }
    }

    companion object

    inner class JSToAndroidInterface {
        @JavascriptInterface
        fun kid17_webCreated(jsonData: String) {
            requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                ?.post(Runnable {
                    if (activity == null) return@Runnable
                    requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                        ?.setVisibility(View.VISIBLE)
                })
        }

        @JavascriptInterface
        fun kid17_teacherReportRedirect(jsonData: String) {
            requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                ?.post(Runnable {
                    if (activity == null) {
                        return@Runnable
                    }
                    mTargetIntent = Intent(context, DataReportHomeActivity::class.java)
                    startActivity(mTargetIntent)
                })
        }
    }
}
