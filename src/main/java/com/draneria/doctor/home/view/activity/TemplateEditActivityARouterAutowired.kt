/*
 * Copies the "type" and "templateId" extras from a TemplateEditActivity's launching intent into
 * its fields when ARouter injects it. An extra that is missing leaves that field at its current
 * value.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `TemplateEditActivity$$ARouter$$Autowired` :  ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any object other than a TemplateEditActivity makes this cast throw.
        val substitute = `object` as TemplateEditActivity
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        val bundle = substitute.intent.extras
        // The intent's extras can be null, in which case templateId keeps its current value.
        substitute.templateId = if (bundle == null) substitute.templateId else bundle.getString("templateId", substitute.templateId)
    }
}
