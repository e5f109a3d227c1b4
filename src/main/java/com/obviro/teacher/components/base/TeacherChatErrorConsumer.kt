/*
 * Error handler for a chat request: it logs the throwable's message and shows a toast saying the
 * chat could not be started.
 */
package com.obviro.teacher.components.base

import com.obviro.library.ToastUtils
import com.obviro.library.utils.LogUtils

import io.reactivex.functions.Consumer

internal object TeacherChatErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        LogUtils.e(e.message.toString())
        ToastUtils.toast("发起聊天失败")
    }
}
