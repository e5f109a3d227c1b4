/*
 * Shows the password step of login for a phone number passed in the launching intent, together
 * with the stored user avatar and name. Typing in the password field enables the login button at
 * six or more characters, and the eye icon switches the field between masked and plain text. Login
 * and lost-password taps go to the lateinit presenter, so it must be assigned before any tap. The
 * presenter reacts through next(), which hides the keyboard and opens the home screen or the
 * code-entry screen for a password reset.
 */
package com.bridelin.teacher.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.home.HomeActivity

class InputPasswordActivity: BaseLoginActivity() {

    companion object {
        /**
         * The number is stored as the "number" extra, which the login tap and the reset path read
         * back from this activity's intent.
         */
        fun actionStart(context: Context, number:String) {
            val intent = Intent(context, InputPasswordActivity::class.java)
            intent.putExtra("number", number)
            context.startActivity(intent)
        }
    }

    override lateinit var presenter: LoginContract.Presenter
    override var isActive = false
    /**
     * Starts false, so the first tap on the eye icon shows the password in plain text and swaps
     * the icon.
     */
    private var pwdVisible = false
    private lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_password)

        findViewById<ImageView>(R.id.user_img_set_pwd).loadUrl(this, Prefs.getString("user_avatar"), isCircle = true)
        val userName:TextView = findViewById(R.id.user_name_input_pwd)
        userName.text = getString(R.string.teacher_name, Prefs.getString("user_name"))

        // Kept in a field so that hideSoftInputMethod can reach it later from next().
        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        
        findViewById<LinearLayout>(R.id.last_step_input_pwd).setOnClickListener {
            finish()
        }
        
        findViewById<EditText>(R.id.et_password)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Only the length is checked, on every edit: "abcde" leaves the login button
                // disabled and "abcdef" enables it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    findViewById<TextView>(R.id.bt_login)
                        .isEnabled = s.toString().length >= 6
                }
            
            })
        findViewById<ImageView>(R.id.password_visible).setOnClickListener {
            if (!pwdVisible) {
                findViewById<EditText>(R.id.et_password).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                findViewById<ImageView>(R.id.password_visible).setImageResource(R.mipmap.ic_pwd_invisible)
            } else {
                findViewById<EditText>(R.id.et_password).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                findViewById<ImageView>(R.id.password_visible).setImageResource(R.mipmap.ic_pwd_visible)
            }
            pwdVisible = !pwdVisible
            // Puts the cursor after the last character so that typing continues at the end once
            // the input type has changed.
            findViewById<EditText>(R.id.et_password).setSelection(findViewById<EditText>(R.id.et_password).text.toString().length)
        }
        findViewById<TextView>(R.id.bt_login).setOnClickListener {
            // Sends the intent's number and the current field text; any navigation that follows
            // comes back through next().
            presenter.login(intent.getStringExtra("number"), findViewById<EditText>(R.id.et_password).text.toString())
        }

        findViewById<TextView>(R.id.tv_lose_password).setOnClickListener {
            presenter.losePwd()
        }
    }

    /**
     * This screen shows no refresh state, so the callback does nothing.
     */
    override fun onRefresh(refreshing: Boolean) {

    }

    override fun next(where: Where) {
        // Run on the main thread so that the presenter may call next from any thread while views
        // and activities are still touched safely.
        runOnUiThread {
            // The keyboard is closed before the next screen opens so that it does not stay up over
            // it.
            hideSoftInputMethod()
            when (where) {
                Where.HOME -> {
                    HomeActivity.actionStart(this, "")
                }
                Where.CODE -> {
                    // The same number is reused, and the flow is tagged "reset_password" for the
                    // code-entry screen.
                    InputCodeActivity.actionStart(this, intent.getStringExtra("number"),"reset_password")
                }
                else -> {
                }
            }
        }
    }

    private fun hideSoftInputMethod() {
        // Flag 0 requests no special hide conditions; the password field's window token identifies
        // the window that owns the keyboard.
        inputMethodManager
            .hideSoftInputFromWindow(findViewById<EditText>(R.id.et_password).windowToken,0)
    }

}
