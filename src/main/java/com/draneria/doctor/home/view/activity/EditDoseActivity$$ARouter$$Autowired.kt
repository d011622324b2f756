/*
 * Fills the entity field of EditDoseActivity from its launching intent when ARouter injection runs
 * on that activity, reading the parcelable extra stored under the key "entity".
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.home.entity.TemplateListEntity

// ARouter looks this class up by name: "<activity>$$ARouter$$Autowired"
class `EditDoseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast is unchecked, so inject must only be given an EditDoseActivity.
        val substitute = target as EditDoseActivity
        substitute.entity = substitute.intent.getParcelableExtra<TemplateListEntity.Info>("entity")
    }
}
