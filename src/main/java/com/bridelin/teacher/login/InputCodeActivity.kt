/*
 * Screen where the user requests an SMS code and types it in, for the number and action passed in
 * through actionStart. Tapping bt_code asks the presenter for a code and starts a countdown that
 * relabels and disables the button. Tapping bt_next_code sends the typed code for verification.
 * The presenter answers through getCodeFinish, verifyCodeFinish and next, and next() forwards
 * action, code and number to SetPasswordActivity. The waitForCode and waitForVerify flags block
 * repeated requests until an answer or the countdown's end clears them.
 */
package com.bridelin.teacher.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.Timer
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.utils.loadUrl

class InputCodeActivity: BaseLoginActivity() {

    override var isActive: Boolean = false
    override lateinit var presenter: LoginContract.Presenter

    /**
     * Set when a code is requested and cleared by getCodeFinish or the timer's onFinish. While it
     * is true, the text watcher leaves the next button alone.
     */
    private var waitForCode = false
    /**
     * Blocks further verify taps until verifyCodeFinish clears it.
     */
    private var waitForVerify = false

    companion object {
        /**
         * Both extras are later read with !!, so callers must pass non-null values or the button
         * handlers throw.
         */
        fun actionStart(context: Context, number: String, action: String) {
            val m = Intent(context, InputCodeActivity::class.java)
            m.putExtra("number", number)
            m.putExtra("action", action)
            context.startActivity(m)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_code)

        val userImg = findViewById<ImageView>(R.id.user_img)
        userImg.loadUrl(this, Prefs.getString("user_avatar"), place = App.place_teacher, isCircle = true)

        val userName = findViewById<TextView>(R.id.user_name)
        userName.text = getString(R.string.teacher_name, Prefs.getString("user_name"))

        val number = findViewById<EditText>(R.id.edit_code)
        number.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!waitForCode) {
                    val btNext = findViewById<TextView>(R.id.bt_next_code)
                    // Enables next from four characters on, for example "123" disables it and
                    // "1234" enables it.
                    btNext.isEnabled = s.toString().length >= 4
                }
            }

        })

        findViewById<TextView>(R.id.bt_code).setOnClickListener {
            if (!waitForCode) {
                val mNumber = intent.getStringExtra("number")
                val mAction = intent.getStringExtra("action")
                presenter.getSmsCode(mNumber!!, mAction!!)
                timer.start()
                waitForCode = true
                val number = findViewById<EditText>(R.id.edit_code)
                // Enables next right away if a code of four or more characters was already typed
                // before the request.
                if (number.text.toString().length >= 4) {
                    val btNext = findViewById<TextView>(R.id.bt_next_code)
                    btNext.isEnabled = true
                }
            }
        }

        findViewById<TextView>(R.id.bt_next_code).setOnClickListener {
            if (!waitForVerify) {
                val mNumber = intent.getStringExtra("number")
                val code = findViewById<EditText>(R.id.edit_code)
                presenter.verifyCode(mNumber!!, code.text.toString())
                waitForVerify = true
            }
        }

        findViewById<LinearLayout>(R.id.last_step).setOnClickListener {
            finish()
        }
    }

    /**
     * Initialized as a property when the activity is constructed, so it already exists when the
     * click handler starts it. onTick divides the remaining milliseconds into whole seconds, so
     * 44500 shows as 44. onFinish restores the label and lets a new code be requested.
     */
    private val timer = object: Timer(45000, 1000) {
        override fun onFinish() {
            val textView = findViewById<TextView>(R.id.bt_code)
            textView.isEnabled = true
            textView.text = getString(R.string.get_code)
            waitForCode = false
        }

        override fun onTick(millisUntilFinished: Long) {
            super.onTick(millisUntilFinished)
            val textView = findViewById<TextView>(R.id.bt_code)
            textView.isEnabled = false
            textView.text = getString(R.string.reload_code, millisUntilFinished / 1000)
        }
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so that no later tick or finish touches the views of a
        // destroyed activity.
        timer.cancel()
        super.onDestroy()
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    /**
     * Lets the presenter set bt_code's enabled state and label directly.
     */
    override fun setCodeEnable(enabled: Boolean, msg: String) {
        findViewById<TextView>(R.id.bt_code).isEnabled = enabled
        findViewById<TextView>(R.id.bt_code).text = msg
    }

    override fun getCodeFinish(result: Int, msg: String) {
        // Results 200 and 42006 to 42010 each show their own string resource, with 42007 and 42008
        // sharing one. Any other result shows nothing.
        when(result) {
            200-> ToastUtils.toast(getString(R.string.sms_code_200))
            42006-> ToastUtils.toast(getString(R.string.sms_code_42006))
            42007,42008-> ToastUtils.toast(getString(R.string.sms_code_42007_42008))
            42009-> ToastUtils.toast(getString(R.string.sms_code_42009))
            42010-> ToastUtils.toast(getString(R.string.sms_code_42010))
        }
        // Cleared whatever the result is, so typing controls the next button again.
        waitForCode = false
    }

    override fun verifyCodeFinish(result: Int, msg: String) {
        // Only unlocks the button, because navigation after a successful check comes through
        // next().
        waitForVerify = false
    }

    /**
     * Ignores where and always opens SetPasswordActivity, passing the typed code together with the
     * number and action extras.
     */
    override fun next(where: Where) {
        val action = intent.getStringExtra("action")
        val code = findViewById<EditText>(R.id.edit_code).text.toString()
        val number = intent.getStringExtra("number")
        SetPasswordActivity.actionStart(this, action, code, number)
    }
}
