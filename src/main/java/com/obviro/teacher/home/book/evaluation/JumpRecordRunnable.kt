package com.obviro.teacher.home.book.evaluation

import android.app.Activity
import com.obviro.teacher.publish.record.RecordActivity

/**
 * web直接跳转到录音页面
 */
class JumpRecordRunnable(
    private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
    private val jsonData: String
) : Runnable {
    override fun run() {
        // Opens recording with REQ_RECORD and true, forwarding the web JSON unparsed.
        RecordActivity.openActivity(jsInterface.activity as Activity,
            ThirdPartyInternalWebActivity.REQ_RECORD, true,jsonData)
    }
}
