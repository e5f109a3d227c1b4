/*
 * Supplies a ViewPager with banner pages that seem to loop without end and advance on their own.
 * The adapter reports ten thousand virtual pages per banner and maps each position back to a
 * banner with a modulo, so swiping never reaches an end. Carousel control works by posting
 * messages to an AutoCarouselHandler that shares the adapter's weak pager reference. Each page
 * loads its image with Glide and can show a purchase-date label. A countdown timer started for a
 * page is kept in the view's tag and cancelled when the page is destroyed.
 */
package com.obviro.teacher.home.book.banner

import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Banner
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.TeacherBitmapTransform
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.utils.byDate
import com.obviro.teacher.components.utils.formatBy
import com.obviro.teacher.components.utils.formatToDate
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.secToTime

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * 轮播图
 */
class BannerPagerAdapter(viewPager: ViewPager,
                         val mOnClickPage: (Banner) -> Unit,
                         private val carouselMillis: Long = NORMAL_CAROUSEL_MILLIS) : PagerAdapter(), Carouselable {
    /**
     * setBanners replaces this list as a whole, and every index into it is reduced modulo its
     * size.
     */
    private var mBannerList = arrayListOf<Banner>()
    /**
     * The reference is weak, so the adapter and handler do not keep the pager alive; calls through
     * it are skipped once the pager is collected.
     */
    private val pagerRef = WeakReference(viewPager)
    private val margin = DensityUtil.dip2px(32f)
    /**
     * The width in pixels is the screen width minus 32 dp of margin, and it is the target width
     * for non-GIF images.
     */
    private val bannerWidth = DensityUtil.getScreenWidth(App.instance) - margin
    /**
     * This is declared before the init block, so it already exists when startCarousel runs during
     * construction.
     */
    private val handler: Handler = AutoCarouselHandler(pagerRef, carouselMillis)

    init {
        // The list is still empty here, so this returns at once; the carousel really starts from
        // setBanners.
        startCarousel()
    }

    fun getBanners() = mBannerList

    fun setBanners(bannerList: ArrayList<Banner>) {
        mBannerList = bannerList
        // getItemPosition returns POSITION_NONE, so this call makes the pager rebuild every page
        // from the new list.
        notifyDataSetChanged()
        startCarousel()
    }

    override fun getCount(): Int {
        // A single banner gets one page, so it cannot be swiped; 3 banners give 30000 virtual
        // pages, and an empty list gives 0.
        return if (mBannerList.size == 1) mBannerList.size else mBannerList.size * 10000
    }

    override fun startCarousel() {
        if (mBannerList.size <= 1) return
        //为了实现数据能无限地循环下去，一进入界面就将position位置设置为：(会刚好处于数据集中间)
        val item: Int = count / 2 - count % mBannerList.size
        pagerRef.get()?.currentItem = item
        handler.sendEmptyMessage(AutoCarouselHandler.MSG_KEEP_SILENT)
    }

    override fun stopCarousel() {
        handler.sendEmptyMessage(AutoCarouselHandler.MSG_STOP_UPDATE)
    }

    override fun pauseCarousel(millis: Long) {
        val msg = Message.obtain()
        msg.what = AutoCarouselHandler.MSG_KEEP_SILENT
        // The pause length travels in obj as a boxed Long; startCarousel sends the same message
        // with no obj.
        msg.obj = millis
        handler.sendMessage(msg)
    }

    override fun pauseCarousel() {
        pauseCarousel(carouselMillis)
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = View.inflate(container.context, R.layout.item_vp_home_banner, null)
        view.findViewById<ImageView>(R.id.iv_banner).setOnClickListener {
            // The banner is looked up at click time, modulo the list size at that moment.
            mOnClickPage(mBannerList[position % mBannerList.size])
        }

        val banner = mBannerList[position % mBannerList.size]
        // GIFs go through Glide's asGif with the 8f corner transform; other URLs use the shared
        // loadUrl helper sized to bannerWidth.
        if (banner.url.toLowerCase(Locale.CHINA).endsWith(".gif")) {
            val transform = TeacherBitmapTransform(8f, false, false)
            Glide.with(container.context).asGif().apply(RequestOptions().transform(transform)).load(banner.url)
                    .into(view.findViewById<ImageView>(R.id.iv_banner))
        } else {
            val options = ImageOptions(url = banner.url, corner = 8f, width = bannerWidth)
            view.findViewById<ImageView>(R.id.iv_banner).loadUrl(options)
        }

        // The label's bottom margin scales 16 dp by banner width over a 343 dp design width; with
        // a 1080 px screen at 3 px per dp, (1080 − 96) × 48 / 1029 = 45 px after integer division.
        if (banner.showBuyDate) {
            view.findViewById<TextView>(R.id.tv_date).visibility = View.VISIBLE
            (view.findViewById<TextView>(R.id.tv_date).layoutParams as ConstraintLayout.LayoutParams).apply {
                //按 343 宽的设计稿等比换算底边距
                bottomMargin = ((DensityUtil.getScreenWidth(container.context) - DensityUtil.dip2px(32f)) * DensityUtil.dip2px(
                    16f
                )) / DensityUtil.dip2px(343f)
            }
            val countDownTime = banner.endAt.formatToDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ").time - DateUtil.getCurrentTime()
            // Only an end time within the next 24 hours (86400000 ms) gets a live countdown; end
            // times that have passed or lie further ahead show a start–end date range instead.
            if (countDownTime > 0 && countDownTime <= 86400000) {
                // The timer is kept in the view's tag so destroyItem can cancel it when the page
                // leaves the pager.
                view.tag = object : Timer(countDownTime, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        super.onTick(millisUntilFinished)
                        view.findViewById<TextView>(R.id.tv_date).text =
                            container.context.getString(R.string.purchase_date_count_down, (millisUntilFinished / 1000).secToTime())
                    }
                }.start()
            } else {
                // A date that fails to parse becomes null through the safe calls and is passed to
                // the format string as null.
                view.findViewById<TextView>(R.id.tv_date).text = container.context.getString(R.string.purchase_date, banner.startAt.byDate()?.formatBy("M.d"),
                        banner.endAt.byDate()?.formatBy("M.d"))
            }
        } else {
            view.findViewById<TextView>(R.id.tv_date).visibility = View.GONE
        }
        container.addView(view)
        return view
    }

    /**
     * This cancels any countdown attached in instantiateItem before removing the view.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        ((`object` as View).tag as? Timer)?.cancel()
        container.removeView(`object` as View)
    }

    companion object {
        /**
         * The default delay goes to the handler and is also used by the no-argument pauseCarousel.
         */
        const val NORMAL_CAROUSEL_MILLIS = 5000L
    }
}
