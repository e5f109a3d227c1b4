/*
 * Shows an AI writing answer for a style, title and prompt taken from intent extras, then lists
 * related inspiration examples. onCreate attaches the presenter, requests the search key library,
 * sets up the views and starts a streamed chat whose chunks build up in fullAnswer. When the chat
 * completes, the feedback and "use result" controls appear, and getMatchKey picks a library key
 * found in the title or prompt to drive paged search requests; results return through setData and
 * addItemsOnFoot. mChatId, stored when the chat is created, goes into every feedback post and into
 * the selection event.
 */
package com.obviro.teacher.publish.aiwriting

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.util.Log
import android.view.View
import android.view.ViewStub

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.coze.CozeListener
import com.obviro.teacher.components.coze.CozeSSEManager
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.home.book.search.SearchResultAdapter
import com.obviro.teacher.home.inspiration.InspirationDetailActivity

import kotlinx.android.synthetic.main.activity_ai_writing_result.*

import okhttp3.MediaType
import okhttp3.RequestBody

class AiWritingResultActivity : BaseActivity(), AiWritingContract.View {

    private val mPresenter by lazy {
        AiWritingPresenter(AiWritingModel)
    }

    private var styleName: String = ""
    private var title: String = ""
    private var prompt: String = ""
    private var botId: String = ""
    /**
     * Collects every onContent chunk for the current request and is cleared when a fetch starts;
     * its text is what "use result" publishes.
     */
    private val fullAnswer = StringBuilder()
    private val cozeManager = CozeSSEManager()

    /**
     * Passed both to the key library request and to every search request.
     */
    private var types = listOf(InspirationTypeEnum.ACTIVITY)
    /**
     * Stays null until the presenter calls setSearchKeyLibrary; if it is still null when the chat
     * completes, no key can match.
     */
    private var recommendSearchKeys: List<String>? = null
    private var searchKey: String? = null
    private var mAdapter: SearchResultAdapter? = null
    private var mStubNoData: View? = null

    override fun onRefresh(refreshing: Boolean) {
    }

    /**
     * Only stops the footer's loading state; the next page is requested through loadData(false).
     */
    override fun onLoadMore(loading: Boolean) {
        refresh_layout?.finishLoadMore()
    }

