package com.obviro.library.track

import com.alphagao.library.R
import com.obviro.library.LibApplication
import com.obviro.library.business.UserManager

/**
 * 沟通设置相关事件
 */
class IMSettingEvent(
    val sendId: String = UserManager.userId!!,
    val senderRole: String = LibApplication.instance.getString(R.string.role_teacher),
    val sendRecordId: String = UserManager.clazzId ?: ""
    , var receiverId: String? = null,
    var receiverRole: String? = null,
    var receiverRecordId: String? = null,
    var conversationStickType: Boolean = false,
    var clearRecord: Boolean = false
)
