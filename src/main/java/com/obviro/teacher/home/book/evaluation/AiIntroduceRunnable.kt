/*
 * Runnable that opens AiIntroduceActivity from the activity held by the web bridge interface,
 * passing the flag true.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.teacher.home.ai.AiIntroduceActivity

class AiIntroduceRunnable(private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface) :
    Runnable {
    override fun run() {
        AiIntroduceActivity.start(this.jsInterface.activity,true)
    }
}
