/*
 * Shows a mail that has already been answered: the reply itself plus a short summary of the parent
 * mail it responds to. The mail id arrives as the "id" intent extra set by start. onCreate
 * attaches this view to the presenter before requesting the detail, so the presenter's
 * loadMailDetail and onRefresh callbacks reach this activity. loadMailDetail fills the layout,
 * onRefresh toggles the spinner, and onDestroy releases the view. The reply callback does nothing,
 * since this screen never calls replyKindergartenMail.
 */
package com.obviro.teacher.home.chat.mailbox.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.SquareImageView
import com.obviro.library.api.MailboxQuery
import com.obviro.library.api.ReplyKindergartenMailMutation
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.mvp.IBaseView
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDetailDateTime

class MailRepliedActivity : BaseActivity(), MailDetailContract.View {
    private var mailId: String? = null
    /**
     * Created on first access, which is the attachView call in onCreate.
     */
    private val presenter: MailDetailPresenter by lazy {
        MailDetailPresenter(MailDetailModel)
    }

    companion object {
        /**
         * The "id" key must match the one read in onCreate.
         */
        fun start(context: Context, id: String) {
            val intent = Intent(context, MailRepliedActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mail_replied)
        presenter.attachView(this)
        mailId = intent.getStringExtra("id")
        // Without an id no request is made, so loadMailDetail never runs and only the close button
        // works.
        mailId?.let {
            presenter.getMailDetail(it)
        }
        initListener()
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_page).setOnClickListener {
            finish()
        }
    }

    override fun loadMailDetail(data: MailboxQuery.Data) {
        // A null mailbox leaves the screen untouched.
        data.mailbox()?.let { mailbox ->
            //设置正文可见
            findViewById<NestedScrollView>(R.id.nestview).visibility = View.VISIBLE
            // The parent block is filled only when the reply carries a parent mail fragment;
            // otherwise only the reply fields below are set.
            mailbox.parent()?.fragments()?.mailboxFragment()?.let { parentMail ->
                val parentContent = (parentMail.title() + parentMail.content())
                    .replace("\n", "").replace(" ", "")
                // Title and content are joined with no separator, and every line break and space
                // is removed. For example, title "Hi" with content "a b\nc" shows as "Hiabc".
                findViewById<TextView>(R.id.tv_parent_content).text = parentContent

                // Public mails show sender, class and time; anonymous ones hide that block and set
                // only the flag label.
                if (parentMail.isPublic) {
                    findViewById<ConstraintLayout>(R.id.publish_info).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_sender).text = parentMail.creatorName()
                    findViewById<TextView>(R.id.tv_clazz).text = parentMail.clazzName()
                    findViewById<TextView>(R.id.tv_date).text = parentMail.createdAt().toDetailDateTime()
                } else {
                    //匿名信
                    findViewById<ConstraintLayout>(R.id.publish_info).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_sender_flag).text = getString(R.string.anonymous_mail)
                }
                findViewById<LinearLayout>(R.id.ll_view_detail).setClick {
                    // Opens the parent mail by its own id, not this reply.
                    MailDetailActivity.openStart(parentMail.id(), this, false)
                }
            }
            // These reply fields are set whether or not a parent was found.
            findViewById<TextView>(R.id.tv_reply_teacher_name).text = mailbox.creatorName()
            findViewById<TextView>(R.id.tv_reply_reply_date).text = mailbox.createdAt().toDetailDateTime()
            findViewById<TextView>(R.id.tv_title).text = mailbox.title()
            findViewById<TextView>(R.id.tv_content).text = mailbox.content()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onReplyKindergartenMail(data: ReplyKindergartenMailMutation.Data) {

    }


    /**
     * The ?. skips the change if the layout has no loading view.
     */
    override fun onRefresh(isShow: Boolean) {
        if (isShow) {
            findViewById<SpinKitView>(R.id.loading)?.visibility = View.VISIBLE
        } else {
            findViewById<SpinKitView>(R.id.loading)?.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view attached in onCreate.
        presenter.detachView()
    }
}
