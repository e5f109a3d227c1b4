/*
 * Drives the clover page: up to six floating bubbles, each holding one claimable coin record, a
 * clover bottle showing the running total, and a bottom sheet listing point-shop gifts. Data
 * arrives through the presenter's callbacks (onCloverAvailableRecords, onTeacherCoinTotal,
 * onCoinPeriod, onChargeCoins, setData and addItemsOnFoot). Tapping a bubble asks for that
 * record's coin period, then charges the coins either at once or after a dialog; a successful
 * charge plays sound, haptics and animations and reloads the total. recordArray holds the six
 * visible records and recordOtherList queues the rest to refill emptied slots. The total drives
 * one small bottle per full 1000, one clover per 50 of the remainder, and the scale progress,
 * while a CloverPageEvent records how the page was entered and left and is tracked on each onStop.
 */
package com.obviro.teacher.home.index.clover

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.SoundPool
import android.os.Bundle
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obviro.library.Prefs
import com.obviro.library.api.ChargeCoinsMutation
import com.obviro.library.api.CoinPeriodQuery
import com.obviro.library.api.PointGiftsQuery
import com.obviro.library.api.PointShopConfigQuery
import com.obviro.library.api.TeacherAvailableCoinRecordsQuery
import com.obviro.library.api.TeacherAvailableCoinRecordsQuery.TeacherAvailableCoinRecord
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.track.CloverPageEvent
import com.obviro.library.track.TrackManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.EndlessRecyclerOnScrollListener
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.StatusBarUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.CloverBottleView
import com.obviro.teacher.components.widgets.CustomTypefaceSpan
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.index.clover.record.CloverRecordActivity
import com.obviro.teacher.home.youzan.YouzanActivity
import io.sentry.Sentry
import kotlinx.android.synthetic.main.activity_clover.*

class CloverActivity : BaseActivity(), CloverContract.IView {


    // Read from the intent in onCreate; it gates both guide overlays, which are shown only when
    // the page was opened from the upgrade popup.
    private var fromUpgradePopup: Boolean = false

    // Set once the gift-records guide has been shown; the next successful charge clears it and
    // shows the exchange-entrance guide in its place.
    private var showExchangeEntranceGuide: Boolean = false

    // Sound id returned by SoundPool.load in initSoundPool; null until then, and getCoinEffect
    // plays nothing while it is null.
    private var sourndId: Int? = null

    private var mSoundPool: SoundPool? = null


    // Created on first use; initView attaches this activity to it before initData sends the first
    // requests.
    private val presenter by lazy { CloverPresenter(CloverModel) }

    var giftAdapter: GiftAdapter? = null

    // Six slots, index-matched to the six bubble views; a null slot means that bubble has no
    // record to show.
    var recordArray = arrayOfNulls<TeacherAvailableCoinRecord>(6)
    // Records past the sixth, in server order; startReceiveAnimation takes from the head of this
    // list to refill a slot after a claim.
    var recordOtherList = arrayListOf<TeacherAvailableCoinRecord>()

    // Placeholder of 70dp; initBottomSheet replaces it with a value measured from the laid-out
    // screen.
    private var mPeekHeight = DensityUtil.dip2px(70f)
    // Updated from every gift page result; the scroll listener requests another page only while
    // this is true.
    var hasMoreGifts = true
    // Local copy of the total. startReceiveAnimation raises it as soon as a claim succeeds, and
    // onTeacherCoinTotal overwrites it with the server value.
    private var totalCloverCount: Int = 0
    // Every bubble float animator ever started, kept only so onDestroy can cancel them all.
    private var bubbleAnimList = arrayListOf<ObjectAnimator>()
    private var bottomBehavior: BottomSheetBehavior<*>? = null

    // Created on the first onResume and reused afterwards so that enter and exit types carry over
    // between visits.
    private var trackEvent: CloverPageEvent? = null

