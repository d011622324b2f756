/*
 * Copies the "type" int extra from the activity's launch intent into its type field, keeping the
 * current value when the extra is absent.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 注入
 */
class `TemplateListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val substitute  = target as TemplateListActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
