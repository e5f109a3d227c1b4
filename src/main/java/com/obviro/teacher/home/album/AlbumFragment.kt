/*
 * Shows a growth-book (album) dashboard in one of two modes: one class, or the whole kindergarten.
 * The mode depends on whether a class id can be resolved. On view creation the fragment settles
 * the class and term, then sends several presenter requests. The presenter answers through the
 * AlbumContract.View callbacks below, which fill in views. Report callbacks then request
 * statistics, so statistics follow reports. clazzId, selectTermId and inClazzRange are shared by
 * every loader and callback, and term-picker, tab-refresh and class-switch events re-run some or
 * all of the loads. A one-time guide hint appears on resume and most taps dismiss it.
 */
package com.obviro.teacher.home.album

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obviro.library.Prefs
import com.obviro.library.api.ClazzAlbumStatisticsQuery
import com.obviro.library.api.ClazzGraduationInfoQuery
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.KindergartenAlbumStatisticsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.library.web.WebConfig
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.AlbumClazzReports
import com.obviro.teacher.components.data.AlbumData
import com.obviro.teacher.components.data.AlbumEntranceData
import com.obviro.teacher.components.data.AlbumKindReports
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toNormalDateTime
import com.obviro.teacher.components.widgets.CircleProgressBar
import com.obviro.teacher.home.album.special.SpecialPageActivity
import com.obviro.teacher.home.selectTerm.SelectTermActivity
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * Implements the presenter's view contract, so every on… callback here runs when the matching
 * mPresenter request finishes.
 */
class AlbumFragment : BaseFragment(), AlbumContract.View {

    /**
     * Created on first use; attached to this fragment in onViewCreated and detached in onDestroy.
     */
    private val mPresenter by lazy { AlbumPresenter(AlbumModel) }
    /**
     * Filled in initView from the arguments, or from UserManager.clazzId when the argument is
     * blank; a non-blank value switches the fragment into class mode.
     */
    internal var clazzId: String? = null

    /**
     * Starts from UserConfig but is overwritten in initView from clazzId, so only the value after
     * initView decides which requests and views are used.
     */
    private var inClazzRange: Boolean = UserConfig.inClazzRange

    /**
     * Both adapters are rebuilt on every initView call, but only one is attached to the
     * RecyclerView: clazzAdapter in class mode, kindAdapter otherwise.
     */
    private var kindAdapter: AlbumKindRecordAdapter? = null
    private var clazzAdapter: AlbumClazzRecordAdapter? = null
    /**
     * Term used by the report, statistics and graduation requests; 0 when UserManager has no term.
     * It can be replaced by a graduated class's history term, the termId argument or term-picker
     * events.
     */
    internal var selectTermId = UserManager.termId?.toInt() ?: 0

    /**
     * Set from the banner info of the latest report callback and reset to null when the report has
     * none.
     */
    private var helpInfoUrl: String? = null