    override fun setSearchKeyLibrary(keys: List<String>) {
        recommendSearchKeys = keys
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_writing_result)
        mPresenter.attachView(this)
        // Requested before the chat starts so the library can arrive while the answer streams; it
        // is read only in getMatchKey.
        mPresenter.requestSearchKeyLibrary(types)
        initView()
        initExampleView()
        initListener()
        // Must run after initView, because botId, styleName, title and prompt are read from the
        // intent there.
        fetchAIGenerateResult()
    }

    private fun initView() {
        // These keys match the companion's EXTRA_ constants; a missing extra becomes an empty
        // string.
        styleName = intent.getStringExtra("extra_style_name") ?: ""
        title = intent.getStringExtra("extra_title") ?: ""
        prompt = intent.getStringExtra("extra_prompt") ?: ""
        botId = intent.getStringExtra("extra_bot_id") ?: ""
        tv_style_tag.text = styleName
        // Posted so it runs after layout, when tv_style_tag.width has been measured; before layout
        // the width would be 0 and there would be no indent.
        tv_prompt.post {
            // Collapses each run of whitespace into one space, so "a\n\n b" becomes "a b".
            val fullPrompt = getFullPrompt().replace("[\\s\\n]+".toRegex(), " ").trim()
            // indent the first line so the prompt text starts after the style tag
            val gap = (tv_style_tag.width + 8 * resources.displayMetrics.density).toInt()
            // Standard(gap, 0) indents only the first line; later lines start at 0. For example, a
            // 120 px tag at density 2.0 gives a gap of 120 + 16 = 136 px.
            val spanText = SpannableString(fullPrompt).apply {
                setSpan(
                    LeadingMarginSpan.Standard(gap, 0),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tv_prompt.text = spanText
        }

        tv_result.text = ""
    }

    /**
     * With title "Spring" and prompt "trip" this returns "Spring，trip", joined by a full-width
     * comma; if only one is set, that one is returned alone, and if neither is set the result is
     * empty.
     */
    private fun getFullPrompt(): String {
        return when {
            title.isNotEmpty() && prompt.isNotEmpty() -> "$title，$prompt"
            title.isNotEmpty() -> title
            else -> prompt
        }
    }

    private fun initListener() {
        finish_page.setClick { finish() }
        ll_regenerate.setClick {
            finish()
        }
        ll_use_result.setClick {
            // This button becomes visible only in onChatCompleted, so the stream has finished
            // before the post is made.
            val data = Gson().toJson(AiChatFeedbakBody(mChatId, "select"))
            val body = RequestBody.create(MediaType.parse("application/json"), data)
            mPresenter.postChatFeedback(UserManager.userToken ?: "", "select", body)

            // hand the chosen result over to the listening page
            val message = Message.obtain(null, Events.SELECTE_AI_CHAT)
            // The event carries the accumulated chunks in fullAnswer, not the text passed to
            // onAnswerCompleted.
            message.data.putString("chatId", mChatId)
            message.data.putString("content", fullAnswer.toString())
            EventManager.publishEvent(message)
            finish()
        }
        // Like and dislike exclude each other: switching one on clears the other's flag and tint.
        // Switching one off only removes its tint and posts nothing.
        ll_like.setOnClickListener {
            isLike = !isLike
            if (isLike) {
                val data = Gson().toJson(AiChatFeedbakBody(mChatId, "like"))
                val body = RequestBody.create(MediaType.parse("application/json"), data)
                mPresenter.postChatFeedback(UserManager.userToken ?: "", "like", body)

                iv_like.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_ff8f02))
                iv_dislike.imageTintList = null
                isDisLike = false
            } else {
                iv_like.imageTintList = null
            }
        }
        ll_dislike.setOnClickListener {
            isDisLike = !isDisLike
            if (isDisLike) {
                val data = Gson().toJson(AiChatFeedbakBody(mChatId, "dislike"))
                val body = RequestBody.create(MediaType.parse("application/json"), data)
                mPresenter.postChatFeedback(UserManager.userToken ?: "", "dislike", body)

                iv_dislike.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_ff8f02))
                iv_like.imageTintList = null
                isLike = false

            } else {
                iv_dislike.imageTintList = null
            }
        }

        // Pull to refresh reloads from the first page, and load more continues from the cursor of
        // the last loaded item.
        refresh_layout?.setOnRefreshListener {
            loadData(true)
        }
        refresh_layout?.setOnLoadMoreListener {
            loadData(false)
        }
    }

    private var isLike = false
    private var isDisLike = false
    private var mChatId = ""
    /**
     * Only tints the matching icon; isLike and isDisLike are left unchanged.
     */
    override fun onFeedback(feedback: String) {
        if (feedback == "like") {
            iv_like.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_ff8f02))
        } else if (feedback == "dislike") {
            iv_dislike.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_ff8f02))
        }
    }

    private fun fetchAIGenerateResult() {
        // Resets the text and hides the result controls and examples until the new answer
        // completes.
        fullAnswer.clear()
        tv_result.text = fullAnswer
        ll_loading.isVisible = true
        ll_feedback.isVisible = false
        ll_use_result.isVisible = false
        ll_example.isVisible = false

        cozeManager.chat(botId, styleName, getFullPrompt(), object : CozeListener {
            // Errors reuse the loading panel to show the message.
            override fun onError(code: Int, msg: String) {
                Log.d("Coze", "onError = ${msg}")
                tv_loading.text = "error：$msg"
                ll_loading.isVisible = true
            }

            override fun onChatCreated(chatId: String, conversationId: String) {
                Log.d("Coze", "chatId=${chatId}")

                mChatId = chatId
            }

            override fun onChatInProgress() {
            }

            override fun onChatCompleted() {
                Log.d("Coze", "onChatCompleted")
                ll_feedback.isVisible = true
                ll_use_result.isVisible = true

                getMatchKey()
            }

            override fun onAnswerCompleted(content: String) {
                Log.d("Coze", "onAnswerCompleted =${content}")
                // Replaces the shown text with the complete answer, while fullAnswer keeps the
                // appended chunks.
                tv_result.text = content
            }

            override fun onContent(content: String) {
                Log.d("Coze", "content=${content}")
                fullAnswer.append(content)
                tv_result.text = fullAnswer
                // The loading panel hides as soon as the first chunk arrives.
                ll_loading.isVisible = false
            }
        })
    }

    private fun initExampleView() {
        list_view?.layoutManager = LinearLayoutManager(this)
        // A tapped item opens its detail page by node id; items with no node or id do nothing.
        list_view?.adapter = SearchResultAdapter(this, true) { infoEdge ->
            infoEdge.node()?.id()?.let {
                InspirationDetailActivity.start(it, this@AiWritingResultActivity, UserManager.clazzId, enterType = "searchPage")
            }
        }.also { mAdapter = it }
    }

    private fun getMatchKey() {
        ll_example.isVisible = true
        // The title is searched before the prompt, and the first library key, in library order,
        // contained in the text wins. With keys ["spring","garden"] and title "garden in spring",
        // the result is "spring".
        searchKey = findMatchKey(title) ?: findMatchKey(prompt)
        searchKey?.let {
            loadData(true)
        } ?: onLoadFinish(ListResult.NO_DATA)
    }

    private fun findMatchKey(title: String) = recommendSearchKeys?.find { title.contains(it) }

    private fun loadData(reload: Boolean) {
        // This guard also ensures the two searchKey!! uses below cannot throw.
        if (searchKey.isNullOrBlank()) {
            return
        }
        mAdapter?.setSearchKey(searchKey!!)
        // A reload sends a null cursor to get the first page; otherwise the last item's cursor is
        // used, which is also null when the list is empty.
        val lastCursor: String? = if (reload) {
            null
        } else {
            mAdapter?.currentItems?.lastOrNull()?.cursor()
        }
        mPresenter.requestSearchResult(searchKey!!, types, lastCursor)
    }

    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                mStubNoData?.visibility = View.GONE
                refresh_layout?.visibility = View.VISIBLE
            }
            ListResult.NO_DATA, ListResult.NO_INTERNET -> {
                // A ViewStub can be inflated only once, so the inflated view is cached and reused
                // on later calls.
                if (mStubNoData == null) {
                    mStubNoData = findViewById<ViewStub>(R.id.stub_search_no_data)?.inflate()
                }
                mStubNoData?.visibility = View.VISIBLE
                refresh_layout?.visibility = View.GONE
            }

            else -> {}
        }
    }

    override fun setData(data: ArrayList<InspirationSearchQuery.Edge>, hasMore: Boolean) {
        // The diff compares the current items against the new list, so only changed rows update.
        mAdapter?.let { it.setItems(data, SearchResultAdapter.DiffCallback(it.currentItems, data)) }
        list_view?.smoothScrollToPosition(0)
        refresh_layout?.finishRefresh()
        (refresh_layout?.refreshFooter as? LoadMoreFooter)?.setHasMore(hasMore)
    }

    override fun addItemsOnFoot(
        data: ArrayList<InspirationSearchQuery.Edge>,
        hasMore: Boolean
    ) {
        // Appends the next page below the existing items, unlike setData, which replaces them.
        mAdapter?.addItemsOnFeet(data)
        refresh_layout?.finishLoadMore()
        (refresh_layout?.refreshFooter as? LoadMoreFooter)?.setHasMore(hasMore)
    }

    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        when (msg.what) {
            // Closes this page when an inspiration detail is selected elsewhere.
            Events.PUBLISH_SELECT_INSPIRATION_DETAIL -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        // Ends the streaming chat started in fetchAIGenerateResult.
        cozeManager.cancel()
    }

    companion object {
        private const val EXTRA_STYLE_NAME = "extra_style_name"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_PROMPT = "extra_prompt"
        private const val EXTRA_BOT_ID = "extra_bot_id"

        /**
         * Each argument is stored under the matching key that initView reads back.
         */
        fun start(context: Context, styleName: String, title: String, prompt: String, botId: String) {
            val intent = Intent(context, AiWritingResultActivity::class.java).apply {
                putExtra(EXTRA_STYLE_NAME, styleName)
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_PROMPT, prompt)
                putExtra(EXTRA_BOT_ID, botId)
            }
            context.startActivity(intent)
        }
    }
}
