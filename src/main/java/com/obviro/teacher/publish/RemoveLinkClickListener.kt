/*
 * Clears the attached link through the activity when the remove icon is clicked.
 */
package com.obviro.teacher.publish

import android.view.View

internal class RemoveLinkClickListener(private val consumer: PasteLinkConsumer) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        consumer.activity.removeLink()
    }
}
