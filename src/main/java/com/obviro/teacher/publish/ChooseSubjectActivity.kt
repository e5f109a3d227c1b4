/*
 * Lets the user pick one subject, or none, for the item being published, and writes that choice
 * into the presenter's publishObject. Each onResume asks the presenter for the class's subjects,
 * and the presenter hands them back through setSubjects, which refills the list and redraws it.
 * Binding each row re-applies the current selection through onItemClicked, which keeps a single
 * check mark and the chosen item. The next button copies that item's id into
 * publishObject.subjectId, goes back and publishes a refresh event.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.Prefs
import com.obviro.library.SquareImageView
import com.obviro.library.api.SubjectQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.UnderLineTextView

class ChooseSubjectActivity : BasePublishActivity(), PublishContract.IView {
    override var isWaiting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_subject)
        initTitle()
        initSubject()
        initListener()
    }

    /**
     * Loading here rather than in onCreate fetches the list again whenever the screen returns to
     * the foreground, for example after the create-subject web page is closed.
     */
    override fun onResume() {
        super.onResume()
        loadSubjects()
    }

    private fun initListener() {
        findViewById<UnderLineTextView>(R.id.tip_choose_subject)?.setClick {
            WebActivity.start(this, Prefs.getString(DocumentEnum.SUBJECT_TIP.toString()))
        }
        findViewById<ImageView>(R.id.create_subject)?.setClick {
            WebActivity.start(this, Prefs.getString(DocumentEnum.SUBJECT_CREATE.toString()))
        }
    }

    private fun initSubject() {
        adapter = object : RecyclerView.Adapter<SubjectHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectHolder {
                return SubjectHolder(layoutInflater.inflate(R.layout.item_subject, parent, false))
            }

            // First row is the "nothing" entry
            override fun getItemCount() = items.size + 1

            override fun onBindViewHolder(holder: SubjectHolder, position: Int) {
                if (position == 0) {
                    holder.bindItem("", position)
                } else {
                    val item = items[position - 1]
                    holder.bindItem(item, position)
                }
            }
        }
        findViewById<RecyclerView>(R.id.subject_list).adapter = adapter
        findViewById<RecyclerView>(R.id.subject_list).layoutManager = LinearLayoutManager(this)
    }

    private fun loadSubjects() {
        // checkNotNull throws IllegalStateException when UserManager.clazzId is null, so a class
        // must be set before this screen loads.
        presenter.getSubjects(checkNotNull(UserManager.clazzId), null)
    }

    override fun setSubjects(subjects: ArrayList<SubjectQuery.Subject>) {
        if (subjects.isEmpty()) {
            findViewById<LinearLayout>(R.id.default_no_subject)?.visibility = View.VISIBLE
            // When the list is empty, the tip link's click handler from initListener is replaced
            // by one that opens this URL, which is read with the rawValue() key instead of
            // toString().
            val url = Prefs.getString(DocumentEnum.SUBJECT_TIP.rawValue())
            findViewById<UnderLineTextView>(R.id.tip_choose_subject)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    WebActivity.start(this@ChooseSubjectActivity, url)
                }
            })
        } else {
            findViewById<LinearLayout>(R.id.default_no_subject)?.visibility = View.GONE
        }
        // The list is replaced as a whole, and the adapter count becomes items.size + 1; for
        // example, 3 subjects give 4 rows.
        items.clear()
        items.addAll(subjects)
        adapter.notifyDataSetChanged()
    }

    private var lastCheckedView: ImageView? = null
    private var checkItem: Any? = null
    // Set by the first tap on a row. From then on rows show that choice instead of the stored
    // subjectId.
    private var chosen = false
    fun onItemClicked(view: ImageView, position: Int) {
        // Clearing the previous image first leaves at most one row showing a check mark.
        lastCheckedView?.setImageDrawable(null)
        view.setImageResource(R.mipmap.ic_checked_green)
        lastCheckedView = view
        // Position 0 maps to null, which means no subject, and position n maps to items[n - 1];
        // for example, position 2 gives items[1].
        checkItem = if (position == 0) null else items[position - 1]
    }

    override fun publishFinish(result: Boolean) {
        if (result) {
            finish()
        }
    }

    private fun initTitle() {
        findViewById<SquareImageView>(R.id.nav_icon).setClick {
            finish()
        }
        findViewById<TextView>(R.id.next).setClick {
            // A null checkItem gives a null subjectId, which clears any subject stored earlier.
            val subject = if (checkItem == null) null else checkItem as SubjectQuery.Subject
            presenter.publishObject.subjectId = subject?.id()
            onBackPressed()
            // Event code for refreshing the task subject
            EventManager.publishEvent(Message.obtain(null, Events.REFRESH_TASK_SUBJECT))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lastCheckedView = null
    }

    /**
     * Holds the Subject objects from setSubjects, typed as Any, so bindItem checks the type before
     * reading a name.
     */
    private var items = ArrayList<Any>()
    lateinit var adapter: RecyclerView.Adapter<SubjectHolder>

    inner class SubjectHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name = view.findViewById<TextView>(R.id.text)
        val checkView = view.findViewById<ImageView>(R.id.check_view)
        fun bindItem(item: Any, position: Int) {
            // Holders are reused while scrolling, so the else branches below must clear the check
            // image, or a recycled row would keep an old mark.
            val subjectId = if (chosen) (checkItem as? SubjectQuery.Subject)?.id() else presenter.publishObject.subjectId
            if (position == 0) {
                name.text = getString(R.string.nothing)
                // Binding re-applies the selection (the stored subjectId until a row is tapped), so
                // it is shown again after every reload. A null subjectId checks the "nothing" row.
                if (subjectId == null) {
                    onItemClicked(checkView, 0)
                } else {
                    checkView.setImageBitmap(null)
                }
            } else if (item is SubjectQuery.Subject) {
                name.text = item.name()
                if (subjectId == item.id()) {
                    onItemClicked(checkView, position)
                } else {
                    checkView.setImageBitmap(null)
                }
            }
            // The listener is set again on each bind, so it captures this holder's current
            // position and check view.
            itemView.setClick {
                chosen = true
                onItemClicked(checkView, position)
            }
        }
    }

    companion object {
        /**
         * No extras are passed, because the current selection is read from the presenter's
         * publishObject.
         */
        fun actionStart(context: Context) {
            val intent = Intent(context, ChooseSubjectActivity::class.java)
            context.startActivity(intent)
        }
    }
}
