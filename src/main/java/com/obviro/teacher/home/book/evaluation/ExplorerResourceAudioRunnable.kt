package com.obviro.teacher.home.book.evaluation

import android.app.Activity
import com.obviro.teacher.publish.record.ExplorerRecordActivity

/**
 * 跳转到内置的录音列表进行音频资源的搜索
 */
class ExplorerResourceAudioRunnable(private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface) :
    Runnable {
    override fun run() {
        // REQ_EXPLORER_RECORD differs from the REQ_RECORD that JumpRecordRunnable passes to RecordActivity.
        ExplorerRecordActivity.openActivity(jsInterface.activity as Activity,
            ThirdPartyInternalWebActivity.REQ_EXPLORER_RECORD)
    }
}
