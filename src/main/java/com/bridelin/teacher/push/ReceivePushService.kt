/*
 * Receives the igexin push SDK's callbacks for the service pid, online state, command results,
 * transmitted messages and client id, but every override here has an empty body, so each event is
 * accepted and dropped.
 */
package com.bridelin.teacher.push

import android.content.Context
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTTransmitMessage

class ReceivePushService : GTIntentService() {

    override fun onReceiveServicePid(context: Context?, pid: Int) {

    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
    }

    override fun onReceiveCommandResult(
        context: Context?,
        cmdMessage: GTCmdMessage?
    ) {
    }

    override fun onReceiveMessageData(
        context: Context?,
        message: GTTransmitMessage?
    ) {
    }

    override fun onReceiveClientId(context: Context?, clientid: String?) {
    }
}
