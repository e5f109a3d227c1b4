/*
 * Shows the children of the stored user with their parents' phones, switching among a spinner, the
 * list and two error panels. onCreate binds this activity as the view of the shared presenter and
 * requests the data; the spinner stays up until the presenter answers. The presenter answers
 * through onLoadSuccess or onLoadFailed, and each first hides the spinner, then shows exactly one
 * of the list, the no-internet panel or the no-kid panel. The reload button repeats the same
 * request.
 */
package com.bridelin.teacher.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.utils.Prefs
import kotlinx.android.synthetic.main.activity_contacts.*

class ContactsActivity : BaseActivity(), ContactsContract.View {
    companion object {
        fun actionStart(context: Context) {
            val intent = Intent(context, ContactsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override lateinit var presenter: ContactsContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contacts)

        initPresenter()
        initView()
    }

    private fun initPresenter() {
        // The presenter comes from a shared instance, so view must be reassigned here or its
        // callbacks would reach an older view.
        presenter = ContactsPresenter.getInstance() as ContactsContract.Presenter
        presenter.view = this

        // Loading starts before initView wires the buttons, so the request is already running when
        // the screen first appears.
        requestChildren()
    }

    private fun initView() {
        back_bt_contacts.setOnClickListener {
            finish()
        }
        reload_contacts.setOnClickListener {
            requestChildren()
        }
    }

    private fun requestChildren() {
        // request children by the stored user id
        presenter.getChildren(Prefs.getString("user_id"))
        onRefresh(true)
    }

    override fun onRefresh(refreshing: Boolean) {
        // Posting to the UI thread lets this be called from any thread.
        runOnUiThread {
            if (refreshing) {
                content_layout_contacts.visibility = View.GONE
                spin_kit_contacts.visibility = View.VISIBLE
            } else {
                content_layout_contacts.visibility = View.VISIBLE
                spin_kit_contacts.visibility = View.GONE
            }
        }
    }

    override fun onLoadSuccess(children: ArrayList<Child>) {
        onRefresh(false)

        runOnUiThread {
            contacts_list.visibility = View.VISIBLE
            layout_no_internet.visibility = View.GONE
            layout_no_kid.visibility = View.GONE

            // A new layout manager and adapter are built on each success, so a reload replaces the
            // whole list.
            contacts_list.layoutManager = LinearLayoutManager(this)
            val adapter = ContactsAdapter(this, children)

            contacts_list.adapter = adapter
        }
    }

    override fun onLoadFailed(reason: ContactsContract.ContactsResult) {
        onRefresh(false)

        // There are only two reasons, so the else branch never runs.
        when (reason) {
            ContactsContract.ContactsResult.NO_INTERNET -> {
                contacts_list.visibility = View.GONE
                layout_no_internet.visibility = View.VISIBLE
                layout_no_kid.visibility = View.GONE
            }

            ContactsContract.ContactsResult.NO_KID -> {
                contacts_list.visibility = View.GONE
                layout_no_internet.visibility = View.GONE
                layout_no_kid.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}
