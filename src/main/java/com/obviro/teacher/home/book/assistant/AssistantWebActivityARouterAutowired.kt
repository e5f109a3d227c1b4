/*
 * When ARouter routes to AssistantWebActivity, this injector fills its config field from the
 * "config" intent extra.
 */
package com.obviro.teacher.home.book.assistant

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obviro.library.web.WebConfig

/**
 * Message : All files corresponding to ARouter injections are generated automatically through annotations
 */
class `AssistantWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * The cast throws ClassCastException for any object other than AssistantWebActivity, and only
     * config is filled.
     */
    override fun inject(`object`: Any?) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as AssistantWebActivity
        target.config = target.intent.getParcelableExtra<WebConfig>("config")
    }
}
