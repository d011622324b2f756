/*
 * Fills DoseCommonActivity.entity from the launching intent's parcelable "entity" extra when
 * ARouter injection runs.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.home.entity.TemplateListEntity

// ARouter locates this injector by its class name
class `DoseCommonActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast means inject accepts only a DoseCommonActivity.
        val target = `object` as DoseCommonActivity
        target.entity = target.intent.getParcelableExtra<TemplateListEntity.Info>("entity")
    }
}
