/*
 * Collects an 11-digit phone number on the login entry screen and, once the privacy terms are
 * accepted, passes it to the presenter to check whether it is registered. The presenter's answer
 * comes back through next, which opens either the code screen or the password screen. isCheck is
 * the shared gate: the checkbox toggles it, and agreeing in the privacy dialog sets it and
 * re-fires the next button so the original tap carries on. The presenter's contact lookup lands in
 * setContact, which stores a phone in Prefs for the customer-service dialog to read. actionStart
 * is the entry point and can wipe the session and caches first.
 */
package com.obviro.teacher.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Support
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

class InputNumberActivity : BaseLoginActivity() {

    /**
     * Privacy acceptance flag; it is not saved in state, so it is false again whenever the
     * activity is created anew.
     */
    private var isCheck: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_num)
        // The result is delivered to setContact, which saves the phone that the customer-service
        // dialog reads from Prefs.
        presenter.getContact()
        initView()
        val tvVersion = findViewById<TextView>(R.id.app_version_login)
        tvVersion?.text =
            getString(
                R.string.current_version,
                "3.18.85",
                31885003
            )
        findViewById<EditText>(R.id.et_number)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Length alone drives the button state: 10 characters leaves it disabled, 11
                    // enables it, and 12 disables it again. The number's format is checked
                    // separately on click by checkNumCorrect.
                    findViewById<TextView>(R.id.bt_next_num).isEnabled = s.toString().length == 11
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        findViewById<TextView>(R.id.bt_next_num).setClick {
            // An unaccepted tap shows the privacy dialog instead of proceeding; agreeing there
            // calls performClick, which comes back through this handler with isCheck now true.
            if (!isCheck) {
                showPrivacyDialog()
                return@setClick
            }
            if (presenter.checkNumCorrect(findViewById<EditText>(R.id.et_number).text.toString())) {
                // When checkNetwork returns false, this handler does nothing further.
                if (NetWorkUtil.checkNetwork()) {
                    presenter.hasRegistered(findViewById<EditText>(R.id.et_number).text.toString())
                }
            } else {
                ToastUtils.toast(getString(R.string.number_error))
            }
        }

        findViewById<TextView>(R.id.contact_customer_service).setClick {
            // Reads the value stored by setContact, which may be an empty string if the contact
            // had no phone.
            val phone = Prefs.getString("contact_phone")
            val dialog = ConfirmDialog(this@InputNumberActivity).builder
                .setTitle(R.string.call_contract)
                .setMessage(phone)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    val intent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:$phone")
                    )
                    // resolveActivity returns null when no installed app handles ACTION_DIAL, for
                    // example on a device without telephony. Checking first avoids the
                    // ActivityNotFoundException that startActivity would otherwise throw.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }else {
                        ToastUtils.toast(getString(R.string.device_not_supported_functions))
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .create()
            // The dialog is built either way but is only shown when checkContextCanShowDialog
            // accepts this activity.
            if (checkContextCanShowDialog(this@InputNumberActivity)) {
                dialog.show()
            }
        }

        findViewById<TextView>(R.id.tv_create_kindergarten).setClick {
            WebActivity.start(this, "https://mobile.school.example/#/garten-apply?from=AndroidLandingPage")
        }



        // Focus and the keyboard request are posted 100 ms later so they run after the view is
        // attached; a showSoftInput call made on a view that is not yet ready can have no effect.
        findViewById<EditText>(R.id.et_number)?.postDelayed({
            findViewById<EditText>(R.id.et_number)?.requestFocus()
            inputMethodManager.showSoftInput(findViewById<EditText>(R.id.et_number), 0)
        }, 100)
        // Each tap flips the flag and swaps the icon to match, keeping the image in step with
        // isCheck.
        findViewById<ImageView>(R.id.iv_check).setOnClickListener {
            isCheck = !isCheck
            if (isCheck) {
                findViewById<ImageView>(R.id.iv_check)
                    .setImageResource(R.drawable.ic_privacy_check)
            } else {
                findViewById<ImageView>(R.id.iv_check)
                    .setImageResource(R.drawable.ic_privacy_uncheck)
            }
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        //隐私协议
        val text = getString(R.string.login_privacy)
        val  builder = SpannableStringBuilder()
        builder.append(text)
        // The span runs from where the title starts in the resource text to start plus the title's
        // length, so the title must appear verbatim in R.string.login_privacy.
        val startTitle = text.indexOf("《一起长大隐私条款》")
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Clearing the highlight colour stops the tapped span from being left with a
                // tinted background.
                findViewById<TextView>(R.id.tv_privacy).setHighlightColor(0)
                WebActivity.start(this@InputNumberActivity, "https://static.school.example/static-html/privacy-teacher.html")
            }

            // super runs first to keep the default link paint; the colour, bold and underline
            // settings then override it.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@InputNumberActivity, R.color.color_038F01)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, startTitle, startTitle + "《一起长大隐私条款》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val protocolTitle = text.indexOf("《一起长大用户协议》")
        builder.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                findViewById<TextView>(R.id.tv_privacy).setHighlightColor(0)

                WebActivity.start(this@InputNumberActivity, "https://static.school.example/static-html/privacy-teacher.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@InputNumberActivity, R.color.color_038F01)
                ds.isFakeBoldText = true
                ds.isUnderlineText = false
            }
        }, protocolTitle, protocolTitle + "《一起长大用户协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView would draw the ClickableSpans but never deliver
        // their onClick.
        findViewById<TextView>(R.id.tv_privacy).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_privacy).text = builder
        findViewById<TextView>(R.id.tv_privacy).setHighlightColor(0)
    }

    /**
     * Shown from the next button while isCheck is false; touches outside the dialog do not close
     * it.
     */
    private fun showPrivacyDialog() {
        val builder = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_agree_privacy)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    view.findViewById<TextView>(R.id.tv_privacy_desc).setClick {
                        WebActivity.start(this@InputNumberActivity, "https://static.school.example/static-html/privacy-teacher.html")
                    }
                    view.findViewById<TextView>(R.id.tv_agree).setClick {
                        // isCheck must be set before performClick, or the re-fired click would
                        // land in the isCheck guard again and reopen this dialog.
                        isCheck = true
                        findViewById<ImageView>(R.id.iv_check).setImageResource(R.drawable.ic_privacy_check)
                        findViewById<TextView>(R.id.bt_next_num).performClick()
                        dialog.dismiss()
                    }
                    view.findViewById<TextView>(R.id.tv_disagree).setClick {
                        dialog.dismiss()
                    }
                }
            })

        builder.show(supportFragmentManager)
    }

    /**
     * GONE rather than INVISIBLE, so the hidden progress bar takes no layout space.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            findViewById<ProgressBar>(R.id.progress_number).visibility = View.VISIBLE
        } else {
            findViewById<ProgressBar>(R.id.progress_number).visibility = View.GONE
        }
    }

    /**
     * The number is read from the field again at this point, so any edit made after the request
     * went out is what gets forwarded.
     */
    override fun next(where: Where) {
        when(where) {
            Where.CODE -> InputCodeActivity.actionStart(this, findViewById<EditText>(R.id.et_number).text.toString(), "init_password")
            // The avatar comes from mUser and is passed as null when any link in that chain is
            // null.
            Where.PASSWORD -> InputPasswordActivity.actionStart(this, findViewById<EditText>(R.id.et_number).text.toString(), mUser?.data?.teacher?.avatar)
            else -> {}

        }
    }

    /**
     * Only a Support result is stored; a null phone is saved as an empty string, and any other
     * type is ignored.
     */
    override fun setContact(contract: Any?) {
        if (contract is Support) {
            Prefs.put("contact_phone", contract.phone ?: "")
        }
    }

    /**
     * Back moves the whole task to the background instead of finishing, so this screen cannot be
     * popped to reveal earlier screens.
     */
    override fun onBackPressed() {
        //屏蔽返回键
        moveTaskToBack(false)
    }

    companion object {

        /**
         * unRegisterPush always runs. With clear true, NEW_TASK together with CLEAR_TASK removes
         * every existing activity in the task, and both managers log out and the caches are
         * cleared before this screen starts. NEW_TASK also lets a non-activity context start it.
         */
        fun actionStart(context: Context, clear: Boolean) {
            LogUtils.d("跳转至输入手机号页面")
            UserManager.unRegisterPush()
            val intent = Intent(context, InputNumberActivity::class.java)
            if (clear) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                UserManager.logOut()
                SpManager.logOut()
                FileUtils.clearAllCache(context)
                FileUtils.clearAllFileCache(context)
            }
            context.startActivity(intent)
        }
    }

}
