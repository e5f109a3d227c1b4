/*
 * Shows a page where the user picks an AI writing style and taps tips into a prompt, then opens
 * the result page with the title, content, chosen style and bot id. onCreate attaches the
 * presenter, asks it for tips and styles with the current user token, and fills the title and
 * content views from the launch extras. onAiActivityTips and onAiActivityStyles receive the
 * results and build the two horizontal lists. The styles adapter exists only once styles arrive,
 * so the generate button checks that it is initialized before reading it. Two bus events close the
 * page, and onDestroy detaches the presenter.
 */
package com.obviro.teacher.publish.aiwriting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.emoji.widget.EmojiAppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.setClick

class AiWritingConfigActivity : BaseActivity(), AiWritingContract.View {

    /**
     * Created lazily on first access, which is the attachView call in onCreate.
     */
    private val mPresenter: AiWritingPresenter by lazy { AiWritingPresenter(AiWritingModel) }

    /**
     * Assigned only in onAiActivityStyles; reading it before then throws, hence the isInitialized
     * check in the generate handler.
     */
    private lateinit var mStylesAdapter: AiWritingStylesAdapter
    /**
     * Assigned only in onAiActivityTips; the tip click listener is registered at the same time, so
     * it never sees it unset.
     */
    private lateinit var mTipsAdapter: AiWritingTipsAdapter

    companion object {
        /**
         * Stores title and content under the same keys initView reads back; either may be blank.
         */
        fun start(context: Context, title: String, content: String) {
            val intent = Intent(context, AiWritingConfigActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("content", content)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_writing_config)

        mPresenter.attachView(this)
        // Falls back to an empty token when the user has none; both requests go out before the
        // views are filled.
        mPresenter.getAiActivityTips(UserManager.userToken ?: "")
        mPresenter.getAiActivityStyles(UserManager.userToken ?: "")

        initView()
        initLisener()
    }

    private fun initView() {
        val title = intent.getStringExtra("title")
        val content = intent.getStringExtra("content")

        // A missing or blank title hides the title view instead of showing empty text.
        if (!title.isNullOrBlank()) {
            findViewById<TextView>(R.id.tv_title).text = title
            findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        }

        if (!content.isNullOrBlank()) {
            findViewById<EmojiAppCompatEditText>(R.id.et_content).setText(content)
        }
    }

    private fun initLisener() {
        findViewById<SquareImageView>(R.id.finish_page).setClick {
            finish()
        }

        findViewById<LinearLayout>(R.id.ll_ai_generate).setClick {
            // Both values are trimmed, and generation is refused only when both are empty, so a
            // title alone or content alone is enough.
            val aiTitle = findViewById<TextView>(R.id.tv_title).text.toString().trim()
            val aiContent = findViewById<EmojiAppCompatEditText>(R.id.et_content).text.toString().trim()
            if (TextUtils.isEmpty(aiTitle) && TextUtils.isEmpty(aiContent)) {
                ToastUtils.toast(getString(R.string.ai_write_empty_toast))
            } else {
                val currentItem = if (!::mStylesAdapter.isInitialized) null else mStylesAdapter.currentItems.firstOrNull {
                    it.isChecked
                }
                // toString on a null gives the text "null", so with no styles loaded or none
                // checked both writeStyle and botId become "null".
                val writeStyle = currentItem?.name.toString()
                val botId = currentItem?.bot_id.toString()
                AiWritingResultActivity.start(this, writeStyle, aiTitle, aiContent, botId)
            }
        }
    }

    override fun onAiActivityTips(tips: ArrayList<String>) {
        // A new adapter is built on each call, and old below is read from this fresh adapter
        // rather than from any earlier list.
        mTipsAdapter = AiWritingTipsAdapter(this)
        findViewById<RecyclerView>(R.id.rv_tips).adapter = mTipsAdapter
        findViewById<RecyclerView>(R.id.rv_tips).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Every tip starts unselected.
        val list = tips.mapTo(ArrayList()) {
            AiWritingTipsBean(it, false)
        }
        val old = mTipsAdapter.currentItems
        mTipsAdapter.setItems(list, AnyDiffCallback(old, list))
        mTipsAdapter.setOnItemClickListener(object : AiWritingTipsAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Appends the tapped tip plus a full-width comma to the content, so tapping the
                // same tip twice adds it twice.
                findViewById<EmojiAppCompatEditText>(R.id.et_content).append("${mTipsAdapter.currentItems[position].name}，")
            }
        })
    }

    override fun onAiActivityStyles(styles: ArrayList<AiWritingStylesBean>) {
        mStylesAdapter = AiWritingStylesAdapter(this)
        findViewById<RecyclerView>(R.id.rv_styles).adapter = mStylesAdapter
        findViewById<RecyclerView>(R.id.rv_styles).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Checks only the first style flagged default; if none is flagged, nothing is checked
        // until the user taps a style.
        styles.firstOrNull() {
            it.default
        }?.isChecked = true
        val old = mStylesAdapter.currentItems
        mStylesAdapter.setItems(styles, AnyDiffCallback(old, styles))
        mStylesAdapter.setOnItemClickListener(object : AiWritingStylesAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Keeps a single selection: tapping index 2 in a list of four checks 2 and
                // unchecks 0, 1 and 3.
                mStylesAdapter.currentItems.forEachIndexed { index, item ->
                    item.isChecked = position == index
                }
                // A full refresh is used because the old and new checked rows both change.
                mStylesAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        // Both events close this page
        when (msg.what) {
            Events.PUBLISH_SELECT_INSPIRATION_DETAIL -> {
                finish()
            }
            Events.SELECTE_AI_CHAT -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed page.
        mPresenter.detachView()
    }

    override fun onRefresh(refresh: Boolean) {
    }

    override fun onLoadMore(loadMore: Boolean) {
    }

    override fun onLoadFinish(result: ListResult) {
    }

    override fun setData(data: ArrayList<InspirationSearchQuery.Edge>, hasMore: Boolean) {
    }

    override fun addItemsOnFoot(data: ArrayList<InspirationSearchQuery.Edge>, hasMore: Boolean) {
    }

}
