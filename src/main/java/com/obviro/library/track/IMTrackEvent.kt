/*
 * Collects one IM session's tracking data on the teacher side. The sender fields and enterTime are
 * fixed when the object is built, and the remaining mutable fields and lists are filled in
 * afterwards.
 */
package com.obviro.library.track

import com.alphagao.library.R
import com.obviro.library.LibApplication
import com.obviro.library.business.UserManager

import java.util.ArrayList

class IMTrackEvent {
    /**
     * Throws a NullPointerException if UserManager.userId is null when the event is constructed.
     */
    val sendId = UserManager.userId!!
    val senderRole = LibApplication.instance.getString(R.string.role_teacher)
    val sendRecordId = UserManager.clazzId ?: ""
    var teacherSendTimes: Int = 0
    val enterTime = TrackManager.getTimeString()
    var enterType: String? = null
    var sendMessagesTimes: ArrayList<String> = ArrayList()
    var messageTypes: ArrayList<String> = ArrayList()
    var receiverId: String? = null
    var receiverRole: String? = null
    var receiverRecordId: String? = null
    var exitType: String? = null
    var exitTime: String? = null

    //未读变已读时间间隔
    var unreadToReadIntervals: ArrayList<Long> = ArrayList()
}
