/*
 * Copies the "id" string extra from the launching intent into MeetingDetailContentActivity.id when
 * ARouter injects it.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 得到页面传递过来的数据并赋值
 */
class `MeetingDetailContentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws if target is any other type.
        val substitute = target as MeetingDetailContentActivity
        // The current id is kept when extras are absent or hold no "id" string.
        substitute.id =
            substitute.intent.extras?.getString("id", substitute.id)?:substitute.id
    }
}
