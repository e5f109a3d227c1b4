/*
 * Shows a two-pane assistant screen: a left list of categories with their tags and a right list of
 * articles, kept in step with each other. onCreate attaches the presenter and asks for documents
 * and categories. onAssistantsCategory flattens the categories into one row list, with an extra
 * popular entry whose categoryId is -2, then selects the first tag and loads its first page.
 * onAssistantsArticles marks where each tag starts and fills or extends the article list, storing
 * the next page. Tapping a tag reloads the articles; scrolling the articles moves a sticky header
 * and re-selects the matching tag. loadCategoryId, loadTagId, nextPage, mFirstVisiblePosition and
 * mLastTagName carry this state between the calls.
 */
package com.obviro.teacher.home.book.assistant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.obviro.library.SquareImageView
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.library.web.WebConfig
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.assistant.AssistantArticlesData
import com.obviro.teacher.components.data.assistant.AssistantArticlesResult
import com.obviro.teacher.components.data.assistant.AssistantCategoriesResult
import com.obviro.teacher.components.data.assistant.AssistantCategoryData
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.setClick
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AssistantActivity : BaseActivity(), AssistantContract.View {
    /**
     * Set by initStickyView; until then it is null and the header text updates in setSelectTag and
     * the scroll listener are skipped by their safe calls.
     */
    private var headerGroupName: TextView? = null
    private val presenter: AssistantPresenter by lazy { AssistantPresenter(AssistantModel) }
    /**
     * Read once when the activity is constructed; if UserManager has no grade level, -1 is sent in
     * both the category and the article requests.
     */
    private val gradeLevel = UserManager.gradeLevel ?: -1

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AssistantActivity::class.java))
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, AssistantActivity::class.java)
        }
    }

    /**
     * The order matters: the view is attached before any request, and both adapters exist before
     * loadAssistantsCategory, because refreshAssistantsCategory and onAssistantsArticles do
     * nothing while their adapter is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assistant)
        presenter.attachView(this)
        // The answer arrives in setDocuments, which shows the assistant card only when a document
        // with a URL comes back.
        presenter.getDocuments(DocumentEnum.AI_ASSISTANT)
        initPrimaryView()
        initSecondView()
        loadAssistantsCategory()
        initListener()
        // The sticky header is inflated last, so headerGroupName is still null while the earlier
        // steps run.
        initStickyView()
    }

    private fun initListener() {
        (findViewById<View>(R.id.finish_page) as SquareImageView?)?.setClick {
            finish()
        }

        // 下拉刷新
        val loadLayout: SmartRefreshLayout? = findViewById(R.id.refresh_layout)
        // Pull-to-refresh steps back to the tag above the selected row. With rows [Popular,
        // GroupA, A1, A2] and A2 selected at index 3, subList(0, 3) ends in A1, which is selected
        // and reloaded; if no tag row lies above the selection, only the spinner is stopped.
        loadLayout?.setOnRefreshListener {
            primaryAdapter?. currentItems?.forEachIndexed { index, data ->
                if (data.isSelect && index > 0) {
                    primaryAdapter?. currentItems?.subList(0, index)?.lastOrNull { !it.isGroup }?.let {
                        setSelectTag(it, true)
                        loadArticles(true)
                    } ?: run {
                        loadLayout.finishRefresh()
                    }
                    // Leaves after the first selected row, so one pull moves back by exactly one
                    // tag.
                    return@setOnRefreshListener
                }
            }
        }
    }

    override fun onRefresh(refreshing: Boolean) {}

    override fun setDocuments(documents: ArrayList<DocumentsQuery.Document>) {
        // Only the first document's URL is used; without one the card keeps its layout visibility
        // and no GIF is loaded.
        documents.firstOrNull()?.url()?.let { url ->
            findViewById<CardView>(R.id.cv_ai_assistant)?.visibility = View.VISIBLE
            Glide.with(this)
                .asGif()
                .load(R.drawable.ai_assistant)
                .into(findViewById<ImageView>(R.id.iv_ai_assistant))
            findViewById<ImageView>(R.id.iv_ai_assistant)?.setClick {
                WebActivity.start(this, url)
            }
        }
    }

    /**
     * checkNotNull throws if there is no user id; kind and class ids fall back to -1. The result
     * comes back through onAssistantsCategory.
     */
    private fun loadAssistantsCategory() {
        presenter.getAssistantsCategory(
            checkNotNull(UserManager.userId),
            UserManager.kindId?.toInt() ?: -1,
            gradeLevel,
            UserManager.clazzId?.toInt() ?: -1,
        )
    }

    /**
     * Page to request next: set to 1 on a refresh and then to the server's nextPage; while it is
     * null, loadArticles sends nothing.
     */
    private var nextPage: Int? = null
    /**
     * A value of -2 selects the popular list, which is served from popularArticles instead of the
     * network.
     */
    private var loadCategoryId : Int = 0
    private var loadTagId : Int = 0
    private fun loadArticles(isRefresh: Boolean) {
        // A refresh empties the article list first, so onAssistantsArticles starts tag headings
        // from scratch.
        if (isRefresh) {
            nextPage = 1
            secondAdapter?.currentItems?.clear()
            secondAdapter?.notifyDataSetChanged()
        }
        // Refreshing the popular entry shows the cached popularArticles at once. A preload at its
        // end instead switches to the first real tag row and requests its page 1, so scrolling
        // runs on from the popular articles into the first category.
        if (loadCategoryId == -2) { // 热门推荐
            if (isRefresh) {
                secondAdapter?.let {
                    // Reset so the scroll listener sees the next first visible position as a
                    // change and updates the header.
                    mFirstVisiblePosition = 0
                    // Copies are passed so the adapter never holds popularArticles itself; clicks
                    // update the cached copy separately.
                    it.setItems(ArrayList(popularArticles!!), AnyDiffCallback(it.currentItems, ArrayList(popularArticles!!)))
                    findViewById<FrameLayout>(R.id.header_container)?.visibility = View.VISIBLE
                }
                findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
                return
            }
            nextPage = 1
            loadCategoryId = primaryAdapter?. currentItems?.first {
                it.categoryId != -2 && !it.isGroup
            }?.categoryId ?: 0
            loadTagId = primaryAdapter?. currentItems?.first {
                it.categoryId != -2 && !it.isGroup
            }?.tagId ?: 0
        }
        // Each request asks for 20 articles; isRefresh is passed through so the result either
        // replaces or extends the list.
        nextPage?.let {
            presenter.requestAssistantsArticles(
                checkNotNull(UserManager.userId),
                UserManager.kindId?.toInt() ?: -1,
                gradeLevel,
                UserManager.clazzId?.toInt() ?: -1,
                loadCategoryId,
                loadTagId,
                it,
                20,
                isRefresh
            )
        }
    }

    // 一二级联动
    private var primaryLayoutManager: LinearLayoutManager? = null
    private var primaryAdapter: LinkagePrimaryAdapter? = null
    private var secondAdapter: LinkageSecondAdapter? = null
    /**
     * First visible article position from the last scroll event; compared with the new one to tell
     * the scroll direction.
     */
    private var mFirstVisiblePosition = 0
    /**
     * Tag name currently in the sticky header; blank until the first scroll change.
     */
    private var mLastTagName = ""
    /**
     * Measured height of the sticky header; stays 0 until the first scroll state change.
     */
    private var stickyHeight = 0
    /**
     * Tag id of the first tag row; pull-to-refresh is turned off while it is selected because
     * there is no tag above to step back to.
     */
    private var firstTagId : Int? = null

    /**
     * 一级标题适配器配置
     */
    private fun initPrimaryView() {
        primaryAdapter = LinkagePrimaryAdapter(this)
        primaryLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView?>(R.id.rv_primary)!!.run {
            layoutManager = primaryLayoutManager
            adapter = primaryAdapter
        }
        primaryAdapter?.setItemClickListener(object : LinkagePrimaryAdapter.ItemClickListener {
            // A tap selects the row, or the first tag of a group row, and reloads page 1 for it.
            override fun click(item: AssistantCategoryData, position: Int) {
                setSelectTag(item, true)
                loadArticles(true)
            }
        })
    }

    /**
     * isPerform true also changes what loadArticles requests and the refresh switch; the scroll
     * listener passes false so it only moves the highlight and header.
     */
    private fun setSelectTag(item: AssistantCategoryData, isPerform : Boolean) {
        primaryAdapter?.let { adapter ->
            var targetItem : AssistantCategoryData? = item
            // A group row stands for its first tag.
            if (item.isGroup) {
                val currentIndex = adapter.currentItems.indexOf(item)
                // The search runs to the end of the list, so a group without tags resolves to the
                // next tag row; if none follows, targetItem is null and nothing changes.
                targetItem = adapter.currentItems.subList(currentIndex, adapter.itemCount).firstOrNull { !it.isGroup }
            }
            targetItem?.let {targetItem ->
                adapter.currentItems.forEach {
                    it.isSelect = false
                    it.isPreSelect = false
                    it.isNextSelect = false
                }
                val index = adapter.currentItems.indexOf(targetItem)
                // The rows just above and below the selection are flagged; the first row gets no
                // pre flag and the last no next flag.
                if (index > 0) adapter.currentItems[index - 1].isPreSelect = true
                if (index < adapter.currentItems.size - 1) adapter.currentItems[index + 1].isNextSelect = true
                targetItem.isSelect = true
                if (isPerform) {
                    loadCategoryId = targetItem.categoryId
                    loadTagId = targetItem.tagId
                    // Refresh is enabled on every tag except the first; when firstTagId is still
                    // null it is enabled.
                    firstTagId?.let { firstTagId ->
                        if (targetItem.tagId != firstTagId) {
                            findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setEnableRefresh(true)
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setEnableRefresh(false)
                        }
                    } ?: run {
                        findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.setEnableRefresh(true)
                    }
                }
                headerGroupName?.text = targetItem.title
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 二级内容适配器配置
     */
    private fun initSecondView() {
        secondAdapter = LinkageSecondAdapter(this)
        val secondaryLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView?>(R.id.rv_secondary)!!.run {
            layoutManager = secondaryLayoutManager
            adapter = secondAdapter
        }
        secondAdapter?.let { adapter ->
            adapter.preloadItemCount = 10
            adapter.onPreload = {
                loadArticles(false)
            }
            adapter.setItemClickListener(object : LinkageSecondAdapter.ItemClickListener {
                override fun click(item: AssistantArticlesData, position: Int) {
                    // id, link and title go into the page as a JSON string in webConfig.extra.
                    val params = HashMap<String, Any?>()
                    params["id"] = item.id
                    params["url"] = item.link
                    params["title"] = item.title
                    val webConfig = WebConfig()
                    webConfig.trackType = "teacherAssistantDetail"
                    webConfig.enterPath = "teacherAssistant"
                    webConfig.extra = Gson().toJson(params)
                    AssistantWebActivity.start(this@AssistantActivity, item.link, webConfig, item.isFavorite, item.resource)
                    // Read state is also set on the cached popular article, because a later
                    // refresh of the popular entry copies from popularArticles and would otherwise
                    // show it unread.
                    if (item.isRead.not()) {
                        item.isRead = true
                        popularArticles?.run {
                            firstOrNull {
                                it.id == item.id
                            }?.isRead = true
                        }
                        adapter.notifyItemChanged(position)
                    }
                }
            })
        }
        (findViewById<View>(R.id.rv_secondary) as RecyclerView?)?.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Moves the sticky header and keeps the left selection in step with the topmost
            // visible article.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisiblePosition = secondaryLayoutManager.findFirstVisibleItemPosition()
                val firstCompletelyVisibleItemPosition = secondaryLayoutManager.findFirstCompletelyVisibleItemPosition()
                val isEmpty = secondAdapter?.currentItems?.size == 0
                val firstCompletelyVisibleData = secondAdapter?.currentItems?.getOrNull(firstCompletelyVisibleItemPosition)
                if ((isEmpty.not())) {
                    // When a new tag heading reaches the sticky header, the header is pushed up by
                    // the overlap: with stickyHeight 48 and the heading's top at 30, y becomes
                    // -18. In every other case y goes back to 0.
                    if (firstCompletelyVisibleItemPosition > 0 && firstCompletelyVisibleData?.isFirstTag == true) {
                        val firstCompletelyVisibleView = secondaryLayoutManager.findViewByPosition(firstCompletelyVisibleItemPosition)
                        if (firstCompletelyVisibleView != null && firstCompletelyVisibleView.top <= stickyHeight) {
                            findViewById<FrameLayout>(R.id.header_container)?.y =
                                (firstCompletelyVisibleView.top - stickyHeight).toFloat()
                        }
                    } else {
                        findViewById<FrameLayout>(R.id.header_container)?.y = 0f
                    }

                    // 当前显示在屏幕参数内的第一项
                    var cur = -1
                    // Acts only when the first visible position changes; moving further down the
                    // list also resets the header to 0.
                    if (mFirstVisiblePosition != firstVisiblePosition && firstVisiblePosition >= 0) {
                        if (mFirstVisiblePosition < firstVisiblePosition) {
                            // 向上滑动
                            findViewById<FrameLayout>(R.id.header_container)?.y = 0f
                        }
                        mFirstVisiblePosition = firstVisiblePosition
                        cur = mFirstVisiblePosition
                    }

                    if (cur >= 0) {
                        // The tag name of the first visible article decides the header text; a
                        // change of name selects the matching left row without reloading and
                        // scrolls the left list to it.
                        val curName = secondAdapter?.currentItems?.get(cur)?.assistantTag?.name.orEmpty()
                        if (mLastTagName.isBlank() || mLastTagName != curName) {
                            mLastTagName = curName
                            headerGroupName?.text = mLastTagName
                            primaryAdapter?.currentItems?.forEachIndexed { index, item ->
                                if (item.title == mLastTagName && item.isSelect.not()) {
                                    setSelectTag(item, false)
                                    findViewById<RecyclerView?>(R.id.rv_primary)?.smoothScrollToPosition(index)
                                }
                            }
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The header's height is known only after layout, so it is measured here and
                // reused by onScrolled.
                stickyHeight = findViewById<FrameLayout>(R.id.header_container)?.measuredHeight ?: 0
            }
        })
    }

    private fun initStickyView() {
        // Inflated with the container as parent for its layout params but not attached, then added
        // by hand below.
        val headerView = LayoutInflater.from(this).inflate(
            R.layout.assistant_header_sticky,
            findViewById<FrameLayout>(R.id.header_container),
            false
        )
        headerGroupName = headerView?.findViewById(com.bridelin.teacher.R.id.tv_group_name)
        findViewById<FrameLayout>(R.id.header_container).addView(headerView)
    }

    // 热门推荐文章
    var popularArticles: ArrayList<AssistantArticlesData>? = null
    /**
     * With popular articles and categories A{a1, a2} and B{b1}, the rows become [Popular, A, a1,
     * a2, B, b1]; a2 and b1 get isLastTag. The Popular row uses categoryId -2 and tagId 0.
     */
    override fun onAssistantsCategory(result: AssistantCategoriesResult) {
        val categoryList = arrayListOf<AssistantCategoryData>() 
        if (result.assistantArticles.isNotEmpty()) {
            // 热门推荐
            categoryList.add(
                AssistantCategoryData(
                    getString(R.string.popular_reconmand),
                    -2,
                    0
                )
            )
            popularArticles = ArrayList(result.assistantArticles)
            // The first popular article opens a heading, and every popular article takes the
            // popular title as its tag name, so scrolling through them resolves to the Popular
            // row.
            popularArticles?.firstOrNull()?.isFirstTag = true
            popularArticles?.forEach {
                it.assistantTag.name = getString(R.string.popular_reconmand)
            }
        }
        result.assistantCategories.forEach { essayCategory ->
            categoryList.add(
                AssistantCategoryData(
                    essayCategory.name,
                    essayCategory.id,
                    0,
                    true
                )
            )
            val assistantTags = essayCategory.assistantTags
            assistantTags.forEachIndexed { index, essayTag ->
                val isLast = index == assistantTags.size - 1
                categoryList.add(
                    AssistantCategoryData(
                        essayTag.name,
                        essayCategory.id,
                        essayTag.id,
                        isLastTag = isLast
                    )
                )
            }
        }
        refreshAssistantsCategory(categoryList)
    }

    /**
     * An empty list leaves the old rows in place, selects nothing and requests no articles.
     */
    private fun refreshAssistantsCategory(categoryList: ArrayList<AssistantCategoryData>) {
        primaryAdapter?.let {
            if (categoryList.size > 0) {
                it.setItems(
                    categoryList,
                    LinkagePrimaryAdapter.DiffCallback(it.currentItems, categoryList)
                )
            }
            // The first tag row becomes the selection, its tag id is kept in firstTagId, and its
            // page 1 is requested.
            categoryList.firstOrNull {!it.isGroup }?.let {
                firstTagId = it.tagId
                setSelectTag(it, true)
                loadArticles(true)
            }
        }
    }

    override fun onAssistantsArticles(result: AssistantArticlesResult, isRefresh: Boolean) {
        // Stops the pull-to-refresh spinner whether the page replaces or extends the list.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
        secondAdapter?.let { adapter ->
            for (item in result.assistantArticles) {
                item.isRead = true
            }
            val secondaryArticles = result.assistantArticles
            // Starting from the last row already shown keeps a page that continues the same tag
            // from opening a second heading: with last tag X and new rows X, X, Y, isFirstTag
            // becomes false, false, true.
            var frontGroupName: String? = adapter.currentItems?.lastOrNull()?.assistantTag?.name

            for (item in secondaryArticles) {
                if (item.assistantTag.name != frontGroupName) {
                    frontGroupName = item.assistantTag.name
                    item.isFirstTag = true
                } else {
                    item.isFirstTag = false
                }
            }
            // A refresh replaces the list and restarts scroll tracking; any other page is
            // appended.
            if (isRefresh) {
                mFirstVisiblePosition = 0
                adapter.setItems(
                    ArrayList(secondaryArticles),
                    AnyDiffCallback(
                        adapter.currentItems,
                        ArrayList(secondaryArticles)
                    )
                )
            } else {
                adapter.addItemsOnFeet(
                    ArrayList(secondaryArticles)
                )
            }
            findViewById<FrameLayout>(R.id.header_container)?.visibility = View.VISIBLE
        }
        // The server's next page drives loadArticles; null stops further loading.
        nextPage = result.pagination.nextPage
    }

    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        when(msg.what) {
            // Any of these publish-finished events closes this screen.
            Events.PUBLISH_ACTIVITY_FINISH, Events.PUBLISH_HOMEWORK_FINISH, Events.PUBLISH_HOMELAND_FINISH, Events.PUBLISH_HABIT_CLOCK_FINISH -> {
                finish()
            }
            Events.REFRESH_ASSISTANT_FAVORITES -> {
                // Marks the article whose id equals arg1 as a favourite in the current list.
                secondAdapter?.currentItems?.firstOrNull { it.id.toInt() == msg.arg1 }?.isFavorite = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached from the presenter when the activity is destroyed.
        presenter.detachView()
    }

    override fun onAssistantFavorites(result: Boolean) {

    }

}
