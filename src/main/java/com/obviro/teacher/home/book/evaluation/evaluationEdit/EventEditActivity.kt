/*
 * Edits one event text that arrives in the "content" extra and hands the edited text back to the
 * caller through setResult. The caller opens it with start. onCreate fills the editor and keeps a
 * character counter in step with it, and both the close button and the save button finish through
 * onBackPressed. saveCurrentContent is the only path that sets RESULT_OK, so every other exit
 * leaves the default canceled result.
 */
package com.obviro.teacher.home.book.evaluation.evaluationEdit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager

import com.obviro.library.ToastUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.book.evaluation.BaseEvaluationActivity
import kotlinx.android.synthetic.main.activity_event_edit.*

/**
 * Description:编辑事件
 */
class EventEditActivity : BaseEvaluationActivity() {
    companion object {
        /**
         * Opens the editor for a result under requestCode, and a null activity makes this a no-op.
         */
        fun start(context: Activity?, content: String, requestCode: Int) {
            if (context == null) return
            val intent = Intent(context, EventEditActivity::class.java)
            intent.putExtra("content", content)
            context?.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event_edit)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val content = intent.getStringExtra("content")
        // The watcher is attached before setText below, so the counter is also filled for the
        // initial text.
        event_edit_content?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                event_text_size?.let {
                    it.text = getString(R.string.evaluation_text_size, event_edit_content?.text?.length ?: 0)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        event_edit_content?.setText(content)
        val textLength = event_edit_content?.text?.length ?: 0
        // Puts the caret at the end of the text but never past position 60, so for an 80-character
        // text it lands at 60.
        event_edit_content?.setSelection(minOf(60, textLength))
        // Focus the editor and open the keyboard shortly after the view is shown
        event_edit_content?.postDelayed({
            event_edit_content?.requestFocus()
            inputMethodManager.showSoftInput(event_edit_content, 0)
        }, 100)
        finish_event_edit?.setOnClickListener {
            val originalContent = intent.getStringExtra("content")
            val newContent = event_edit_content?.text?.toString()
            // Unchanged text or an empty editor closes without a result, and only edited,
            // non-empty text asks whether to save.
            if (originalContent == newContent) {
                onBackPressed()
            } else if (event_edit_content?.text?.toString()?.isEmpty() == true) {
                onBackPressed()
            } else {
                ConfirmDialog(this)
                        .builder
                        .setTitle(getString(R.string.exit_event_edit_title))
                        .setPositiveButton(R.string.save) { _, _ -> saveCurrentContent() }
                        .setNegativeButton(R.string.not_save) { _, _ -> onBackPressed() }
                        .create()
                        .show()
            }
        }
        event_edit_save?.setOnClickListener {
            // Empty text is refused with a toast, so this button never returns an empty string as
            // the result.
            if (event_edit_content?.text?.isEmpty() == true) {
                ToastUtils.toast(getString(R.string.disallow_empty_content))
            } else {
                saveCurrentContent()
            }
        }
    }

    // Stores the editor text under the same "content" key the caller used and marks the result OK.
    // It then closes, so the caller's onActivityResult receives the text.
    private fun saveCurrentContent() {
        val data = Intent()
        data.putExtra("content", event_edit_content?.text.toString())
        setResult(Activity.RESULT_OK, data)
        onBackPressed()
    }
}
