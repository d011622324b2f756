/*
 * Copies the launching intent's templateId and type extras into a TemplateAddActivity's fields,
 * keeping each field's current value when its extra is absent.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TemplateAddActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TemplateAddActivity
        // Checks for null extras first, because getString is called on the extras bundle itself.
        substitute.templateId =
            if (substitute.intent.extras == null) substitute.templateId else substitute.intent.extras!!
                .getString("templateId", substitute.templateId)
        substitute.type =
            substitute.intent.getIntExtra("type", substitute.type)
    }
}
