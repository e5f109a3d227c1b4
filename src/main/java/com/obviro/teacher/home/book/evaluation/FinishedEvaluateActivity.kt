/*
 * Shows the screen reached once an evaluation is finished, with its title taken from the "title"
 * extra. The user can either skip sending or send the evaluation to parents. Skipping publishes
 * EVALUATION_REFRESH, opens EvaluationDetailActivity for the "evaluationId" extra and closes this
 * screen. Sending first requires a network check and a confirm dialog, then calls
 * presenter.sendEvaluation. When onSendEvaluationFinished reports success, it repeats the same
 * refresh, open and finish steps after a toast.
 */
package com.obviro.teacher.home.book.evaluation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.book.evaluation.evaluationDetail.EvaluationDetailActivity
import android.widget.TextView

class FinishedEvaluateActivity : BaseEvaluationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish_evaluate)

        findViewById<TextView>(R.id.title_finish_evaluate).apply {
            text = intent.getStringExtra("title")
        }
        findViewById<SquareImageView>(R.id.finish_finish_evaluate)?.setClick {
            finish()
        }
        findViewById<TextView>(R.id.just_dont_send)?.let {
            it.setClick {
                // 3000023: evaluation refresh event
                EventManager.publishEvent(Message.obtain(null, Events.EVALUATION_REFRESH))
                // If the "evaluationId" extra is missing, the lambda returns here after the
                // refresh event has already been published, so no detail screen opens and this
                // activity stays open.
                EvaluationDetailActivity.start(this, intent.getStringExtra("evaluationId") ?: return@setClick)
                finish()
            }
        }
        findViewById<TextView>(R.id.send_now)?.let {
            it.setClick {
                // The confirm dialog appears only when NetWorkUtil.checkNetwork() returns true;
                // otherwise this tap does nothing here.
                if (NetWorkUtil.checkNetwork()) {
                    showDialog()
                }
            }
        }
    }

    private fun showDialog() {
        ConfirmDialog(this).builder
            .setTitle(getString(R.string.send_to_parent))
            .setMessage(getString(R.string.send_evaluation_msg))
            .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                presenter.sendEvaluation(intent.getStringExtra("evaluationId") ?: return@setPositiveButton)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel, null)
            .create()
            .apply {
                // The dialog is always built but shown only if checkContextCanShowDialog accepts
                // this activity.
                if (checkContextCanShowDialog(this@FinishedEvaluateActivity)) show()
            }
    }

    /**
     * A false result does nothing, so the user remains on this screen.
     */
    override fun onSendEvaluationFinished(result: Boolean) {
        if (result) {
            ToastUtils.toast(getString(R.string.send_evaluation_success))
            // 3000023: evaluation refresh event
            EventManager.publishEvent(Message.obtain(null, Events.EVALUATION_REFRESH))
            // As with the skip path, a missing id leaves the toast and event already done but the
            // activity not finished.
            EvaluationDetailActivity.start(this, intent.getStringExtra("evaluationId") ?: return)
            finish()
        }
    }

    companion object {
        /**
         * Both extras are read back by onCreate and the send paths, so these keys must match.
         */
        fun start(context: Context, evaluationId: String, title: String) {
            Intent(context, FinishedEvaluateActivity::class.java)
                .apply {
                    putExtra("evaluationId", evaluationId)
                    putExtra("title", title)
                }
                .also { context.startActivity(it) }
        }
    }
}
