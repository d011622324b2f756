/*
 * Copies the "id" and "status" intent extras into a RecordDetailActivity, keeping each field's
 * current value when its extra is absent.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<activity class>$$ARouter$$Autowired"
class `RecordDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val targetClazz: RecordDetailActivity = `object` as RecordDetailActivity
        // If the intent has no extras bundle, or the key is missing, id keeps its current value.
        targetClazz.id = targetClazz.intent.getExtras()?.getString("id", targetClazz.id) ?: targetClazz.id
        // Without a "status" extra the field keeps its default of 1.
        targetClazz.status = targetClazz.intent.getIntExtra("status", targetClazz.status)
    }
}
