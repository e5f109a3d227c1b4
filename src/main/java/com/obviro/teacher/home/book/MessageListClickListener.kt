/*
 * Click listener that marks the tracker exit as the message list and opens the message screen.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.view.View
import com.obviro.teacher.message.MessageActivity

internal class MessageListClickListener(private val context: Context,
                                        private val fragment: BookFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.mHomeTrack?.exitType = "messageList"
        MessageActivity.start(context)
    }
}
