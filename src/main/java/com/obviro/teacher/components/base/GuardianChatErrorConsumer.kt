/*
 * Error handler for the guardian chat request: it logs the failure and shows a toast saying the
 * chat could not be started.
 */
package com.obviro.teacher.components.base

import com.obviro.library.ToastUtils
import com.obviro.library.utils.LogUtils

import io.reactivex.functions.Consumer

internal object GuardianChatErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // A throwable without a message logs the text "null" instead of failing.
        LogUtils.e(e.message.toString())
        ToastUtils.toast("发起聊天失败")
    }
}