    companion object {
        /**
         * @param context
         * @param fromIndexPage 是否从首页进入
         * @param fromUpgradePopup 是否从升级跳转页面进入
         * @param fromCloverPopup 是否从获取三叶草弹窗页面跳转过来
         * @param fromRankPopup  是否从排行榜弹窗进入
         *
         */
        fun start(
            context: Context?,
            fromIndexPage:Boolean = false,
            fromUpgradePopup: Boolean = false,
            fromCloverPopup: Boolean = false,
            fromRankPopup: Boolean = false,
            fromMine: Boolean = false
        ) {
            // Passes false for the path, push and album-popup sources, so launches through start
            // can be tracked only as index, upgrade, clover popup, rank, mine or other.
            val intent = newIntent(context,fromIndexPage,
                fromUpgradePopup, fromCloverPopup, fromRankPopup, false,false,false,fromMine)
            context?.startActivity(intent)
        }

        /**
         * Same extras as start, but launched for a result under requestCode.
         */
        fun actionStart(
            activity: Activity,
            requestCode: Int,
            fromIndexPage: Boolean = false,
            fromUpgradePopup: Boolean = false,
            fromCloverPopup: Boolean = false,
            fromRankPopup: Boolean = false
        ) {
            val intent = newIntent(
                activity,fromIndexPage,
                fromUpgradePopup, fromCloverPopup, fromRankPopup)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Writes all eight source flags as boolean extras; initEvent reads them back by these
         * exact keys, so a renamed key falls back to false there.
         */
        fun newIntent(
            context: Context?,
            fromIndexPage:Boolean = false,
            fromUpgradePopup: Boolean = false,
            fromCloverPopup: Boolean = false,
            fromRankPopup: Boolean = false,
            fromPath:Boolean = false,
            fromGetui:Boolean = false,
            fromAlbumPopup: Boolean = false,
            fromMine: Boolean = false
        ): Intent {
            val intent = Intent(context, CloverActivity::class.java)
            intent.putExtra("fromIndexPage", fromIndexPage)
            intent.putExtra("fromUpgradePopup", fromUpgradePopup)
            intent.putExtra("fromCloverPopup", fromCloverPopup)
            intent.putExtra("fromRankPopup", fromRankPopup)
            intent.putExtra("fromPath", fromPath)
            intent.putExtra("fromGetui", fromGetui)
            intent.putExtra("fromAlbumPopup", fromAlbumPopup)
            intent.putExtra("fromMine", fromMine)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clover)
        // Read before the init calls because onCloverAvailableRecords and onChargeCoins check it.
        fromUpgradePopup = intent.getBooleanExtra("fromUpgradePopup",false)

        // The order matters: initView attaches the presenter before initData requests data, and
        // initBottomSheet posts its measurement until count_layout has been laid out.
        initView()
        initShopGiftView()
        initData()
        initListener()
        initBottleContainerTransition()
        initBottomSheet()
        initSoundPool()
    }

    private fun initView() {
        presenter.attachView(this)
        // The class name is appended only when UserConfig.inClazzRange holds; otherwise only the
        // kind name is shown.
        var className = UserManager.kindName
        if (UserConfig.inClazzRange) {
            className = className + UserManager.clazzName
        }

        val text = getString(
            R.string.current_in_clazz,
            className
        )

        val spannableStringBuilder = SpannableStringBuilder(text)
        if (className != null) {
            // Bold runs from the first place the name appears in the formatted text through to the
            // end of the string.
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                text.indexOf(className),
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tv_current_clazz?.text = spannableStringBuilder
    }

    private fun initListener() {
        finish_page?.let {
            // setClick is the project's click extension; the back button goes through
            // onBackPressed so that the exit type "back" is recorded.
            it.setClick {
                onBackPressed()
            }
        }
        tv_record?.let {
            it.setClick {
                CloverRecordActivity.start(this)
            }
        }

        count_layout?.let {
            // Tapping the count area acts like tapping the record link, opening
            // CloverRecordActivity.
            it.setClick {
                tv_record?.performClick()
            }
        }

    }


    // Three independent requests: the bubble records for the current class (an empty id when none
    // is set), the point-shop config, and the first gift page. The total is loaded in onResume
    // instead.
    private fun initData() {
        presenter.loadCloverAvailableRecords(UserManager.clazzId ?: "")
        presenter.getPointShopConfig()
        loadGifts(0)
    }



    // isInit is true only from onResume; a charge reload passes false so the bottle views are not
    // rebuilt over the running add animation.
    private fun loadCloverData(isInit: Boolean) {
        presenter.loadTeacherCoinTotal(isInit)
    }

    private fun initShopGiftView() {
        // Two-column grid; the same manager is handed to the endless scroll listener so it can
        // tell when the end is near.
        val manager = GridLayoutManager(this, 2)
        recyclerview?.layoutManager = manager

        giftAdapter = GiftAdapter(this)
        recyclerview?.adapter = giftAdapter

        giftAdapter?.setOnItemClickListener(object : GiftAdapter.OnItemClickListener {
            override fun onExchange(item: PointGiftsQuery.Edge) {
                // Every gift opens the same points-mall page, whose address is read from Prefs
                // under the POINTS_MALL key; nothing opens if that pref is null.
                val url = Prefs.getString(DocumentEnum.POINTS_MALL.toString())
                url?.let { YouzanActivity.start(this@CloverActivity, it) }
            }
        })

        recyclerview?.addOnScrollListener(object : EndlessRecyclerOnScrollListener(manager) {
            override fun onLoadMore(currentPage: Int) {
                if (hasMoreGifts) {
                    // The current item count serves as the offset, and loadGifts treats any
                    // non-zero value as "load the page after the last item".
                    giftAdapter?.let { loadGifts(it.itemCount) }
                }
            }
        })
    }

    // Pages are 10 items. Offset 0 starts a fresh list; any other offset pages by the cursor of
    // the last item already shown, and nothing is requested when that cursor is null.
    fun loadGifts(offset: Int) {
        if (offset < 0) {
            return
        }

        if (offset == 0) {
            presenter.requestGifts(10, null, null)
        } else {
            val dataList = giftAdapter?.currentItems
            dataList?.let {
                val cursor = dataList.last().cursor()
                if (cursor != null) {
                    presenter.loadMoreGifts(10, cursor)
                }
            }
        }
    }

    // First-page result: replaces the list through a diff against the current items, then stores
    // whether more pages exist.
    override fun setData(data: ArrayList<PointGiftsQuery.Edge>, hasMore: Boolean) {
        giftAdapter?.apply {
            setItems(data, AnyDiffCallback(currentItems, data))
        }

        hasMoreGifts = hasMore
    }

    // Later-page result: appends at the end without diffing.
    override fun addItemsOnFoot(data: ArrayList<PointGiftsQuery.Edge>, hasMore: Boolean) {
        giftAdapter?.addItemsOnFeet(data)
        hasMoreGifts = hasMore
    }

    private fun showExchangeGiftGuide() {
        ll_more_gift_guide.visibility = View.VISIBLE
        // The Y path is the reverse of the one in showGiftRecordsGuide, so the two hand icons bob
        // in opposite phase.
        giftGuideAnimatorY = ObjectAnimator.ofFloat(iv_more_gift_guide, "translationY", 10f, -10f, 10f)
        startGiftGuideAnimator(iv_more_gift_guide)
    }
    // Shown once ever: the persisted flag keeps it from showing again, and arming
    // showExchangeEntranceGuide chains the exchange guide after the first claim.
    private fun showGiftRecordsGuide() {
        ll_gift_guide.visibility = View.VISIBLE
        giftGuideAnimatorY = ObjectAnimator.ofFloat(iv_gift_guide, "translationY", -10f, 10f, -10f)
        startGiftGuideAnimator(iv_gift_guide)
        UserConfig.hadShowExchangeReceivedGuide = true
        showExchangeEntranceGuide = true
    }
    // Both guides share the two animator fields, so a started guide replaces the references of an
    // earlier one; each animator swings over 1000 ms and repeats forever until hideGiftGuide or
    // onDestroy cancels it.
    private fun startGiftGuideAnimator(imageView: ImageView) {
        giftGuideAnimatorX = ObjectAnimator.ofFloat(imageView, "translationX", -10f, 10f, -10f)

        giftGuideAnimatorX?.duration = 1000
        giftGuideAnimatorY?.duration = 1000
        giftGuideAnimatorX?.repeatCount = ValueAnimator.INFINITE
        giftGuideAnimatorY?.repeatCount = ValueAnimator.INFINITE

        giftGuideAnimatorX?.start()
        giftGuideAnimatorY?.start()
    }

    // Cancels whichever guide animators are current, but only when the given view is still
    // visible, so a second call does nothing.
    private fun hideGiftGuide(view: View) {
        if (view.visibility == View.VISIBLE) {
            giftGuideAnimatorX?.cancel()
            giftGuideAnimatorY?.cancel()
            view.visibility = View.GONE
        }
    }

    // An empty record list returns without touching the bubbles, leaving them in their layout
    // state.
    override fun onCloverAvailableRecords(data: TeacherAvailableCoinRecordsQuery.Data?) {
        if (data?.teacherAvailableCoinRecords() == null) {
            return
        }
        data.teacherAvailableCoinRecords()?.let {
            if (it.size > 0) {

                if (fromUpgradePopup && !UserConfig.hadShowExchangeReceivedGuide) {
                    // Delayed 200 ms, after the scroll view has had a chance to lay out, before
                    // the guide is shown.
                    nestview.postDelayed({
                        showGiftRecordsGuide()
                    },200L)
                }

                // Rebuilt from scratch on every result. With eight records, for example, indexes 0
                // to 5 fill the bubbles and records 6 and 7 wait in recordOtherList.
                recordArray = arrayOfNulls(6)
                recordOtherList.clear()
                it.forEachIndexed { index, record ->
                    when(index){
                        in 0..5 -> {
                            recordArray[index] = record
                        }
                        else -> {
                            recordOtherList.add(record)
                        }
                    }
                }

                refreshBubbleView()
            }
        }
    }

    // A default SoundPool; the coin sound is loaded once at priority 1 and kept until onDestroy
    // releases the pool.
    private fun initSoundPool() {
        mSoundPool = SoundPool.Builder().build()
        sourndId = mSoundPool?.load(this, R.raw.gold_coin_sound, 1)
    }

    /**
     * 获得三叶草效果
     */
    private fun getCoinEffect(){
        // FLAG_IGNORE_GLOBAL_SETTING makes the long-press vibration play even when haptic feedback
        // is switched off in system settings.
        nestview?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        sourndId?.let {
            // Full volume on both channels, priority 0, no loop, normal rate.
            mSoundPool?.play(it,1f,1f,0,0,1f)
        }
    }

    // Redraws one slot after a claim. An empty slot returns before any view is touched, so the
    // content that startReceiveAnimation hid stays hidden.
    fun refreshSingleBubbleView(index:Int){
        if (index !in 0..5 || recordArray[index] == null){
            return
        }
        val record = recordArray[index]!!

        // Starts a fresh float animator on every call and adds it to bubbleAnimList.
        getBubbleView(index)?.let {
            startBubbleAnimation(it,index)
        }

        getBubbleContentView(index)?.let {
            it.visibility = View.VISIBLE
        }

        getBubbleImage(index)?.let {
            it.setImageResource(R.drawable.ic_clover_bubble)
        }

        val expirationReminder = record.expirationReminder()
        // Records with no reminder text hide both the expiry label and the wing image; any
        // non-blank text shows both and puts the text in the label.
        if (expirationReminder.isNullOrBlank()){

            getExpired(index)?.let {
                it.visibility = View.GONE
            }

            getBubbleWing(index)?.let {
                it.visibility = View.GONE
            }

        }else{
            //显示即将
            getExpired(index)?.let {
                it.visibility = View.VISIBLE
            }

            getBubbleWing(index)?.let {
                it.visibility = View.VISIBLE
            }

            getExpired(index)?.let {
                it.text = expirationReminder
            }
        }


        getCloverCount(index)?.let {
            // Shows the bonus with a plus sign, e.g. 30 coins reads "+30".
            it.text = "+${record.bonusCoins()}"
        }

        getCloverName(index)?.let {
            it.text = record.title()
        }

        getBubbleView(index)?.let {
            it.setClick {
                // The click sends the slot index with the record id, and onCoinPeriod and
                // onChargeCoins carry that index back so the right bubble is animated.
                presenter.getCoinPeriod(index, record.id())
            }

        }?: kotlin.run {
            getBubbleView(index)?.visibility = View.GONE
        }

    }

    // Full redraw of all six slots with the same steps as refreshSingleBubbleView, except that a
    // null slot hides its bubble instead of being skipped.
    private fun refreshBubbleView() {
        recordArray.forEachIndexed { index, record ->
            if (index !in 0..5 || record == null){
                getBubbleView(index)?.visibility = View.GONE
                return@forEachIndexed
            }
            getBubbleView(index)?.let {
                startBubbleAnimation(it,index)
            }

            getBubbleContentView(index)?.let {
                it.visibility = View.VISIBLE
            }

            getBubbleImage(index)?.let {
                it.setImageResource(R.drawable.ic_clover_bubble)
            }

            val expirationReminder = record.expirationReminder()
            if (expirationReminder.isNullOrBlank()){

                getExpired(index)?.let {
                    it.visibility = View.GONE
                }

                getBubbleWing(index)?.let {
                    it.visibility = View.GONE
                }

            }else{
                //显示即将
                getExpired(index)?.let {
                    it.visibility = View.VISIBLE
                }

                getBubbleWing(index)?.let {
                    it.visibility = View.VISIBLE
                }

                getExpired(index)?.let {
                    it.text = expirationReminder
                }
            }



            getCloverCount(index)?.let {
                it.text = "+${record.bonusCoins()}"
            }

            getCloverName(index)?.let {
                it.text = record.title()
            }

            getBubbleView(index)?.let {
                it.setClick {
                    presenter.getCoinPeriod(index, record.id())
                }
            }?: kotlin.run {
                    getBubbleView(index)?.visibility = View.GONE
            }
        }

    }

    // Each slot floats 5px up and down, and its period grows by 100 ms per index (2000 ms for slot
    // 0, 2500 ms for slot 5) so the bubbles drift out of step.
    private fun startBubbleAnimation(view:View,index:Int){
        view.visibility = View.VISIBLE
        val bubbleAnim = ObjectAnimator.ofFloat(view, "translationY", -5f, 5f, -5f)
        bubbleAnim?.duration = 2000L+index*100
        bubbleAnim?.repeatCount = ValueAnimator.INFINITE
        bubbleAnim.start()
        bubbleAnimList.add(bubbleAnim)
    }

    /**
     * 获取总共的三叶草数量
     */
    override fun onTeacherCoinTotal(data: TeacherCoinTotalQuery.Data?, isInit:Boolean) {
        // isInit is true from onResume. The bottle views are rebuilt only when the server total
        // differs from the stored one, so a resume with an unchanged total leaves the current
        // drawing alone.
        if (data?.teacherCoinTotal() == null){
            return
        }

        data.teacherCoinTotal()?.let {
            if (isInit && it.coinTotal() != totalCloverCount) {
                totalCloverCount = it.coinTotal()
                initCloverView(it.coinTotal())
            }
            totalCloverCount = it.coinTotal()
            // The bottle caption counts full thousands, e.g. 2370 clovers reads 2.
            refreshCloverBottomText(totalCloverCount/1000)
            // Publishes the new total on the app event bus with the total in arg1.
            val message = Message.obtain(null, Events.REFRESH_COIN_COUNT)
            message.arg1 = it.coinTotal()
            EventManager.publishEvent(message)

            if (it.expiringCoinsInThisMonth() > 0){
                // When coins expire this month, this reminder replaces the class name that
                // initView put in the same text view.
                tv_current_clazz.text = getString(
                    R.string.clover_expiring_soon_remind,
                    it.expiringCoinsInThisMonth()
                    )
            }
        }

    }

    /**
     * 获取气泡携带的三叶草
     */
    override fun onCoinPeriod(data: CoinPeriodQuery.Data?, position: Int, coinRecordId: String) {
        if (data == null) {
            return
        }

        // If the coin period belongs to the current class the coins are charged at once; any other
        // class goes through showRceiveDialog first.
        val clazz = data.coinPeriod().clazz()

        if (clazz?.id() == UserManager.clazzId) {
            presenter.chargeCoins(UserManager.clazzId ?: "", coinRecordId, position)
        } else {
            showRceiveDialog(data, position, coinRecordId)
        }

    }

    /**
     * 领取成功
     */
    override fun onChargeCoins(data: ChargeCoinsMutation.Data?, position: Int) {
        // Ignores a missing result and any position outside the six bubble slots.
        if (data?.chargeCoins() == null || position < 0 || position > 5) {
            return
        }

        if (data.chargeCoins()!!.res()) {
            getCoinEffect()
            // startReceiveAnimation adds the bonus to totalCloverCount before the reload below is
            // sent, so the add animation can run from the local value.
            startReceiveAnimation(position)

            val showView = ll_gift_guide.visibility == View.VISIBLE
            // A claim hides the gift-records guide if it is still up, then, only on the upgrade
            // path and only once, shows the exchange-entrance guide.
            if (showView) {
                hideGiftGuide(ll_gift_guide)
            }
            loadCloverData(false)
            if (fromUpgradePopup && showExchangeEntranceGuide) {
                showExchangeEntranceGuide = false
                showExchangeGiftGuide()
            }
        }
    }

    private fun startReceiveAnimation(position:Int){
        if (position !in 0..5) return

        // The record is captured before the slot is refilled so its bonus can still be used after
        // the 200 ms delay.
        val bubbleRecord = this.recordArray[position] ?: return

        getBubbleGifView(position)?.let {
            it.playAnimation()

            getBubbleContentView(position)?.let { content ->
                content.visibility = View.GONE
            }

            totalCloverCount += bubbleRecord.bonusCoins()

            it.postDelayed({
                // The slot takes the head of the queue, or null when the queue is empty; a record
                // that was taken is then removed from the queue.
                recordArray[position] = recordOtherList.firstOrNull()
                recordOtherList.firstOrNull()?.let { record ->
                    recordArray[position] = record
                    recordOtherList.remove(record)
                }
                refreshSingleBubbleView(position)
                // The add animation starts once the Lottie burst has had 200 ms to play.
                startAddAnimation(bubbleRecord.bonusCoins())

                // A one-shot listener redraws the slot again when the Lottie animation ends, then
                // removes itself so later plays do not trigger it.
                it.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {

                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        it.removeAnimatorListener(this)
                        refreshSingleBubbleView(position)
                    }

                    override fun onAnimationCancel(animation: Animator?) {

                    }

                    override fun onAnimationStart(animation: Animator?) {

                    }

                })

            },200L)



        }

    }

