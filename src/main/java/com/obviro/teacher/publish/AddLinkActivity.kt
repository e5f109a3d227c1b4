/*
 * Lets the user enter a web link by typing, by scanning a QR code, or by accepting a link found on
 * the clipboard, and hands it back to the calling activity once UrlUtil.checkRegIsUrl accepts it.
 * Callers launch it through start with an optional prefill, and the confirmed text returns under
 * the same "url" extra with RESULT_OK. On each resume, after 300 ms, the clipboard is checked
 * while the input is empty, and a paste tip is added under the input at most once per instance.
 * The tip is removed by typing, by pasting, or after 7 seconds.
 */
package com.obviro.teacher.publish

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.integration.android.IntentIntegrator
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.network.UrlUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.home.scan.ScanQRCodeActivity

class AddLinkActivity : BaseActivity() {
    companion object {

        /**
         * With a null context nothing starts; otherwise the caller's onActivityResult later
         * receives the chosen link with this requestCode.
         */
        fun start(context: Activity?, url: String?, requestCode: Int) {
            if (context == null) return
            val intent = Intent(context, AddLinkActivity::class.java)
            intent.putExtra("url", url)
            context?.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_link)
        // A null or empty extra leaves the input blank.
        val link: String? = intent.getStringExtra("url");
        findViewById<SquareImageView>(R.id.finish_add_link)?.setOnClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(R.id.clear_link)?.setOnClickListener {
            findViewById<EditText>(R.id.input_link)?.setText("")
        }

        // This runs before the watcher below is attached, so the prefill does not pass through
        // afterTextChanged.
        if (link?.isNotEmpty() == true) {
            findViewById<EditText>(R.id.input_link)?.setText(link)
            findViewById<EditText>(R.id.input_link)?.setSelection(link.length)
        }
        findViewById<EditText>(R.id.input_link)?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Reads the field itself rather than s, so the clear icon hides only when the text
                // is empty, and any non-empty text removes the paste tip.
                val length = findViewById<EditText>(R.id.input_link)?.text?.length?:0
                findViewById<ImageView>(R.id.clear_link)?.visibility = if (length <= 0) View.INVISIBLE else View.VISIBLE
                if (length > 0) {
                    hidePasteTip()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        findViewById<TextView>(R.id.confirm_add_link)?.setOnClickListener {
            val addLink = findViewById<EditText>(R.id.input_link)?.text?.toString()?:""
            // An empty field is checked as "", and a rejected value only shows a toast and keeps
            // the screen open.
            if (UrlUtil.checkRegIsUrl(addLink)) {
                val intent = Intent()
                intent.putExtra("url", addLink)
                // The result is set before onBackPressed so it is in place when the activity
                // closes.
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            } else {
                ToastUtils.toast(getString(R.string.url_illegal))
            }
        }
        findViewById<ImageView>(R.id.iv_scan)
            ?.setOnClickListener {
                // The scanner opens ScanQRCodeActivity, and its result comes back through
                // onActivityResult below.
                IntentIntegrator(this).apply {
                    setCaptureActivity(ScanQRCodeActivity::class.java)
                }.initiateScan()
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fill the input with the scanned QR code contents, if any
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for results that do not belong to the scanner, so those
        // go to the base handling instead.
        if (result != null) {
            val resultStr = result.contents
            resultStr?.let {
                if (resultStr.isNotBlank()) {
                    findViewById<EditText>(R.id.input_link).setText(it)
                    findViewById<EditText>(R.id.input_link)?.setSelection(resultStr.length)
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Set when a tip is shown and never reset, which limits the paste tip to one appearance per
     * activity instance.
     */
    private var mHadShowPasteTip: Boolean = false
    override fun onResume() {
        super.onResume()
        // Offer the clipboard link once, only while the input is still empty
        findViewById<FrameLayout>(R.id.input_link_layout)?.postDelayed({
            // The condition is checked when the delay fires, so text entered within those 300 ms
            // stops the clipboard check.
            if (!mHadShowPasteTip && findViewById<EditText>(R.id.input_link)?.text?.length == 0) {
                checkClipBoard()
            }
        }, 300)
    }

    private fun checkClipBoard() {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData? = clipboardManager.primaryClip
        // A clip with no items returns early, while a null clip falls through as "", which the URL
        // check then receives.
        if(clipData != null && clipData.itemCount == 0)
            return
        // Only the first item's text is considered, and non-text items give "".
        val content = clipData?.getItemAt(0)?.text?:""
        if (UrlUtil.checkRegIsUrl(content)) {
            showPasteTip(content)
        }
    }
    private var mPasteLayout:View? = null
    private fun showPasteTip(content: CharSequence) {
        val pasteLinkLayout = View.inflate(this, R.layout.layout_paste_link, null)
        mPasteLayout = pasteLinkLayout
        pasteLinkLayout?.findViewById<TextView>(R.id.paste_content)?.let {
            it.text = getString(R.string.found_paste_link, content)
        }
        pasteLinkLayout?.findViewById<TextView>(R.id.paste_link)?.setOnClickListener {
            pasteLink(content)
        }
        // Place the tip right below the input field
        val bottom = findViewById<FrameLayout>(R.id.input_link_layout)?.bottom?:0
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Uses the input layout's bottom at the moment the tip is built, so with 300 ms of delay
        // it is normally measured; it falls back to 0 if the layout is missing.
        lp.topMargin = bottom
        lp.leftMargin = DensityUtil.dip2px(16f)
        lp.rightMargin = DensityUtil.dip2px(16f)
        findViewById<FrameLayout>(R.id.content_add_link)?.addView(pasteLinkLayout, lp)

        mHadShowPasteTip = true
        // Removal after 7000 ms runs even if typing or pasting already removed the tip.
        findViewById<FrameLayout>(R.id.content_add_link)?.postDelayed({hidePasteTip()}, 7000)
    }

    private fun hidePasteTip() {
        // Before any tip has been shown mPasteLayout is null and nothing is removed.
        if (mPasteLayout != null) {
            findViewById<FrameLayout>(R.id.content_add_link)?.removeView(mPasteLayout)
        }
    }

    /**
     * Copies the clipboard link into the input, puts the cursor at its end, shows the clear icon
     * and removes the tip.
     */
    private fun pasteLink(content: CharSequence) {
        val input =  findViewById<EditText>(R.id.input_link)
        input?.setText(content)
        input?.setSelection(content.length)
        findViewById<ImageView>(R.id.clear_link)?.visibility = View.VISIBLE
        hidePasteTip()
    }
}
