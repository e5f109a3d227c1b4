/*
 * Lets the user pick one subject from a list fetched through the publish presenter, and stores the
 * chosen subject's id on that presenter. onCreate binds the presenter, wires the title buttons and
 * the list adapter, then asks the presenter for subjects. The callback swaps in the result,
 * toggles the empty-state view and redraws the list. The choice lives in checkItem and
 * lastCheckedView, which both row drawing and taps update through onItemCLicked. The next button
 * reads checkItem before leaving.
 */
package com.bridelin.teacher.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bridelin.teacher.R
import com.bridelin.teacher.api.SubjectQuery
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_choose_subject.*

class ChooseSubjectActivity : BaseActivity(), PublishContract.View {

    companion object {
        /**
         * Starts the screen with no extras, because the saved choice is read back from the
         * presenter.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, ChooseSubjectActivity::class.java)
            context.startActivity(intent)
        }
    }

    // The chosen row object. It stays null until a tap, or until getView draws the row whose id
    // matches the presenter's saved subject.
    private var checkItem: Any? = null
    lateinit var adapter: BaseAdapter
    // Check icon of the last marked row, kept so the next mark can clear it and only one tick
    // shows.
    private var lastCheckedView: ImageView? = null
    // Starts empty, so the adapter reports 0 rows until the subject query returns.
    private var items: List<Any> = ArrayList()

    override var isWaiting: Boolean = false

    override var isActive: Boolean = false

    override lateinit var presenter: PublishContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_subject)
        presenter = PublishPresenter.getInstance()
        presenter.setView(this)
        initTitle()
        initSubject()
        // initSubject has to run before this call, because the callback uses the lateinit adapter.
        presenter.getSubjects(object : DataListener<List<Any>> {
            override fun onComplete(result: List<Any>) {
                // An empty result shows the placeholder view, and the list then has 0 rows.
                if (result.isEmpty()) {
                    default_no_subject.visibility = LinearLayout.VISIBLE
                } else {
                    default_no_subject.visibility = LinearLayout.GONE
                }
                items = result
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun initSubject() {
        subject_list.setOnItemClickListener { _, view, position, _ ->
            onItemCLicked(view, position)
        }

        adapter = object : BaseAdapter() {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                // convertView is ignored, so every row is inflated from scratch and loses any
                // earlier tick.
                val contentView = layoutInflater.inflate(R.layout.item_subject, parent, false)
                val textView = contentView.findViewById<View>(R.id.text) as TextView
                val item = getItem(position)
                // Re-check the subject the presenter already has selected
                if (item is SubjectQuery.SubjectList) {
                    if ((checkItem == null && item.id() == presenter.selectSubject) || item == checkItem) {
                        // Every row is freshly inflated, so the current choice (or the presenter's
                        // saved subject before any choice) is re-marked whenever its row is drawn.
                        // This also sets checkItem and moves lastCheckedView to the newly inflated row.
                        onItemCLicked(contentView, position)
                    }
                }
                // Items that are not SubjectList rows are drawn with blank text and can never be
                // checked.
                if (item is SubjectQuery.SubjectList) {
                    textView.text = item.name()
                }
                return contentView
            }

            override fun getItem(position: Int): Any {
                return items[position]
            }

            override fun getItemId(position: Int): Long {
                return position.toLong()
            }

            override fun getCount(): Int {
                return items.size
            }

        }
        subject_list.adapter = adapter
    }

    private fun onItemCLicked(view: View, position: Int) {
        lastCheckedView?.setImageDrawable(null)
        val checkView = view.findViewById<View>(R.id.check_view) as ImageView
        checkView.setImageResource(R.mipmap.ic_checked_green)
        lastCheckedView = checkView
        // position comes either from a list tap or from getView re-marking a row.
        checkItem = items[position]
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    override fun onResume() {
        super.onResume()
        // Registers this screen as the presenter's view again each time it returns to the front.
        presenter.setView(this)
    }

    override fun publishFinish(result: Boolean) {
        // Closes only when the publish succeeded.
        if (result) finish()
    }

    private fun initTitle() {
        nav_icon.setOnClickListener {
            finish()
        }

        next.setOnClickListener {
            // Only a SubjectList choice counts; without one, a toast asks the user to choose.
            if (checkItem != null && checkItem is SubjectQuery.SubjectList) {
                val subjectId = (checkItem as SubjectQuery.SubjectList).id()
                presenter.setSubject(subjectId!!)
                onBackPressed()
            } else {
                ToastUtils.toast(getString(R.string.choose_a_subject))
            }
        }
    }

}