    // Expects totalCloverCount to already include coin. For a previous total of 1230 and coin 80:
    // the text counts 1230 to 1310 over 160 ms, coinBottom is 230, and before is (30 + 80) / 50 =
    // 2 new clovers in the bottle.
    fun startAddAnimation(coin:Int) {
        val coinBottom = (totalCloverCount-coin)%1000
        setTvAnimation(
            tv_clover_count,
            totalCloverCount - coin,
            totalCloverCount,
            coin * 2L
        )


        // Counts how many 50-clover steps the bonus crosses, adding the part of the current step
        // that is already filled.
        val before = (coinBottom % 50 + coin) / 50

        clover_bottom_view.addCloverCount(before)

        clover_bottle_scale_view.addProgress(coin)

        // When the bottle fills, a clover image flies from iv_move_start to iv_move_target (the
        // offset is taken from their window positions) and the thousands caption is refreshed.
        clover_bottom_view.setOnFullListener(object : CloverBottleView.OnFullListener {
            override fun onFull() {
                val locationStart = IntArray(2)
                iv_move_start.getLocationInWindow(locationStart)
                val locationTarget = IntArray(2)
                iv_move_target.getLocationInWindow(locationTarget)
                val moveX = locationTarget[0] - locationStart[0]
                val moveY = locationTarget[1] - locationStart[1]
                startMoveAnimation(
                    0f,
                    moveX.toFloat(),
                    0f,
                    moveY.toFloat(),
                    300L,
                    iv_move_start
                )

                refreshCloverBottomText(totalCloverCount / 1000)
            }
        })
    }

