/*
 * Screen where a teacher types the SMS verification code for the phone number and action carried
 * in the launching intent. Tapping the code button asks the presenter for a code, and the
 * overridden callbacks below react to the replies. The waitForCode flag is set while a send
 * request is pending and is cleared by getCodeFinish or when the countdown ends. After
 * verification, next passes the action, typed code and number on to SetPasswordActivity.
 */
package com.obviro.teacher.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog

class InputCodeActivity : BaseLoginActivity() {

	companion object {
		/**
		 * The "number" and "action" extras are read back by these keys throughout the class, and
		 * each read turns a missing extra into an empty string.
		 */
		fun actionStart(context: Context, number: String, action: String) {
			val intent = Intent(context, InputCodeActivity::class.java).apply {
				putExtra("number", number)
				putExtra("action", action)
			}
			context.startActivity(intent)
		}
	}

	/**
	 * Built with 60000 and 1000; onTick shows whole seconds left, so 45300 ms remaining displays
	 * 45 and keeps the button disabled.
	 */
	private val timer: Timer = object : Timer(60000, 1000) {

		override fun onTick(millisUntilFinished: Long) {
			super.onTick(millisUntilFinished)
			findViewById<TextView>(R.id.bt_code)!!.apply {
				isEnabled = false
				text = getString(R.string.reload_code, millisUntilFinished / 1000)
			}
		}

		override fun onFinish() {
			findViewById<TextView>(R.id.bt_code)!!.apply {
				isEnabled = true
				text = getString(R.string.get_code)
			}
			waitForCode = false
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_input_code)

		findViewById<ImageView>(R.id.user_img)!!.loadUrl(
				ImageOptions(url = UserManager.userAvatar,
						placeholder = App.place_teacher_circle,
						circleCrop = true))

		findViewById<TextView>(R.id.user_name)!!.text = getString(R.string.teacher_name, UserManager.userName)

		mProgress = ProgressDialog(this).builder.init().build()

		findViewById<EditText>(R.id.edit_code)!!.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			// While a send request is pending the Next button is left unchanged; otherwise it
			// turns on at four or more characters, so "123" disables it and "1234" enables it.
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				if (!waitForCode) findViewById<TextView>(R.id.bt_next_code)!!
						.isEnabled = s.toString().length >= 4
			}
		})

		findViewById<TextView>(R.id.bt_code)!!.setClick { fetchCode() }
		findViewById<TextView>(R.id.bt_next_code)!!.setClick {
			if (NetWorkUtil.checkNetwork()) {
				presenter.verifyCode(
						intent.getStringExtra("number") ?: "",
						findViewById<EditText>(R.id.edit_code)!!.text.toString())
				// The progress dialog is dismissed again by verifyCodeFinish or onRefresh.
				mProgress?.show()
			}
		}
		findViewById<LinearLayout>(R.id.last_step)!!.setClick { finish() }

		// Focus and the soft keyboard are requested 100 ms after creation, and the ?. calls skip
		// this when the view is not found.
		findViewById<EditText>(R.id.edit_code)?.postDelayed({
			findViewById<EditText>(R.id.edit_code)?.requestFocus()
			inputMethodManager.showSoftInput(findViewById(R.id.edit_code), 0)
		}, 100)
	}

	private fun fetchCode() {
		// Taps are ignored while a request is pending or when the network check fails.
		if (!waitForCode && NetWorkUtil.checkNetwork()) {
			presenter.getSmsCode(intent.getStringExtra("number") ?: "", intent.getStringExtra("action") ?: "")
			waitForCode = true
			// This only enables Next when four or more characters are already typed and never
			// disables it.
			if (findViewById<EditText>(R.id.edit_code)!!.text.toString().length >= 4) {
				findViewById<TextView>(R.id.bt_next_code)!!.isEnabled = true
			}
		}
	}

	override fun setCodeEnable(enabled: Boolean, msg: String) {
		findViewById<TextView>(R.id.bt_code)!!.apply {
			isEnabled = enabled
			text = msg
		}
	}

	/**
	 * Only 200 counts as success and starts the countdown; any other result restores the code
	 * button with its default label. Either way the pending flag is cleared.
	 */
	override fun getCodeFinish(result: Int, msg: String) {
		if (result != 200) {
			setCodeEnable(true, getString(R.string.get_code))
		} else {
			timer.start()
			ToastUtils.toast(getString(R.string.sms_code_200))
		}
		waitForCode = false
	}

	override fun onDestroy() {
		// Cancelled before super so no tick or finish touches the button after destruction.
		timer.cancel()
		super.onDestroy()
	}

	override fun onRefresh(refreshing: Boolean) {
		mProgress?.dismiss()
	}

	override fun verifyCodeFinish(result: Int, msg: String) {
		mProgress?.dismiss()
	}

	override fun next(where: Where) {
		SetPasswordActivity.actionStart(
				this,
				intent.getStringExtra("action") ?: "",
				findViewById<EditText>(R.id.edit_code)!!.text.toString(),
				intent.getStringExtra("number") ?: "")
	}

	override fun onErrorLimit() {
		// Confirming calls fetchCode, which still applies the pending-request and network guards.
		ConfirmDialog(this).builder
				.setMessage(getString(R.string.code_error_limit))
				.setPositiveButton(getString(R.string.confirm)) { _, _ ->
					fetchCode()
				}
				.setNegativeButton(getString(R.string.cancel), null)
				.setCancelable(true)
				.create()
				.show()
	}

	private var mProgress: Dialog? = null
	/**
	 * True from sending a code request until its reply or the countdown ends; blocks fetchCode and
	 * freezes Next.
	 */
	private var waitForCode = false
}
