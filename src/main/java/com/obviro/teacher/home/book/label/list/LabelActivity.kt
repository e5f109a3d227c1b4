/*
 * Shows the labels for the current kind and opens a label's detail page when its row is tapped.
 * onCreate attaches the presenter, requests labels for UserManager.kindId, then sets up the
 * RecyclerView and its adapter, the close button and the tips toggle. onLabels sets the tips
 * visibility from the login role, records whether any label is selected and passes the list to the
 * adapter with a diff callback. A REFRESH_LABEL_STATUS event repeats the request.
 */
package com.obviro.teacher.home.book.label.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.obviro.library.api.LabelDetailQuery
import com.obviro.library.api.LabelQuery
import com.obviro.library.api.UpdateSelectedLabelMutation
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.label.LabelContract
import com.obviro.teacher.home.book.label.LabelModel
import com.obviro.teacher.home.book.label.LabelPresenter
import com.obviro.teacher.home.book.label.detail.LabelDetailActivity

import kotlinx.android.synthetic.main.activity_label.*

class LabelActivity : BaseActivity(), LabelContract.IView {
    // True when the latest onLabels result has at least one selected label; it is passed to
    // LabelDetailActivity on every row tap.
    private var hasSelected = false
    private val presenter: LabelPresenter by lazy { LabelPresenter(LabelModel) }
    private lateinit var adapter: LabelAdapter

    companion object {
        fun start(context: Context?) {
            val intent = Intent(context, LabelActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label)
        // The view is attached before initData issues the request; detachView in onDestroy undoes
        // this.
        presenter.attachView(this)
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        // Shows the spinner before each request; checkNotNull throws IllegalStateException when
        // UserManager.kindId is null.
        onRefresh(true)
        presenter.requestLabels(checkNotNull(UserManager.kindId))
    }

    private fun initListener() {
        finish_page?.setClick { finish() }
    }

    private fun initView() {
        val manager = LinearLayoutManager(this)
        recyclerview?.layoutManager = manager
        adapter = LabelAdapter(this)
        recyclerview?.adapter = adapter
        adapter.setOnItemClickListener(object : LabelAdapter.OnItemClickListener {
            override fun onItemClick(labelId: String) {
                LabelDetailActivity.start(this@LabelActivity, labelId, hasSelected)
            }
        })
        tv_expand.setOnClickListener {
            // More than one laid-out line means the tips are open, so they shrink to one line;
            // otherwise they may grow to five lines, and the button text switches to match.
            if (tv_tips.lineCount > 1) {
                tv_tips.maxLines = 1
                tv_expand.text = getString(R.string.read_more)
            } else {
                tv_tips.maxLines = 5
                tv_expand.text = getString(R.string.unExpand_all)
            }
        }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // A refresh event re-runs initData, which shows the spinner and requests the labels
            // again; other message codes are ignored.
            Events.REFRESH_LABEL_STATUS -> initData()
        }
    }

    override fun onLabels(result: LabelQuery.Data) {
        // Tips are shown only for normal or unknown roles
        if (UserManager.currentKind?.loginRole() != RoleEnum.NORMAL && UserManager.currentKind?.loginRole() != RoleEnum.`$UNKNOWN`) {
            tips_view.visibility = View.GONE
        } else {
            tips_view.visibility = View.VISIBLE
        }
        // Reset before the scan so that a result with no selected label clears an earlier true;
        // for example, three labels with only the second selected give true.
        hasSelected = false
        result.labels()?.let {
            it.forEach { item ->
                if (item.isSelected) {
                    hasSelected = true
                }
            }
        }

        val newList = ArrayList(result.labels() ?: listOf())
        // A null label list becomes an empty one; the diff callback compares the adapter's current
        // items with a copy of the new labels.
        adapter.setItems(newList, AnyDiffCallback(adapter.currentItems, ArrayList(result.labels() ?: listOf())))
    }

    override fun onSelected(result: UpdateSelectedLabelMutation.Data) {
    }

    override fun onLabelDetail(result: LabelDetailQuery.Data) {
    }

    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            spin_kit?.visibility = View.VISIBLE
        } else {
            spin_kit?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

}