    // Formats the caption, then gives the first occurrence of the number a 15dp size and the DIN
    // black italic font when that font loads.
    private fun refreshCloverBottomText(count:Int){
        val text = getString(R.string.clover_bottle_count, count)

        val ssb = SpannableStringBuilder(text)
        try {
            //5张三叶草 数字部分调大字体
            val originText = count.toString()
            val index = text.indexOf(originText)
            val end = index + originText.length
            // If the formatted text does not contain the number, index is -1 and setSpan throws;
            // the catch reports it to Sentry and the caption is not updated.
            ssb.setSpan(AbsoluteSizeSpan(15, true), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            //5张三叶草 数字部分加粗
            val font = ResourcesCompat.getFont(this, R.font.din_blackitalic)
            if (font!=null){
                val fontSpan = CustomTypefaceSpan("",font)
                ssb.setSpan(fontSpan,index,end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tv_clover_bottle_count.text = ssb
        } catch (e: java.lang.Exception) {
            Sentry.capture(e)
            e.printStackTrace()
        }
    }

    // Draws the total from scratch; e.g. 2370 shows "2370", 370 / 50 = 7 clovers in the bottle and
    // 2 small bottles. It uses totalCloverCount, which the caller sets equal to coin first.
    private fun initCloverView(coin:Int) {
        val coinBottom = totalCloverCount%1000
        tv_clover_count?.text = totalCloverCount.toString()

        clover_bottom_view?.initCloverCount(coinBottom / 50)
        clover_bottle_scale_view.initProgress(coin)

        initBottle()
    }

    /**
     * 积分商城地址
     */
    override fun onPointShopConfig(data: PointShopConfigQuery.Data?) {
        if (data?.pointShopConfig() == null) {
            return
        }

        // The "view more" click is wired only after the config arrives, and it records
        // pointsMallPage as the exit type before opening the mall.
        ll_view_more?.let {
            it.setClick {
                trackEvent?.exitType = "pointsMallPage"
                val url = Prefs.getString(DocumentEnum.POINTS_MALL.toString())
                url?.let { YouzanActivity.start(this, it) }
                hideGiftGuide(ll_more_gift_guide)
            }
        }


    }

    // Zero start delay for appearing children, so a bottle added after a fill animates in at once.
    private fun initBottleContainerTransition() {
        val transition = LayoutTransition()
        transition.setStartDelay(LayoutTransition.APPEARING, 0)
        bottle_container.layoutTransition = transition
    }

    // New bottles are inserted at index 0, so the newest appears first; the empty-bottle image is
    // hidden as soon as any bottle exists.
    private fun addBottle() {
        val imageView = ImageView(this)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.marginStart = DensityUtil.dip2px(10f)
        imageView.let {
            it.layoutParams = params
            it.setImageResource(R.drawable.ic_clover_bottle_small)
        }

        bottle_container?.addView(imageView, 0)

        if (iv_empty_bottle.visibility != View.GONE) {
            iv_empty_bottle.visibility = View.GONE
        }
    }

    // Rebuilds only when the number of full thousands differs from the bottle count already shown,
    // e.g. 2370 needs 2 bottles.
    private fun initBottle() {
        val segment = totalCloverCount/1000
        if (segment != bottle_container.childCount) {
            bottle_container.removeAllViews()
            for (i in 0 until segment) {
                addBottle()
            }
        }
    }


    /**
     * 三叶草数字增长动画
     */
    private fun setTvAnimation(tv: TextView, start: Int, end: Int, time: Long) {
        // Counts the text view from start to end over time ms.
        val valueAnimator = ValueAnimator.ofInt(start, end).setDuration(time)
        valueAnimator.addUpdateListener { tv.text = it.animatedValue.toString() }
        valueAnimator.start()
    }

    /**
     * 三叶草飞起动画
     */
    private fun startMoveAnimation(
        fromXValue: Float, toXValue: Float, fromYValue: Float, toYValue: Float, time: Long,
        moveView: View
    ) {
        // The fly-away shrinks the view to 21% around a pivot at 21% of its own size while it
        // moves; fillAfter is false, so the view does not stay at the end position.
        val translateAnimation = TranslateAnimation(fromXValue, toXValue, fromYValue, toYValue)
        translateAnimation.duration = time
        val scaleAnimation = ScaleAnimation(
            1f,
            0.21f,
            1f,
            0.21f,
            Animation.RELATIVE_TO_SELF,
            0.21f,
            Animation.RELATIVE_TO_SELF,
            0.21f
        )
        scaleAnimation.duration = time
        val set = AnimationSet(false)
        set.addAnimation(scaleAnimation)
        set.fillAfter = false
        set.addAnimation(translateAnimation)
        moveView.startAnimation(set)

        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                moveView.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            // On landing the moving clover is hidden and turns into a new small bottle in
            // bottle_container.
            override fun onAnimationEnd(animation: Animation?) {
                moveView.visibility = View.GONE
                addBottle()


            }

        })
    }

    // Posted so that count_layout has a screen position. Peek height is screen height minus the
    // top of count_layout, the navigation bar height when one exists, and 86dp; the sheet cannot
    // be hidden and starts collapsed.
    private fun initBottomSheet() {
        count_layout?.post {
            val navigationHeight = if (StatusBarUtil.isNavigationBarExist(this)) {
                StatusBarUtil.getNavigationBarHeight(this)
            } else 0
            val location = IntArray(2)
            count_layout.getLocationOnScreen(location)

            mPeekHeight = mScreenHeight - location[1] - navigationHeight - DensityUtil.dip2px(86f)
            bottomBehavior = BottomSheetBehavior.from(shop_drawer)
            bottomBehavior?.peekHeight = mPeekHeight
            bottomBehavior?.isHideable = false

            bottomBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }

    }

    private var giftGuideAnimatorX: ObjectAnimator? = null
    private var giftGuideAnimatorY: ObjectAnimator? = null

    // Shown when a coin period belongs to another class, and the dialog is not cancelable.
    private fun showRceiveDialog(data: CoinPeriodQuery.Data, position: Int, coinRecordId: String) {
        val dialog = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_receive_clover)
            .setNoTitle(true)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    rootView: View,
                    savedInstanceState: Bundle?,
                    dialog1: DialogFragment
                ) {
                    // Without a class on the period the dialog shows the continued days, a
                    // message, and cancel/confirm buttons; with a class it shows the days and
                    // class name and only the acknowledge button.
                    if (data.coinPeriod()?.clazz() == null) {
                        rootView.findViewById<TextView>(R.id.tv_title).text =
                            getString(
                                R.string.receive_clover_dialog_title1,
                                data.coinPeriod()?.continuedDays()
                            )

                        rootView.findViewById<TextView>(R.id.tv_message).text =
                            getString(
                                R.string.receive_clover_dialog_msg,
                                data.coinPeriod()?.continuedDays()
                            )

                        rootView.findViewById<TextView>(R.id.tv_message).visibility = View.VISIBLE
                        rootView.findViewById<LinearLayout>(R.id.ll_action).visibility =
                            View.VISIBLE
                        rootView.findViewById<TextView>(R.id.tv_know).visibility = View.GONE
                    } else {
                        rootView.findViewById<TextView>(R.id.tv_title).text =
                            getString(
                                R.string.receive_clover_dialog_title2,
                                data.coinPeriod()?.continuedDays(),
                                data.coinPeriod()?.clazz()?.name()
                            )
                        rootView.findViewById<TextView>(R.id.tv_message).visibility = View.GONE
                        rootView.findViewById<LinearLayout>(R.id.ll_action).visibility = View.GONE
                        rootView.findViewById<TextView>(R.id.tv_know).visibility = View.VISIBLE
                    }

                    rootView.findViewById<TextView>(R.id.tv_cancel).let {
                        it.setClick {
                            dialog1.dismiss()
                        }
                    }

                    rootView.findViewById<TextView>(R.id.tv_know).let {
                        it.setClick {
                            dialog1.dismiss()
                        }
                    }

                    rootView.findViewById<TextView>(R.id.tv_confirm).let {
                        it.setClick {
                            dialog1.dismiss()
                            // Confirming charges the record to the current class, with the same
                            // slot position as the bubble that was tapped.
                            presenter.chargeCoins(UserManager.clazzId ?: "", coinRecordId, position)
                        }
                    }

                }

            })

        dialog.show(supportFragmentManager)

    }

    override fun onBackPressed() {
        trackEvent?.exitType = "back"
        super.onBackPressed()
    }

    // A Home key event reaching the activity marks the exit as going to the background.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME){
            trackEvent?.exitType = "background"
        }
        return super.onKeyDown(keyCode, event)
    }

    // Runs on each onResume. The first time it builds the event and picks the enter type from the
    // first true source flag in priority order; later it sets "background" if the last exit went
    // to the background, otherwise "back".
    private fun initEvent() {
        val edit  = trackEvent
        if (edit != null){
            if (edit.exitType != "background"){
                trackEvent?.enterType = "back"
            }else{
                trackEvent?.enterType = edit.exitType
            }
        }else{
            trackEvent = CloverPageEvent()
            val fromIndexPage = intent.getBooleanExtra("fromIndexPage",false)
            val fromUpgradePopup = intent.getBooleanExtra("fromUpgradePopup",false)
            val fromCloverPopup = intent.getBooleanExtra("fromCloverPopup",false)
            val fromRankPopup = intent.getBooleanExtra("fromRankPopup",false)
            val fromPath = intent.getBooleanExtra("fromPath",false)
            val fromGetui = intent.getBooleanExtra("fromGetui",false)
            val fromAlbumPopup = intent.getBooleanExtra("fromAlbumPopup",false)
            val fromMine = intent.getBooleanExtra("fromMine",false)

            if (fromIndexPage) {
                trackEvent?.enterType = "indexPage"
            } else if (fromUpgradePopup) {
                trackEvent?.enterType = "upgradePopup"
            } else if (fromCloverPopup) {
                trackEvent?.enterType = "getPopup"
            } else if (fromRankPopup) {
                trackEvent?.enterType = "rankingPopup"
            } else if (fromPath) {
                trackEvent?.enterType = "path"
            } else if (fromGetui){
                trackEvent?.enterType = "getui"
            }else if (fromAlbumPopup) {
                trackEvent?.enterType = "albumPopup"
            }else if (fromMine) {
                trackEvent?.enterType = "mine"
            } else {
                trackEvent?.enterType = "other"
            }
        }
        // The enter time is refreshed on each resume, so every tracked event covers one visible
        // session.
        trackEvent?.enterTime = TrackManager.getTimeString()

    }

    override fun onResume() {
        super.onResume()
        // Reloads the total on every resume with isInit true, so the bottle is redrawn only when
        // the total changed while away.
        loadCloverData(true)

        initEvent()
    }

    override fun onStop() {
        super.onStop()
        // A stop while the app is not in the foreground overrides the earlier exit type with
        // "background" before the session is tracked under luckyCloverPage.
        if (!App.instance.isAppOnForeground()){
            trackEvent?.exitType = "background"
        }
        trackEvent?.exitTime = TrackManager.getTimeString()
        TrackManager.track("luckyCloverPage",trackEvent)
    }

    // Detaches the presenter, stops every float and guide animator, and releases the sound pool so
    // that nothing keeps running after the page is gone.
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        bubbleAnimList.forEach {
            it.cancel()
        }
        giftGuideAnimatorX?.cancel()
        giftGuideAnimatorY?.cancel()
        mSoundPool?.release()
        mSoundPool = null
    }

    // Empty contract members; gift paging runs through the scroll listener in initShopGiftView
    // instead.
    override fun onLoadMore(isLoadingMore: Boolean) {

    }

    override fun onRefresh(isRefreshing: Boolean) {

    }

    override fun onLoadFinish(result: ListResult) {

    }

    // Maps slot 0 to 5 onto the six bubble containers and returns null for any other index; the
    // getters below follow the same scheme for each part of a bubble.
    private fun getBubbleView(index: Int):ConstraintLayout?{
        return when(index){
            0 -> bubble_1
            1 -> bubble_2
            2 -> bubble_3
            3 -> bubble_4
            4 -> bubble_5
            5 -> bubble_6
            else -> null
        }
    }

    private fun getBubbleImage(index: Int):ImageView?{
        return when(index){
            0 -> iv_bubble_1
            1 -> iv_bubble_2
            2 -> iv_bubble_3
            3 -> iv_bubble_4
            4 -> iv_bubble_5
            5 -> iv_bubble_6
            else -> null
        }
    }

    private fun getBubbleWing(index: Int):ImageView?{
        return when(index){
            0 -> iv_wing_1
            1 -> iv_wing_2
            2 -> iv_wing_3
            3 -> iv_wing_4
            4 -> iv_wing_5
            5 -> iv_wing_6
            else -> null
        }
    }

    private fun getCloverCount(index: Int):TextView?{
        return when(index){
            0 -> tv_clover_1
            1 -> tv_clover_2
            2 -> tv_clover_3
            3 -> tv_clover_4
            4 -> tv_clover_5
            5 -> tv_clover_6
            else -> null
        }
    }

    private fun getCloverName(index: Int):TextView?{
        return when(index){
            0 -> tv_clover_name_1
            1 -> tv_clover_name_2
            2 -> tv_clover_name_3
            3 -> tv_clover_name_4
            4 -> tv_clover_name_5
            5 -> tv_clover_name_6
            else -> null
        }
    }

    private fun getExpired(index: Int):TextView?{
        return when(index){
            0 -> tv_expired_1
            1 -> tv_expired_2
            2 -> tv_expired_3
            3 -> tv_expired_4
            4 -> tv_expired_5
            5 -> tv_expired_6
            else -> null
        }
    }

    private fun getBubbleContentView(index: Int):ConstraintLayout?{
        return when(index){
            0 -> bubble_content_1
            1 -> bubble_content_2
            2 -> bubble_content_3
            3 -> bubble_content_4
            4 -> bubble_content_5
            5 -> bubble_content_6
            else -> null
        }
    }

    // The Lottie view that plays the burst when a bubble's coins are claimed.
    private fun getBubbleGifView(index: Int): LottieAnimationView?{
        return when(index){
            0 -> iv_bubble_gif_1
            1 -> iv_bubble_gif_2
            2 -> iv_bubble_gif_3
            3 -> iv_bubble_gif_4
            4 -> iv_bubble_gif_5
            5 -> iv_bubble_gif_6
            else -> null
        }
    }

}