    private var albumDocumentBannerAdapter: AlbumDocumentBannerAdapter? = null
    /**
     * The same list instance is passed to the banner adapter, so setDocuments changes it in place
     * and notifies the adapter instead of swapping the list.
     */
    private val documentList = ArrayList<DocumentsQuery.Document>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_album, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before initView, because initView starts requests whose results come back
        // through this view.
        mPresenter.attachView(this)
        // For a graduated class the term falls back to its first history grade's term, or 0 if
        // there is none; a positive termId argument read in initView still overrides this.
        if (UserManager.currentClazz?.isGraduated() == true) {
            selectTermId = UserManager.currentClazz?.historyGrades()?.firstOrNull()?.termId() ?: 0
        }
        initView()
    }

    /**
     * Uses the current term when none is selected. For example, selectTermId 0 with
     * UserManager.termId "12" requests term 12. A missing kindergarten or class id is sent as 0.
     */
    private fun loadAlbumConfigInfo() {
        val termId = if (selectTermId == 0) {
            UserManager.termId?.toInt() ?: 0
        } else {
            selectTermId
        }
        mPresenter.getAlbumConfigInfo(
            (UserManager.kindId?.toInt() ?: 0), clazzId?.toInt() ?: 0, termId
        )
    }

    /**
     * In class mode both entrance views are hidden and nothing is requested. In kindergarten mode
     * the result goes to onAlbumEntranceInfo, which chooses the card or the bar.
     */
    private fun loadAlbumEntranceInfo() {
        if (inClazzRange) {
            view?.findViewById<ConstraintLayout>(R.id.configure_card_view)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_config)?.visibility = View.GONE
        } else {
            mPresenter.getAlbumKindEntranceInfo((UserManager.kindId?.toInt() ?: 0))
        }
    }

    /**
     * Class mode with no selected term calls the class overload without a term. Class mode with a
     * term passes it. Kindergarten mode always passes selectTermId, even when it is 0.
     */
    private fun loadAlbumReports() {
        if (inClazzRange && selectTermId == 0) {
            mPresenter.getAlbumClazzReports(clazzId?.toInt() ?: 0)
        } else if (inClazzRange && selectTermId != 0) {
            mPresenter.getAlbumClazzReports(clazzId?.toInt() ?: 0, selectTermId)
        } else {
            mPresenter.getAlbumKindReports(UserManager.kindId?.toInt() ?: 0, selectTermId)
        }
    }

    /**
     * Called only from the two report callbacks, so statistics are always requested after a report
     * arrives. Missing ids are sent as empty strings.
     */
    private fun loadStatistics() {
        if (inClazzRange) {
            mPresenter.getClazzAlbumStatistics(clazzId ?: "", selectTermId.toString())
        } else {
            mPresenter.getKindAlbumStatistics(UserManager.kindId ?: "", selectTermId.toString())
        }
    }

    private fun loadALbumDocuments() {
        mPresenter.requestDocuments(DocumentEnum.ALBUM_TAB_INFO)
    }

    /**
     * 仅在班级内能看到毕业
     */
    internal fun loadAlbumGraduationInfo() {
        // In kindergarten mode no request is made; the graduation area is reset straight away to
        // the default sample layout.
        if (inClazzRange) {
            mPresenter.getClazzGraduationInfo(clazzId ?: "", selectTermId.toString())
        } else {
            showUnGraduationView()
        }
    }

    /**
     * Runs at creation and again from REFRESH_ALBUM_TAB and SWITCH_CLAZZ events, so everything
     * here must be safe to repeat: views are re-bound, adapters recreated and every loader fired
     * again.
     */
    private fun initView() {
        // An explicit clazzId argument wins; only a missing or blank one falls back to the
        // logged-in user's class.
        clazzId = arguments?.getString("clazzId")
        if (clazzId.isNullOrBlank()) {
            clazzId = UserManager.clazzId
        }

        // getInt yields 0 when the key is absent, so only a positive termId argument replaces the
        // term chosen earlier.
        val argumentTermId = arguments?.getInt("termId") ?: 0
        if (argumentTermId > 0) {
            selectTermId = argumentTermId
        }
        // The mode is fixed here. Every loader, refreshUI and the adapter choice below read it, so
        // they must run after this line.
        inClazzRange = clazzId.isNullOrBlank().not()
        // The back arrow is shown only when the caller asked for it through prepareArgument.
        if (arguments?.getBoolean("showBack") == true) {
            view?.findViewById<ImageView>(R.id.iv_back)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ImageView>(R.id.iv_back)?.visibility = View.GONE
        }
        if (inClazzRange) {
            view?.findViewById<LinearLayout>(R.id.ll_welcome_check)?.visibility = View.GONE
        } else {
            // The inspection link is offered only in kindergarten mode and opens the page whose
            // address is stored in Prefs under that document key.
            view?.findViewById<LinearLayout>(R.id.ll_welcome_check)?.apply {
                visibility = View.VISIBLE
                setClick {
                    this@AlbumFragment.context?.let { context ->
                        WebActivity.start(context, Prefs.getString(DocumentEnum.INSPECT_ALBUM_PDF_APPLY.toString()))
                    }
                }
            }
        }

        // Finishes the hosting activity rather than popping the fragment.
        view?.findViewById<ImageView>(R.id.iv_back)?.setClick {
            activity?.finish()
        }
        // Requests go out before the adapters below are rebuilt. The statistics callbacks reach
        // the adapters only through null checks.
        loadAlbumConfigInfo()
        loadAlbumReports()
        loadALbumDocuments()
        loadAlbumEntranceInfo()
        loadAlbumGraduationInfo()
        context?.let { context ->
            Glide.with(context).asGif().load(R.drawable.gif_sample_album)
                .into(view?.findViewById<ImageView>(R.id.iv_sample)!!)
            // Both adapters are created in either mode, so initListener can register listeners on
            // both without null branches mattering.
            kindAdapter = AlbumKindRecordAdapter(context)
            val kindManager = LinearLayoutManager(context)
            clazzAdapter = AlbumClazzRecordAdapter(context)
            val clazzManager = LinearLayoutManager(context)
            if (inClazzRange) {
                view?.findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager = clazzManager
                view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter = clazzAdapter
            } else {
                view?.findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager = kindManager
                view?.findViewById<RecyclerView>(R.id.recyclerview)?.adapter = kindAdapter
            }

            // Cleared before building the new banner adapter, so the banner stays empty until
            // setDocuments delivers ALBUM_TAB_INFO documents.
            documentList.clear()
            albumDocumentBannerAdapter = AlbumDocumentBannerAdapter(context, documentList)
            view?.findViewById<Banner<DocumentsQuery.Document, AlbumDocumentBannerAdapter>>(R.id.album_banner)
                ?.setAdapter(albumDocumentBannerAdapter)
            view?.findViewById<Banner<DocumentsQuery.Document, AlbumDocumentBannerAdapter>>(R.id.album_banner)
                ?.setIndicator(RectangleIndicator(context))
        }

        // Listeners are bound after the adapters are recreated, so the click listeners land on the
        // adapters in use.
        refreshUI()
        initListener()
    }

    /**
     * Wires every tap target. Most handlers also call hideGuide, so any interaction dismisses the
     * guide hint for good.
     */
    private fun initListener() {
        view?.findViewById<ConstraintLayout>(R.id.configure_card_view)?.setClick {
            // Opens the special page for this fragment's class id, which may be null in
            // kindergarten mode.
            SpecialPageActivity.start(context, clazzId, "albumTab")
        }

        // Appends type=0 to the configuration page address taken from Prefs.
        view?.findViewById<LinearLayout>(R.id.ll_config)?.setClick {
            context?.let { ctx ->
                WebActivity.start(
                    ctx,
                    Prefs.getString(DocumentEnum.ALBUM_CONFIGURATION_NOT_ON_HOMEPAGE.toString()) + "?type=0"
                )
            }
        }

        // A kindergarten row passes a class id; the album opens for that class at the currently
        // selected term.
        kindAdapter?.setOnItemClickListener(object : AlbumKindRecordAdapter.OnItemClickListener {
            override fun onItemClick(id: String) {
                AlbumActivity.start(context, id, selectTermId)
                hideGuide()
            }
        })

        // A class row passes a student's statistics; the web page gets that student's class and
        // student ids plus the selected term, with empty strings when they are missing.
        clazzAdapter?.setOnItemClickListener(object : AlbumClazzRecordAdapter.OnItemClickListener {
            override fun onItemClick(rank: ClazzAlbumStatisticsQuery.StudentStatistic) {
                context?.let { ctx ->
                    WebActivity.start(
                        ctx,
                        Prefs.getString(DocumentEnum.ALBUM_REDIRECT_NOT_ON_HOMEPAGE.toString()),
                        clazzId = rank.clazzId() ?: "",
                        studentId = rank.studentId() ?: "",
                        termId = selectTermId
                    )
                    hideGuide()
                }
            }
        })

        // Opens the term picker tagged with the ALBUM page; its choice comes back as an
        // Events.REFRESH_TERM_ID message handled in onNewEvent.
        view?.findViewById<TextView>(R.id.tv_name)?.setClick {
            SelectTermActivity.start(context, SelectTermActivity.TermFromPage.ALBUM, clazzId ?: "", selectTermId)
            hideGuide()
        }

        view?.findViewById<TextView>(R.id.tv_data_description_clazz)?.setClick {
            context?.let { ctx ->
                WebActivity.start(ctx, Prefs.getString(DocumentEnum.CLAZZ_ALBUM_STATISTICS_EXPLAIN.toString()))
                hideGuide()
            }
        }

        view?.findViewById<TextView>(R.id.tv_data_description_kind)?.setClick {
            context?.let { ctx ->
                WebActivity.start(ctx, Prefs.getString(DocumentEnum.KINDERGARTEN_ALBUM_STATISTICS_EXPLAIN.toString()))
                hideGuide()
            }
        }

        // Opens the sample album in a web page without a toolbar. Nothing happens when UserManager
        // has no term, or when the chosen Prefs address is blank.
        view?.findViewById<ConstraintLayout>(R.id.sample_layout)?.setClick {
            val config = WebConfig()
            config.showToolbar = false
            UserManager.termId?.toInt()?.let {
                // Grade level 4 with an even term uses the graduation sample; anything else uses
                // the normal sample. For example, term 12 at grade 4 gets the graduation sample,
                // and term 11 gets the normal one.
                val url = if (UserManager.gradeLevel == 4 && it % 2 == 0) {
                    Prefs.getString(DocumentEnum.GRADUATION_ALBUM_SAMPLE_URL.toString())
                } else {
                    Prefs.getString(DocumentEnum.ALBUM_SAMPLE_URL.toString())
                }
                context?.let { ctx ->
                    if (url.isNullOrBlank().not()) {
                        WebActivity.start(ctx, url, config = config)
                        hideGuide()
                    }
                }
            }

        }

        // Fades the action bar in as the page scrolls, reaching full opacity after one bar height
        // of scrolling.
        view?.findViewById<NestedScrollView>(R.id.nestview)?.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                val actionBarHeight = view?.findViewById<RelativeLayout>(R.id.action_bar)?.height ?: 0
                // scrollY is capped at the bar height, then scaled to 0–255. With a 200 px bar,
                // scrollY 100 gives 127 and scrollY 300 gives 255. A bar height of 0 makes 0/0
                // NaN, which toInt turns into 0.
                val alpha =
                    ((scrollY.coerceAtMost(actionBarHeight)).toFloat() / actionBarHeight * 255f).toInt()
                setAnyBarAlpha(alpha)
            })

        // Class mode opens the class trigger page for this class and term; kindergarten mode opens
        // the statistics page with the term only.
        view?.findViewById<ConstraintLayout>(R.id.cl_album_trigger)?.setClick {
            context?.let { ctx ->
                if (inClazzRange) {
                    WebActivity.start(
                        ctx,
                        Prefs.getString(DocumentEnum.CLAZZ_ALBUM_TRIGGER.toString()),
                        clazzId = clazzId ?: "",
                        termId = selectTermId
                    )
                } else {
                    WebActivity.start(
                        ctx,
                        Prefs.getString(DocumentEnum.CLAZZ_ALBUM_STATISTICS.toString()),
                        termId = selectTermId
                    )
                }
            }
        }
    }

    /**
     * Paints the bar white at the given alpha. Above 250, that is almost opaque, the back icon
     * switches from the white variant to ic_page_back so it stays visible.
     */
    private fun setAnyBarAlpha(alpha: Int) {
        view?.findViewById<RelativeLayout>(R.id.action_bar)?.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        if (context != null) {
            if (alpha > 250) {
                view?.findViewById<ImageView>(R.id.iv_back)?.setImageResource(R.drawable.ic_page_back)
            } else {
                view?.findViewById<ImageView>(R.id.iv_back)?.setImageResource(R.drawable.ic_back_white)
            }
        }
    }

    /**
     * Shows the class report block or the kindergarten report block, never both, and sets the
     * matching title.
     */
    private fun refreshUI() {
        if (inClazzRange) {
            view?.findViewById<TextView>(R.id.tv_title)?.text = getString(R.string.clazz_growth_book)
            view?.findViewById<ConstraintLayout>(R.id.clazz_report_view)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.kind_report_view)?.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.tv_title)?.text = getString(R.string.growth_book)
            view?.findViewById<ConstraintLayout>(R.id.clazz_report_view)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.kind_report_view)?.visibility = View.VISIBLE
        }
    }

    /**
     * 封面：有封面则加载封面，否则展示默认封面；班级外固定展示默认封面
     *
     * 作品集名：在班级内取配置信息中的名称，在班级外是{xx年xx学期家园作品集}
     */
    override fun onAlbumConfigInfo(data: AlbumData?) {
        // A null result or null cover address shows the default term cover.
        if (data?.cover_url == null) {
            view?.findViewById<ImageView>(R.id.iv_cover)
                ?.setImageResource(R.drawable.bg_default_album_term_cover)
        } else {
            view?.findViewById<ImageView>(R.id.iv_cover)?.loadUrl(ImageOptions(data.cover_url))
        }
        // Exits before the name is set if the cover view or its layout params are absent. The cast
        // expects the cover to sit in a ConstraintLayout.
        val coverParams = (view?.findViewById<ImageView>(R.id.iv_cover)
            ?.layoutParams as ConstraintLayout.LayoutParams?) ?: return
        if (inClazzRange) {
            view?.findViewById<TextView>(R.id.tv_name)?.text = data?.name
            if (data?.cover_url != null) {
                view?.findViewById<ImageView>(R.id.iv_cover)?.loadUrl(ImageOptions(data.cover_url))
            }
            // Class mode gives the cover a 42 dp width and kindergarten mode 70 dp; both go
            // through DensityUtil before being applied below.
            coverParams.width = DensityUtil.dip2px(42f)
        } else {
            // The year comes from the device clock and the season from the parity of the current
            // term. For example, term 12 is even and gives spring, while term 11 gives autumn.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val currentTerm = if ((UserManager.termId?.toInt() ?: 0) % 2 == 0) {
                getString(R.string.spring)
            } else {
                getString(R.string.autumn)
            }
            view?.findViewById<TextView>(R.id.tv_name)?.text = getString(
                R.string.default_kind_album_name, currentYear, currentTerm
            )
            view?.findViewById<ImageView>(R.id.iv_cover)
                ?.setImageResource(R.drawable.bg_default_album_term_cover)
            coverParams.width = DensityUtil.dip2px(70f)
        }
        // Re-applying the modified params makes the new width take effect.
        view?.findViewById<ImageView>(R.id.iv_cover)?.setLayoutParams(coverParams)
    }

    /**
     * 学期号为偶数时用配置卡片展示入口，奇数时用配置条展示入口
     */
    override fun onAlbumEntranceInfo(data: AlbumEntranceData?) {
        // Example: term 7 gives 1, so the bar is used and the card is hidden. In both branches the
        // entrance is shown only when both button and text are present.
        val currentTerm = (UserManager.termId?.toInt() ?: 0) % 2
        if (currentTerm == 0) {
            if (data?.button != null && data?.text != null) {
                view?.findViewById<ConstraintLayout>(R.id.configure_card_view)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.tv_configure)?.text = data.text
                view?.findViewById<TextView>(R.id.tv_go_configure)?.text = data.button
            } else {
                view?.findViewById<ConstraintLayout>(R.id.configure_card_view)?.visibility = View.GONE
            }
            view?.findViewById<LinearLayout>(R.id.ll_config)?.visibility = View.GONE
        } else {
            if (data?.button != null && data?.text != null) {
                view?.findViewById<LinearLayout>(R.id.ll_config)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.tv_config_title)?.text = data.text
                view?.findViewById<TextView>(R.id.tv_config_button)?.text = data.button
            } else {
                view?.findViewById<LinearLayout>(R.id.ll_config)?.visibility = View.GONE
            }
            view?.findViewById<ConstraintLayout>(R.id.configure_card_view)?.visibility = View.GONE
        }
    }

    /**
     * Fills the weekly target line, using "0" when there is no banner info, then requests the
     * kindergarten statistics.
     */
    override fun onAlbumKindReport(data: AlbumKindReports?) {
        if (data?.banner_info != null) {
            view?.findViewById<TextView>(R.id.tv_suggest_kindergarten)?.text = getString(
                R.string.count_of_growth_book_records,
                data.banner_info.weekly_target.toString()
            )
            helpInfoUrl = data.banner_info.help_info_url
        } else {
            view?.findViewById<TextView>(R.id.tv_suggest_kindergarten)?.text =
                getString(R.string.count_of_growth_book_records, "0")
            helpInfoUrl = null
        }
        // Statistics are requested only from here and from onAlbumClazzReport, so every report
        // refresh also refreshes the numbers and the list.
        loadStatistics()
    }

    /**
     * Fills the weekly target line for the class view, using "0" when there is no banner info,
     * then requests the class statistics.
     */
    override fun onAlbumClazzReport(data: AlbumClazzReports?) {
        if (data?.banner_info != null) {
            view?.findViewById<TextView>(R.id.tv_suggest)?.text = getString(
                R.string.count_of_growth_book_records,
                data.banner_info.weekly_target.toString()
            )
            // The adapter's target changes only when a target is present; otherwise it keeps the
            // previous value.
            data.banner_info.weekly_target?.let { clazzAdapter?.setTargetNum(it) }
            helpInfoUrl = data.banner_info.help_info_url
        } else {
            view?.findViewById<TextView>(R.id.tv_suggest)?.text =
                getString(R.string.count_of_growth_book_records, "0")
            helpInfoUrl = null
        }
        loadStatistics()
    }

    /**
     * Picks a progress gif in 10-point buckets, recolours the ring and animates it from 0 to
     * progressNum.
     */
    private fun refreshProgressView(progressNum: Int) {
        // Example: 47 falls in 40..49. Exactly 100 has its own gif, and any value outside 0..100
        // uses the lowest bucket's gif.
        val progressUrl: String = when (progressNum) {
            in 0..9 -> {
                "https://static.album-cdn.example/album/emoji/lessthan10percent.gif"
            }
            in 10..19 -> {
                "https://static.album-cdn.example/album/emoji/lessthan20percent.gif"
            }
            in 20..29 -> {
                "https://static.album-cdn.example/album/emoji/lessthan30percent.gif"
            }
            in 30..39 -> {
                "https://static.album-cdn.example/album/emoji/lessthan40percent.gif"
            }
            in 40..49 -> {
                "https://static.album-cdn.example/album/emoji/lessthan50percent.gif"
            }
            in 50..59 -> {
                "https://static.album-cdn.example/album/emoji/lessthan60percent.gif"
            }
            in 60..69 -> {
                "https://static.album-cdn.example/album/emoji/lessthan70percent.gif"
            }
            in 70..79 -> {
                "https://static.album-cdn.example/album/emoji/lessthan80percent.gif"
            }
            in 80..89 -> {
                "https://static.album-cdn.example/album/emoji/lessthan90percent.gif"
            }
            in 90..99 -> {
                "https://static.album-cdn.example/album/emoji/lessthan100percent.gif"
            }
            // Values above 100 fall through to else, not here.
            100 -> {
                "https://static.album-cdn.example/album/emoji/100percent.gif"
            }
            else -> {
                "https://static.album-cdn.example/album/emoji/lessthan10percent.gif"
            }
        }
        view?.findViewById<ImageView>(R.id.iv_intimacy_progress)?.let { progressView ->
            Glide.with(this).asGif().load(progressUrl).into(progressView)
        }

        context?.let {
            // Below 60 the ring and background are orange; 60 and above they are green.
            if (progressNum < 60) {
                view?.findViewById<CircleProgressBar>(R.id.intimacy_progress)
                    ?.setProgressStartColor(ContextCompat.getColor(it, R.color.color_FFDC4F))
                view?.findViewById<CircleProgressBar>(R.id.intimacy_progress)
                    ?.setProgressEndColor(ContextCompat.getColor(it, R.color.color_FF9A47))
                view?.findViewById<RelativeLayout>(R.id.rl_progress)
                    ?.setBackgroundResource(R.drawable.bg_intimacy_progress_orange)
            } else {
                view?.findViewById<CircleProgressBar>(R.id.intimacy_progress)
                    ?.setProgressStartColor(ContextCompat.getColor(it, R.color.color_50cb50))
                view?.findViewById<CircleProgressBar>(R.id.intimacy_progress)
                    ?.setProgressEndColor(ContextCompat.getColor(it, R.color.color_c2f040))
                view?.findViewById<RelativeLayout>(R.id.rl_progress)
                    ?.setBackgroundResource(R.drawable.bg_intimacy_progress_green)
            }
        }
        // A new animator is started on every call and sweeps the ring from 0 to the target over
        // one second with ease-in-out.
        val animator = ValueAnimator.ofInt(0, progressNum).setDuration(1000)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                view?.findViewById<CircleProgressBar>(R.id.intimacy_progress)
                    ?.setProgress(valueAnimator.animatedValue as Int)
            }
        })
        animator.start()
    }

    /**
     * Fills the class numbers, the progress ring, the date range and the student list. A null
     * result shows zeros and an empty list.
     */
    override fun onClazzAlbumStatistics(data: ClazzAlbumStatisticsQuery.Data?) {
        val statistics = data?.clazzAlbumStatistics()
        if (statistics != null) {
            view?.findViewById<TextView>(R.id.tv_trigger_content_count)?.text =
                statistics.albumContentsTriggerCount().toString()
            view?.findViewById<TextView>(R.id.tv_trigger_total_count)?.text =
                getString(R.string.total_count_of_category, statistics.albumContentsTotalCount())
            // The rate is scaled by 100 and truncated. For example, 0.456 shows 45, and the ring
            // below gets the same 45.
            view?.findViewById<TextView>(R.id.tv_progress)?.text =
                ((statistics.clazzAchievedTargetStudentsRate() ?: 0.0) * 100).toInt().toString()
            view?.findViewById<TextView>(R.id.tv_finish_count)?.text =
                "${(statistics.clazzAchievedTargetStudentsAmount() ?: 0)} 人"
            view?.findViewById<TextView>(R.id.tv_unfinish_count)?.text =
                "${(statistics.clazzUnderachievedTargetStudentsAmount() ?: 0)} 人"
            refreshProgressView(((statistics.clazzAchievedTargetStudentsRate() ?: 0.0) * 100).toInt())
            val startDateText = statistics.term()?.startDate()?.toNormalDateTime()
            // For the current term the end shows the "yesterday" text; for a past term it shows
            // the term's end date.
            val endDateText = if (selectTermId == (UserManager.termId?.toInt() ?: 0)) {
                getString(R.string.yesterday_end_time)
            } else {
                statistics.term()?.endDate()?.toNormalDateTime()
            }
            view?.findViewById<TextView>(R.id.tv_time)?.text = "$startDateText-$endDateText"
        } else {
            view?.findViewById<TextView>(R.id.tv_trigger_content_count)?.text = "0"
            view?.findViewById<TextView>(R.id.tv_trigger_total_count)?.text =
                getString(R.string.total_count_of_category, 0)
            view?.findViewById<TextView>(R.id.tv_progress)?.text = "0"
            view?.findViewById<TextView>(R.id.tv_finish_count)?.text = "0 人"
            view?.findViewById<TextView>(R.id.tv_unfinish_count)?.text = "0 人"
            refreshProgressView(0)
            view?.findViewById<TextView>(R.id.tv_time)?.text = ""
        }
        // Copies of the list are passed, and AnyDiffCallback compares the adapter's current items
        // with the new copy so only changed rows update.
        val adapter = clazzAdapter
        if (adapter != null && data != null) {
            val list = data.clazzAlbumStatistics()?.studentStatistics()
            if (list != null) {
                adapter.setItems(ArrayList(list), AnyDiffCallback(adapter.currentItems, ArrayList(list)))
            }
        }
        // A null result or an empty list shows the empty view instead of the RecyclerView.
        val recordNum = data?.clazzAlbumStatistics()?.studentStatistics()?.size ?: 0
        refreshListView(recordNum)
    }

    /**
     * Fills the kindergarten numbers, the date range and the class list. It follows the same null
     * handling as the class version, but has no progress ring.
     */
    override fun onKindAlbumStatistics(data: KindergartenAlbumStatisticsQuery.Data?) {
        val statistics = data?.kindergartenAlbumStatistics()
        if (statistics != null) {
            view?.findViewById<TextView>(R.id.tv_trigger_content_count)?.text =
                statistics.albumContentsTriggerCount().toString()
            view?.findViewById<TextView>(R.id.tv_trigger_total_count)?.text =
                getString(
                    R.string.total_count_of_category,
                    statistics.albumContentsTotalCount()
                )
            view?.findViewById<TextView>(R.id.tv_init_student_amount)?.text =
                (statistics.kindergartenInitedStudentsAmount() ?: 0).toString()
            view?.findViewById<TextView>(R.id.tv_qualified_student_amount)?.text =
                (statistics.kindergartenStudentsAchievedTargetAmount() ?: 0).toString()
            // Formatted with the default locale's grouping; for example, 12345 shows as "12,345"
            // in an English locale.
            view?.findViewById<TextView>(R.id.tv_kind_avg_feeds_amount)?.text = NumberFormat.getInstance()
                .format(statistics.kindergartenAvgStudentsAllFeedsAmount() ?: 0)
            view?.findViewById<TextView>(R.id.tv_student_target)?.text = getString(
                R.string.qualified_student_amount,
                (statistics.studentTarget() ?: 0).toString()
            )
            val startDateText = statistics.term()?.startDate()?.toNormalDateTime()
            val endDateText = if (selectTermId == (UserManager.termId?.toInt() ?: 0)) {
                getString(R.string.yesterday_end_time)
            } else {
                statistics.term()?.endDate()?.toNormalDateTime()
            }
            view?.findViewById<TextView>(R.id.tv_time)?.text = "$startDateText-$endDateText"
        } else {
            view?.findViewById<TextView>(R.id.tv_trigger_content_count)?.text = "0"
            view?.findViewById<TextView>(R.id.tv_trigger_total_count)?.text =
                getString(R.string.total_count_of_category, 0)
            view?.findViewById<TextView>(R.id.tv_init_student_amount)?.text = "0"
            view?.findViewById<TextView>(R.id.tv_qualified_student_amount)?.text = "0"
            view?.findViewById<TextView>(R.id.tv_kind_avg_feeds_amount)?.text = "0"
            view?.findViewById<TextView>(R.id.tv_student_target)?.text =
                getString(R.string.qualified_student_amount, "0")
            view?.findViewById<TextView>(R.id.tv_time)?.text = ""
        }

        // Same diff update as the class list, fed by per-class statistics.
        val adapter = kindAdapter
        if (adapter != null && data != null) {
            val list = data.kindergartenAlbumStatistics()?.clazzStatistics()
            if (list != null) {
                adapter.setItems(ArrayList(list), AnyDiffCallback(adapter.currentItems, ArrayList(list)))
            }
        }
        val recordNum = data?.kindergartenAlbumStatistics()?.clazzStatistics()?.size ?: 0
        refreshListView(recordNum)
    }

    /**
     * A missing class leaves the graduation area as it is. A graduated class, or a season not
     * marked to show, gets the default layout.
     */
    override fun onClazzGraduationInfo(data: ClazzGraduationInfoQuery.Data?) {
        val clazz = data?.clazz() ?: return
        if (clazz.isGraduated() || clazz.clazzGrade()?.graduationSeasonInfo()?.isShow() != true) {
            showUnGraduationView()
            return
        }
        // An open season shows the graduation layout and requests the primary-school documents.
        // Those arrive in setDocuments, which reveals the graduation card.
        if (clazz.clazzGrade()?.graduationSeasonInfo()?.isOpen() == true) {
            view?.findViewById<ConstraintLayout>(R.id.bg_graduation_view)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.bg_ungraduation_view)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_unopened)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.tv_sample_title)
                ?.text = getString(R.string.graduation_sample_album_title)
            context?.let { ctx ->
                view?.findViewById<RelativeLayout>(R.id.root_view)
                    ?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_F8F4ED))
                // If any star or fireworks view is missing, the remaining gifs are skipped through
                // return@let.
                Glide.with(ctx).asGif().load(R.drawable.single_star)
                    .into(view?.findViewById<ImageView>(R.id.iv_single_star) ?: return@let)
                Glide.with(ctx).asGif().load(R.drawable.double_star)
                    .into(view?.findViewById<ImageView>(R.id.iv_double_star) ?: return@let)
                Glide.with(ctx).asGif().load(R.drawable.fireworks)
                    .into(view?.findViewById<ImageView>(R.id.iv_gif_graduation) ?: return@let)
            }
            mPresenter.requestDocuments(DocumentEnum.TEACHER_PREPARATION_FOR_PRIMARY_SCHOOL)
        } else {
            // A shown but unopened season hides the graduation card and offers the unopened entry,
            // which links to the season page for this class and term.
            view?.findViewById<ConstraintLayout>(R.id.bg_graduation_view)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.bg_ungraduation_view)?.visibility = View.VISIBLE
            view?.findViewById<ConstraintLayout>(R.id.graduation_card_view)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.ll_unopened)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_sample_title)?.text =
                getString(R.string.sample_album_title)
            context?.let { ctx ->
                view?.findViewById<RelativeLayout>(R.id.root_view)
                    ?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_f3f3f3))
                view?.findViewById<LinearLayout>(R.id.ll_unopened)?.setClick {
                    WebActivity.start(
                        ctx,
                        Prefs.getString(DocumentEnum.TEACHER_GRADUATION_SEASON_NORMAL.toString()),
                        clazzId = clazzId ?: "",
                        termId = selectTermId
                    )
                }
            }
        }
    }

    /**
     * Resets the graduation area to the plain sample layout; used in kindergarten mode and for
     * classes without a visible season.
     */
    private fun showUnGraduationView() {
        view?.findViewById<ConstraintLayout>(R.id.bg_graduation_view)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.bg_ungraduation_view)?.visibility = View.VISIBLE
        view?.findViewById<ConstraintLayout>(R.id.graduation_card_view)?.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.ll_unopened)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tv_sample_title)
            ?.text = getString(R.string.sample_album_title)
        context?.let { ctx ->
            view?.findViewById<RelativeLayout>(R.id.root_view)
                ?.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_f3f3f3))
        }
    }

    /**
     * Routes documents by type: the tab documents fill the banner, and the graduation documents
     * fill the graduation card.
     */
    override fun setDocuments(type: DocumentEnum, documents: ArrayList<DocumentsQuery.Document>) {
        if (type == DocumentEnum.ALBUM_TAB_INFO) {
            documentList.clear()
            documentList.addAll(documents)
            albumDocumentBannerAdapter?.notifyDataSetChanged()
        } else if (type == DocumentEnum.TEACHER_PREPARATION_FOR_PRIMARY_SCHOOL) {
            view?.findViewById<ConstraintLayout>(R.id.graduation_card_view)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.ic_graduation_card_default)?.visibility = View.GONE
            // Takes the last document, in the received order, that the user has not yet opened.
            // For example, with A, B, C where C was opened, B is shown.
            val uiDocuments = documents.reversed().firstOrNull {
                !UserConfig.hadClickGraduationDocument(it.id())
            }
            if (uiDocuments != null) {
                view?.findViewById<TextView>(R.id.tv_document_name)?.text = uiDocuments.title()
                view?.findViewById<LinearLayout>(R.id.ll_graduation_document)?.setClick {
                    // Records the click so the next setDocuments shows a different document. The
                    // label shown now stays until that next call.
                    UserConfig.setClickGraduationDocument(uiDocuments.id())
                    context?.let { ctx ->
                        WebActivity.start(ctx, Prefs.getString(DocumentEnum.TEACHER_PREPARATION_FOR_PRIMARY_SCHOOL.toString()))
                    }
                }
            } else {
                // When every document has been opened, a default text links to the general
                // graduation-season page instead.
                view?.findViewById<TextView>(R.id.tv_document_name)
                    ?.text = getString(R.string.graduation_card_default_text)
                view?.findViewById<LinearLayout>(R.id.ll_graduation_document)?.setClick {
                    context?.let { ctx ->
                        WebActivity.start(
                            ctx,
                            Prefs.getString(DocumentEnum.TEACHER_GRADUATION_SEASON_NORMAL.toString()),
                            clazzId = clazzId ?: "",
                            termId = selectTermId
                        )
                    }
                }
            }
        }
    }

    /**
     * Zero rows show the empty view; any rows show the list. Both statistics callbacks end here.
     */
    private fun refreshListView(recordListSize: Int) {
        if (recordListSize == 0) {
            view?.findViewById<LinearLayout>(R.id.empty_view)?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(R.id.recyclerview)?.visibility = View.GONE
        } else {
            view?.findViewById<LinearLayout>(R.id.empty_view)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.recyclerview)?.visibility = View.VISIBLE
        }
    }

    /**
     * Kept so hideGuide and onDestroy can stop the endless guide animation.
     */
    private var thumbGuideAnimatorX: ObjectAnimator? = null
    private var thumbGuideAnimatorY: ObjectAnimator? = null

    /**
     * Runs on every resume. It does nothing once the guide has been dismissed, and nothing in
     * kindergarten mode inside AlbumActivity; that check reads UserConfig.inClazzRange, not this
     * fragment's field.
     */
    private fun showGuide() {
        if (UserConfig.hadShowSampleAlbumGuide) {
            view?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
            return
        }
        if (!UserConfig.inClazzRange && this.activity is AlbumActivity) {
            return
        }
        if (view?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility != View.VISIBLE) {
            // The guide appears after a one-second delay, and only if it is not already visible at
            // the time of posting.
            view?.findViewById<LinearLayout>(R.id.ll_guide)?.postDelayed({
                view?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.VISIBLE
                startGuideAnimator()
                val guide = AnimationUtils.loadAnimation(context, R.anim.guide_scale)
                view?.findViewById<LinearLayout>(R.id.ll_guide)?.startAnimation(guide)
            }, 1000)
        }
    }

    /**
     * Acts only while the guide is visible. It stops both animations and sets the flag that keeps
     * showGuide from showing it again.
     */
    private fun hideGuide() {
        if (view?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility == View.VISIBLE) {
            view?.findViewById<LinearLayout>(R.id.ll_guide)?.clearAnimation()
            thumbGuideAnimatorX?.cancel();thumbGuideAnimatorY?.cancel()
            UserConfig.hadShowSampleAlbumGuide = true
            view?.findViewById<LinearLayout>(R.id.ll_guide)?.visibility = View.GONE
        }
    }

    /**
     * X swings from -10 to 10 and back while Y swings the opposite way, giving a diagonal wiggle
     * that repeats until cancelled.
     */
    private fun startGuideAnimator() {
        //创建水平和垂直移动的属性动画
        thumbGuideAnimatorX = ObjectAnimator.ofFloat(
            view?.findViewById<ImageView>(R.id.iv_guide), "translationX", -10f, 10f, -10f
        )
        thumbGuideAnimatorY = ObjectAnimator.ofFloat(
            view?.findViewById<ImageView>(R.id.iv_guide), "translationY", 10f, -10f, 10f
        )
        //设置移动时间
        thumbGuideAnimatorX?.duration = 1000
        thumbGuideAnimatorY?.duration = 1000
        //设置重复次数
        thumbGuideAnimatorX?.repeatCount = ValueAnimator.INFINITE
        thumbGuideAnimatorY?.repeatCount = ValueAnimator.INFINITE
        //开启动画
        thumbGuideAnimatorX?.start()
        thumbGuideAnimatorY?.start()
    }

    /**
     * Refresh state from the presenter needs no handling here.
     */
    override fun onRefresh(refreshing: Boolean) {
        //do nothing
    }

    /**
     * Handled on the UI thread because every branch touches views. If there is no activity, the
     * event is dropped.
     */
    override fun onNewEvent(msg: Message) {
        activity?.runOnUiThread {
            when (msg.what) {
                // 学期选择结果
                Events.REFRESH_TERM_ID -> {
                    // Term results meant for other pages are ignored.
                    val fromPage = msg.data.getSerializable("fromPage") as SelectTermActivity.TermFromPage
                    if (fromPage != SelectTermActivity.TermFromPage.ALBUM) return@runOnUiThread
                    // arg2 carries the isClazz flag and arg1 the chosen term. Neither branch runs
                    // while selectTermId is 0.
                    val isClazz = msg.arg2
                    // With no class id and isClazz 1, the title comes from the message and only
                    // the reports reload.
                    if (selectTermId != 0 && clazzId.isNullOrBlank() && isClazz == 1) {
                        selectTermId = msg.arg1
                        view?.findViewById<TextView>(R.id.tv_name)?.text = "${msg.data.getString("title")}"
                        loadAlbumReports()
                    } else if (selectTermId != 0 && !clazzId.isNullOrBlank() && isClazz == 0) {
                        selectTermId = msg.arg1
                        loadAlbumReports()
                        loadAlbumConfigInfo()
                        loadAlbumGraduationInfo()
                    }
                }
                // In kindergarten mode with a selected term only the reports reload; any other
                // state rebuilds everything through initView.
                Events.REFRESH_ALBUM_TAB -> {
                    if (selectTermId != 0 && !inClazzRange) {
                        loadAlbumReports()
                    } else {
                        initView()
                    }
                }
                // Resets the term to the user's current term before rebuilding. A clazzId argument
                // still overrides the new UserManager class in initView.
                Events.SWITCH_CLAZZ -> {
                    selectTermId = UserManager.termId?.toInt() ?: 0
                    initView()
                }
            }
        }
    }

    /**
     * Graduation info is reloaded on every resume as well as in initView, so it is requested again
     * after returning from other pages.
     */
    override fun onResume() {
        super.onResume()
        showGuide()
        loadAlbumGraduationInfo()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Detaching stops further presenter callbacks; the guide animators are cancelled since they
     * repeat endlessly.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        thumbGuideAnimatorX?.cancel();thumbGuideAnimatorY?.cancel()
    }

    companion object {
        /**
         * Builds the arguments read by initView. A blank clazzId falls back to the user's class,
         * and a termId of 0 or less keeps the default term.
         */
        fun prepareArgument(showBack: Boolean, clazzId: String, termId: Int): Bundle {
            return Bundle().apply {
                putString("clazzId", clazzId)
                putInt("termId", termId)
                putBoolean("showBack", showBack)
            }
        }
    }
}
