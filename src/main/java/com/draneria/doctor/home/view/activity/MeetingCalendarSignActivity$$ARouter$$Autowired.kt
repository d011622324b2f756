/*
 * Fills MeetingCalendarSignActivity's id from the launching intent's "id" extra when ARouter
 * injects it; with no extras, or no string under that key, the field keeps its current value.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MeetingCalendarSignActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as MeetingCalendarSignActivity).let {
            it.id =  if(it.intent.extras == null) it.id else it.intent.extras!!.getString("id", it.id)
        }
    }
}
