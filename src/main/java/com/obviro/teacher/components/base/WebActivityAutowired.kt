/*
 * ARouter injector for WebActivity: inject copies the "url" string extra and the "config"
 * parcelable extra from the activity's intent into its fields.
 */
package com.obviro.teacher.components.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obviro.library.web.WebConfig

// ARouter finds this injector by its class name.
class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is not a WebActivity.
        val substitute = target as WebActivity
        // An extra missing from the intent leaves the matching field null.
        substitute.url = substitute.intent.getStringExtra("url")
        substitute.config = substitute.intent.getParcelableExtra("config")
    }

}
