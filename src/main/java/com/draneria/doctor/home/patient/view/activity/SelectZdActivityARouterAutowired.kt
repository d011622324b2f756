/*
 * Copies the "select" string extra from the launching intent into SelectZdActivity.select, keeping
 * the current value when there are no extras; the activity's ARouter inject call runs it.
 */
package com.draneria.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectZdActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity: SelectZdActivity = target as SelectZdActivity
        activity.select = activity.intent.extras?.getString("select", activity.select) ?: activity.select
    }
}
