/*
 * Entry login screen where the user types a phone number. actionStart clears the stored session
 * keys and opens the screen in a fresh task, and a static alive flag makes repeated calls launch
 * it only once until onDestroy resets the flag. onCreate asks the presenter for support contact
 * info, which setContact stores for the customer-service dialog. The typed number goes through
 * checkNumCorrect and then hasRegistered, and the presenter's answer comes back through next(),
 * which opens either the password screen or the code screen.
 */
package com.bridelin.teacher.login

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.data.Support
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.widgets.dialogs.ConfirmDialog

class InputNumberActivity: BaseLoginActivity() {

    override var isActive: Boolean = false
    override lateinit var presenter: LoginContract.Presenter

    companion object {

        /**
         * Shared by all instances. It is set by actionStart and cleared in onDestroy.
         */
        private var isAlive = false

        fun isAlive(): Boolean {
            return isAlive
        }

        fun setAlive(alive: Boolean) {
            isAlive = alive
        }

        fun actionStart(context: Context) {
            // A second call while the screen is alive does nothing, so two calls in a row launch
            // one screen.
            if (!isAlive()) {
                setAlive(true)
                Prefs.remove("user_id")
                Prefs.remove("user_name")
                Prefs.remove("class_id")
                Prefs.remove("access_token")
                Prefs.remove("class_name")

                val m = Intent(context, InputNumberActivity::class.java)
                // NEW_TASK allows a non-activity context to start the screen, and CLEAR_TASK
                // removes the activities already in that task so back cannot return to them.
                m.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                m.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(m)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_num)

        // The answer arrives in setContact.
        presenter.getContact()

        val number = findViewById<EditText>(R.id.et_number)
        number.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val btNext = findViewById<TextView>(R.id.bt_next_num)
                // Enabled only at exactly 11 characters: 10 and 12 both disable it.
                btNext.isEnabled = s.toString().length == 11
            }

        })

        findViewById<TextView>(R.id.bt_next_num).setOnClickListener {
            val number = findViewById<EditText>(R.id.et_number)
            // Only a number that passes this check is sent to hasRegistered, whose outcome arrives
            // in next(). A failing number shows an inline error instead.
            val result = presenter.checkNumCorrect(number.text.toString())
            if (result) {
                val et = findViewById<EditText>(R.id.et_number)
                presenter.hasRegistered(et.text.toString())
            }
            else {
                val et = findViewById<EditText>(R.id.et_number)
                et.error = getString(R.string.number_error)
            }
        }

        findViewById<TextView>(R.id.contact_customer_service).setOnClickListener {
            // Reads the value that setContact stored.
            val contactNum = Prefs.getString("contact_phone")
            ConfirmDialog(this).builder
                .setTitle(R.string.call_contract)
                .setMessage(contactNum)
                .setPositiveButton(R.string.confirm, DialogInterface.OnClickListener { _, _ ->
                    val phone = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$contactNum"))
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    startActivity(phone)
                })
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag so that actionStart can launch the screen again.
        setAlive(false)
    }

    override fun onRefresh(refreshing: Boolean) {
        // Posted to the UI thread so the presenter can call it from any thread.
        runOnUiThread {
            if (refreshing) {
                findViewById<ProgressBar>(R.id.progress_number).visibility = View.VISIBLE
            }
            else {
                findViewById<ProgressBar>(R.id.progress_number).visibility = View.GONE
            }
        }
    }

    override fun next(where: Where) {
        // Only PASSWORD and CODE navigate, and any other value does nothing. CODE passes the
        // action "init_password".
        when(where) {
            Where.PASSWORD -> {
                val number = findViewById<EditText>(R.id.et_number)
                InputPasswordActivity.actionStart(this, number.text.toString())
            }
            Where.CODE -> {
                val number = findViewById<EditText>(R.id.et_number)
                InputCodeActivity.actionStart(this, number.text.toString(), "init_password")
            }
        }
    }

    override fun setContact(contract: Any?) {
        runOnUiThread {
            if (contract != null && contract is Support) {
                // Stores an empty string when supports or phone is null.
                Prefs.put("contact_phone", contract.supports?.phone ?: "")
            }
        }
    }

}
