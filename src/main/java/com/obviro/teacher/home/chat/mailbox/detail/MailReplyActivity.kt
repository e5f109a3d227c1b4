/*
 * Shows one received mail and lets the user type and send a reply to it. The mail id comes from
 * the "id" intent extra. onCreate attaches this view to the presenter and requests the detail, and
 * loadMailDetail then fills the mail summary and wires up the send button and the input. Sending
 * passes through a confirmation dialog to presenter.replyKindergartenMail. Its result returns in
 * onReplyKindergartenMail, which shows a toast, publishes a reply event and closes the screen.
 * Both the back key and the finish_page button go through showBackDialog, which asks before
 * discarding typed text.
 */
package com.obviro.teacher.home.chat.mailbox.detail

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatEditText

import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.MailboxQuery
import com.obviro.library.api.ReplyKindergartenMailMutation
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.mvp.IBaseView
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDetailDateTime

class MailReplyActivity : BaseActivity(), MailDetailContract.View {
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
            val intent = Intent(context, MailReplyActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mail_reply)
        presenter.attachView(this)
        mailId = intent.getStringExtra("id")
        // Without an id no detail is requested, so loadMailDetail never runs and the send button
        // never gets its listener.
        mailId?.let {
            presenter.getMailDetail(it)
        }
        initListener()
    }

    private fun initListener() {
        // The close button runs the same discard check as the back key.
        findViewById<SquareImageView>(R.id.finish_page).setOnClickListener {
            showBackDialog()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun loadMailDetail(data: MailboxQuery.Data) {
        // Here the queried mailbox itself is the mail being answered; the replied screen instead
        // reads the parent of the queried mail.
        data.mailbox()?.let { parentMail ->
            findViewById<LinearLayout>(R.id.reply_view).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.parent_view).visibility = View.VISIBLE
            // Title and content are joined and stripped of line breaks and spaces. For example,
            // "Hi" plus "a b\nc" shows as "Hiabc".
            val parentContent = (parentMail.title() + parentMail.content())
                .replace("\n", "").replace(" ", "")
            findViewById<TextView>(R.id.tv_parent_content).text = parentContent
            //设置父级信件详情
            if (parentMail.isPublic) {
                findViewById<ConstraintLayout>(R.id.publish_info).visibility = View.VISIBLE
                // tv_title also serves as the reply's title. It holds the sender name plus a
                // full-width colon, or the anonymous label, and sendMail later submits this text
                // as the title.
                findViewById<TextView>(R.id.tv_title).text = parentMail.creatorName() + "："
                findViewById<TextView>(R.id.tv_sender).text = parentMail.creatorName()
                findViewById<TextView>(R.id.tv_clazz).text = parentMail.clazzName()
                findViewById<TextView>(R.id.tv_date).text = parentMail.createdAt().toDetailDateTime()
            } else {
                //匿名信
                findViewById<ConstraintLayout>(R.id.publish_info).visibility = View.GONE
                findViewById<TextView>(R.id.tv_title).text = getString(R.string.anonymous_parent)
                findViewById<TextView>(R.id.tv_sender_flag).text = getString(R.string.anonymous_mail)
            }

            findViewById<TextView>(R.id.tv_send).setClick {
                sendMail()
            }
            findViewById<LinearLayout>(R.id.ll_view_detail).setOnClickListener {
                // Opens the mail being answered, using the same id that was queried.
                mailId?.let { it1 -> MailDetailActivity.openStart(it1, this, false) }
            }

            // Send starts disabled, and the watcher below enables it only while the input holds at
            // least one character. Typing "a" enables it and deleting it disables it again; text
            // made only of spaces still counts.
            findViewById<TextView>(R.id.tv_send).isEnabled = false
            findViewById<EmojiAppCompatEditText>(R.id.et_content).addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(p0: Editable?) {
                    p0?.let {
                        val length = it.length
                        findViewById<TextView>(R.id.tv_send).isEnabled = length > 0
                    }
                }
            })
        }
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the key-down of back is consumed. Returning true stops the default finish, so the
        // dialog decides whether to close.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            showBackDialog()
            true
        } else super.onKeyDown(keyCode, event)
    }

    private fun showBackDialog() {
        val str = findViewById<EmojiAppCompatEditText>(R.id.et_content).text.toString()
        // An empty input closes at once; any typed text, even whitespace, brings up the
        // confirmation.
        if (str.isNotEmpty() && str.length > 0) {
            AlertDialog.Builder(this).run {
                this.setMessage(getString(R.string.back_edit_mail_msg))
                // "Back" discards the text and finishes; the keep-editing button has no listener
                // and only dismisses the dialog.
                this.setPositiveButton(getString(R.string.back)) { _, _ ->
                    finish()
                }
                this.setNegativeButton(getString(R.string.keep_on_edit), null)
                show()
            }.apply {
                // run returns the AlertDialog from show(), so its buttons exist here. getButton
                // gives null before the dialog is shown, which is why the colouring comes after
                // show().
                this.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this@MailReplyActivity, R.color.color_1D1D1E))
                this.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this@MailReplyActivity, R.color.color_1D1D1E))
            }
        } else {
            finish()
        }
    }

    private fun sendMail() {
        // Confirmation before sending; "think again" only dismisses the dialog.
        AlertDialog.Builder(this).run {
            this.setMessage(getString(R.string.send_msg))
            // On confirm, this submits the tv_title text, the typed content and the mail id.
            // Nothing is sent if mailId is null.
            this.setPositiveButton(getString(R.string.send_immediately)) { _, _ ->
                mailId?.let { id ->
                    presenter.replyKindergartenMail(
                        findViewById<TextView>(R.id.tv_title).text.toString(),
                        findViewById<EmojiAppCompatEditText>(R.id.et_content).text.toString(),
                        id
                    )
                }
            }
            this.setNegativeButton(getString(R.string.think_again), null)
            show()
        }.apply {
            this.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this@MailReplyActivity, R.color.color_1D1D1E))
            this.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(this@MailReplyActivity, R.color.color_1D1D1E))
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onReplyKindergartenMail(data: ReplyKindergartenMailMutation.Data) {
        // A null payload or a false success() does nothing: no message is shown, and the screen
        // stays open with the text kept.
        data.replyKindergartenMail()?.run {
            if (success()) {
                ToastUtils.toast(getString(R.string.reply_mail_success))
                // event id for a successful mail reply
                EventManager.publishEvent(Message.obtain(null, Events.REPLY_MAIL_SUCCESS))
                // Closes directly, without the discard dialog, even though the input still holds
                // the sent text.
                finish()
            }
        }
    }


    override fun onRefresh(isShow: Boolean) {
        // The presenter calls this to show or hide the spinner; the ?. skips the change if the
        // layout has no loading view.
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
