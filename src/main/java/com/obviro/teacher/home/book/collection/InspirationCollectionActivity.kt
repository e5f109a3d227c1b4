/*
 * Loads and shows one collection through the presenter, which is attached in onCreate and detached
 * in onDestroy. The presenter reports back through onRefresh and onInspirationCollections; both
 * switch to the main thread before touching views. Each tap builds a detail intent from the stored
 * collection id and title. With forResult set, a RESULT_OK from that detail also closes this
 * screen with RESULT_OK.
 */
package com.obviro.teacher.home.book.collection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.SquareImageView
import com.obviro.library.api.InspirationCollectionQuery
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.inspiration.domain.model.Inspiration

/**
 * The inspirations of one collection of the term schedule; a tap opens an inspiration's detail.
 */
class InspirationCollectionActivity : BaseActivity(), InspirationCollectionContract.View {

    /**
     * Created on first use, which is the attachView call in onCreate, over the
     * InspirationCollectionModel object.
     */
    private val presenter: InspirationCollectionPresenter by lazy {
        InspirationCollectionPresenter(InspirationCollectionModel)
    }
    private var collectionId = ""
    /**
     * Stays empty until the collection arrives, so a detail opened before then gets an empty
     * title.
     */
    private var collectionTitle = ""
    private var fromSelect = false
    private var forResult = false
    private var mAdapter: InspirationCollectionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspiration_collection)
        // A missing extra leaves the id empty, and that empty id is still requested.
        collectionId = intent.getStringExtra(KEY_COLLECTION_ID) ?: ""
        fromSelect = intent.getBooleanExtra(KEY_FROM_SELECT, false)
        forResult = intent.getBooleanExtra(KEY_FOR_RESULT, false)
        // Attached before the request below so the presenter has a view to report the result to.
        presenter.attachView(this)
        findViewById<SquareImageView>(R.id.finish_page).setClick { finish() }
        mAdapter = InspirationCollectionAdapter(this).apply {
            setOnItemClickListener(object : InspirationCollectionAdapter.OnItemClickListener {
                override fun onClick(id: String) {
                    openDetail(id)
                }

                // Opens the same detail as onClick; the position is not used.
                override fun onSelect(inspiration: Inspiration, position: Int) {
                    openDetail(inspiration.id)
                }
            })
        }
        findViewById<RecyclerView>(R.id.collection_list).apply {
            layoutManager = LinearLayoutManager(this@InspirationCollectionActivity)
            adapter = mAdapter
        }
        presenter.requestInspirationCollections(collectionId)
    }

    private fun openDetail(id: String) {
        val detail = InspirationDetailActivity.newIntent(this, id, UserManager.clazzId, false, collectionId, collectionTitle, fromSelect)
        // Only with forResult does the detail come back under REQUEST_DETAIL, which
        // onActivityResult waits for; otherwise no result returns here.
        if (forResult) startActivityForResult(detail, REQUEST_DETAIL) else startActivity(detail)
    }

    /**
     * An inspiration used from its detail (its publish finished) closes this screen too, handing
     * RESULT_OK to the screen that asked for it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DETAIL && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onInspirationCollections(data: InspirationCollectionQuery.Data) {
        // The presenter may call from another thread, so the title and list are set on the main
        // thread.
        runOnUiThread {
            collectionTitle = data.inspirationCollection()?.title() ?: ""
            findViewById<TextView>(R.id.tv_collection_name).text = collectionTitle
            // A null collection or a null inspiration list becomes an empty list, which clears the
            // items already shown.
            val list = ArrayList(data.inspirationCollection()?.inspirations() ?: listOf())
            mAdapter?.let {
                // The diff runs from the adapter's current items to the new list, so only changed
                // rows are redrawn.
                it.setItems(list, InspirationCollectionAdapter.DiffCallback(it.currentItems, list))
            }
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        runOnUiThread {
            findViewById<SpinKitView>(R.id.spin_kit).visibility = if (refreshing) View.VISIBLE else View.GONE
        }
    }

    override fun onDestroy() {
        // Detached before super so a late presenter callback does not reach a destroyed screen.
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        private const val KEY_COLLECTION_ID = "collectionId"
        private const val KEY_FROM_SELECT = "fromSelect"
        private const val KEY_FOR_RESULT = "forResult"
        private const val REQUEST_DETAIL = 801

        /**
         * The intent carries no forResult extra, so start and plain callers get false; only
         * actionStart adds it.
         */
        fun newIntent(context: Context, collectionId: String, fromSelect: Boolean): Intent {
            return Intent(context, InspirationCollectionActivity::class.java)
                .putExtra(KEY_COLLECTION_ID, collectionId)
                .putExtra(KEY_FROM_SELECT, fromSelect)
        }

        fun start(context: Context, collectionId: String, fromSelect: Boolean) {
            context.startActivity(newIntent(context, collectionId, fromSelect))
        }

        /**
         * With forResult set, the caller gets RESULT_OK under its requestCode once an inspiration
         * of the collection has been used.
         */
        fun actionStart(activity: Activity, requestCode: Int, collectionId: String, fromSelect: Boolean, forResult: Boolean) {
            activity.startActivityForResult(newIntent(activity, collectionId, fromSelect)
                .putExtra(KEY_FOR_RESULT, forResult), requestCode)
        }
    }
}
