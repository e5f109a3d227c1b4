/*
 * Opens a user's profile as a web page by routing through ARouter to the WebActivity path, passing
 * the profile URL built for that user and role plus a WebConfig that carries the optional tracking
 * fields.
 */
package com.obviro.library.users

import com.alibaba.android.arouter.launcher.ARouter
import com.obviro.library.api.Config
import com.obviro.library.web.WebConfig

object UsersKit {
    @JvmStatic
    fun openUserProfile(
        userId: String, isTeacher: Boolean,
        trackType: String? = null,
        enterPath: String? = null) {

        ARouter.getInstance().build("/common/WebActivity")
            .withString("url", Config.getUserDetailUrl(userId, isTeacher))
            .withParcelable("config", WebConfig().apply {
                this.trackType = trackType
                this.enterPath = enterPath
            })
            .navigation()
    }
}
