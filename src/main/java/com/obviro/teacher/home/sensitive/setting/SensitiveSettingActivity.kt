/*
 * Shows the kindergarten's sensitive-word list. onCreate inflates the layout, attaches this view
 * to the presenter, installs a SensitiveSettingAdapter on the RecyclerView, and then asks the
 * presenter to load the words for the current user's kind id. The presenter reports back through
 * setSensitiveWords with the result and through onRefresh to show or hide the loading view. The
 * presenter is detached in onDestroy.
 */
package com.obviro.teacher.home.sensitive.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obviro.library.api.SensitiveWordsQuery
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.activity_sensitive_setting.*

class SensitiveSettingActivity : BaseActivity(), SensitiveSettingContract.IView {
    private var adapter: SensitiveSettingAdapter? = null

    private val presenter by lazy {
        // Created on first use, which is the attachView call in initView; it reads from the shared
        // SensitiveSettingModel object.
        SensitiveSettingPresenter(SensitiveSettingModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sensitive_setting)
        // initView must run before initData, because it attaches the view and creates the adapter
        // that setSensitiveWords fills.
        initView()
        initListener()
        initData()
    }

    private fun initListener() {
        finish_page.setClick {
            finish()
        }
    }

    private fun initView() {
        presenter.attachView(this)
        recyclerview?.layoutManager = LinearLayoutManager(this)
        adapter = SensitiveSettingAdapter(this)
        recyclerview?.adapter = adapter
    }

    private fun initData() {
        // checkNotNull throws IllegalStateException when no kind id is set, so the screen fails on
        // open instead of querying with null.
        presenter.loadSensitiveWords(checkNotNull(UserManager.kindId))
    }

    override fun setSensitiveWords(data: SensitiveWordsQuery.Data) {
        adapter?.let {
            // The diff compares the adapter's current items with one fresh copy of the new list,
            // and setItems receives a second copy, so the two are separate list objects.
            it.setItems(ArrayList(data.sensitiveWords()), AnyDiffCallback(it.currentItems,
                    ArrayList(data.sensitiveWords())))
        }
    }
    override fun onRefresh(refresh: Boolean) {
        if (refresh)
            loading?.visibility = View.VISIBLE
        else
            loading?.visibility = View.GONE
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context?) {
            // A null context is ignored and no screen starts.
            if (context == null) return
            val intent = Intent(context, SensitiveSettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
