package com.obviro.teacher.home.book

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo

/**
 * After the IM login of the home tab, the UI kit chats as that account.
 */
internal class OnIMLogInCallback(private val accId: String) : RequestCallback<LoginInfo> {
    override fun onSuccess(param: LoginInfo?) {
        NimUIKit.setAccount(accId)
    }

    override fun onFailed(code: Int) {
    }

    override fun onException(exception: Throwable?) {
        exception?.printStackTrace()
    }
}
