/*
 * Shows one mailbox message fetched by id and lets the user dial the sender or open the reply
 * flow. onCreate reads the id, list position and reply-status flag from the intent, attaches
 * itself to a MailDetailPresenter and asks it for the mail. The presenter calls onRefresh around
 * the request and loadMailDetail with the result. Leaving by the back key or the close button
 * returns the position to the caller with RESULT_OK, while a reply-success event closes the page
 * directly.
 */
package com.obviro.teacher.home.chat.mailbox.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.obviro.library.api.MailboxQuery
import com.obviro.library.api.ReplyKindergartenMailMutation
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDetailDateTime
import kotlinx.android.synthetic.main.activity_mail_detail.*
import org.jetbrains.anko.textColor

class MailDetailActivity : BaseActivity(), MailDetailContract.View {
    /**
     * Null when the intent has no "id" extra, and in that case onCreate requests no detail.
     */
    private var mailId:String? = null
    /**
     * Index of this mail in the caller's list, which backResult sends back. It is 0 when the
     * intent lacks it, as with openStart and newIntent.
     */
    private var position = 0
    private val presenter by lazy { MailDetailPresenter(MailDetailModel) }
    /**
     * Decides whether the reply status bar is shown. It defaults to true, and only openStart puts
     * it in the intent, so start and newIntent always show the bar.
     */
    private var isShowReplySatatus: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mail_detail)
        // Attached before the request below so the presenter has a view to call back with loading
        // state and data.
        presenter.attachView(this)
        mailId = intent.getStringExtra("id")
        position = intent.getIntExtra("position",0)
        isShowReplySatatus = intent.getBooleanExtra("isShowReplySatatus",true)
        mailId?.let { presenter.getMailDetail(it) }
        initListener()
    }

    private fun initListener(){
        finish_page.setOnClickListener { backResult() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of Back is consumed and routed through backResult so the caller still
        // receives the position. Other keys keep their default handling.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN){
            backResult()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Fills the page from the query result. If mailbox() is null nothing changes, and content_view
     * keeps its layout visibility.
     */
    override fun loadMailDetail(data: MailboxQuery.Data){
        data.mailbox()?.apply {
            content_view.visibility = View.VISIBLE
            // An empty or missing title hides the title view instead of leaving a blank line.
            if (title().isNullOrEmpty()){
                tv_title?.visibility = View.GONE
            }else{
                tv_title?.text = this.title()
            }
            tv_content?.text = this.content()
            // Public mails show date, sender, class and phone. Anonymous ones show only the date,
            // in a separate layout.
            if (this.isPublic){
                info_layout.visibility = View.VISIBLE
                anonymous_info_layout.visibility = View.GONE
                tv_date?.text = this.createdAt().toDetailDateTime()
                tv_sender?.text = this.creatorName()
                tv_clazz?.text = this.clazzName()
                tv_phone?.text = this.phone()
                tv_phone?.setOnClickListener {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${this.phone()}"))
                    startActivity(intent)
                }
            }else{
                info_layout.visibility = View.GONE
                anonymous_info_layout.visibility = View.VISIBLE
                tv_anonymous_date?.text = this.createdAt().toDetailDateTime()
            }
            if(isShowReplySatatus){
                status_view.visibility = View.VISIBLE
                shadow_view.visibility = View.VISIBLE
                // A positive reply id means the mail has already been answered
                var isReplied = 0
                // A reply id such as "42" parses to 42 and marks the mail replied. With no reply
                // the value stays 0 and the reply prompt is shown.
                this.reply()?.fragments()?.mailboxFragment()?.id()?.let {
                    isReplied = Integer.parseInt(it)
                }
                if (isReplied > 0){
                    iv_reply_status.setImageResource(R.drawable.ic_mail_replied)
                    val name = this.reply()?.fragments()?.mailboxFragment()?.creatorName()
                    tv_reply_status.text = getString(R.string.director_replied_mail ,name)
                    tv_reply_status.textColor = ContextCompat.getColor(this@MailDetailActivity, R.color.color_038F01)
                }else {
                    iv_reply_status.setImageResource(R.drawable.ic_mail_reply)
                    tv_reply_status.text = getString(R.string.reply_mail)
                    tv_reply_status.textColor = ContextCompat.getColor(this@MailDetailActivity, R.color.color_1D1D1E)
                }
                // A replied mail opens the existing reply by its id, and an unanswered one opens
                // the reply editor for this mail's id.
                status_view.setClick {
                    if (isReplied > 0) {
                        this.reply()?.fragments()?.mailboxFragment()?.id()?.let { MailRepliedActivity.start(this@MailDetailActivity, it) }
                    }else{
                        mailId?.let { MailReplyActivity.start(this@MailDetailActivity, it) }
                    }
                }
            }else{
                status_view.visibility = View.GONE
                shadow_view.visibility = View.GONE
            }
        }
    }

    override fun onReplyKindergartenMail(data: ReplyKindergartenMailMutation.Data) {

    }

    /**
     * Sets RESULT_OK with the position so a caller that used start() can find the mail in its
     * list, then closes.
     */
    fun backResult(){
        var intent = Intent()
        intent.putExtra("position",position)
        setResult(Activity.RESULT_OK,intent)
        finish()
    }
    override fun onNewEvent(msg: Message) {
        // A successful reply closes the page without backResult, so no position is returned.
        when (msg.what) {
            Events.REPLY_MAIL_SUCCESS -> finish()
        }
    }
    /**
     * Shows or hides the loading indicator. The presenter passes true before a request and false
     * once the request ends, on success or on error.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (!refreshing){
            loading?.visibility = View.GONE
        }else{
            loading?.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    companion object {
        /**
         * Opens the page for a result, so backResult's position reaches the caller under
         * requestCode.
         */
        fun start(id: String, position: Int, activity: Activity, requestCode: Int) {
            val intent = Intent(activity, MailDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("position",position)
            activity.startActivityForResult(intent, requestCode)
        }
        /**
         * Starts the page with no result expected. The position stays 0, and the reply bar follows
         * isShowReplySatatus.
         */
        fun openStart(id: String, context: Context,isShowReplySatatus: Boolean) {
            val intent = Intent(context, MailDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isShowReplySatatus",isShowReplySatatus)
            context.startActivity(intent)
        }
        /**
         * Builds the intent without starting it. The reply bar is shown by default and the
         * position stays 0.
         */
        fun newIntent(context: Context?, id: String): Intent {
            val intent = Intent(context, MailDetailActivity::class.java)
            intent.putExtra("id", id)
            return intent
        }
    }
}
