/*
 * Copies startTime, endTime, id and status from the launching intent into MeetingDetailActivity
 * when ARouter injects it, keeping each field's current value when its extra is missing.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MeetingDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as MeetingDetailActivity).let {
            it.startTime =  if(it.intent.extras == null) it.startTime else it.intent.extras!!.getString("startTime", it.startTime)
            it.endTime =  if(it.intent.extras == null) it.endTime else it.intent.extras!!.getString("endTime", it.endTime)
            it.id =  if(it.intent.extras == null) it.id else it.intent.extras!!.getString("id", it.id)
            // Read from the intent directly, so a missing or non-int status leaves the field
            // unchanged.
            it.status = it.intent.getIntExtra("status", it.status)
        }
    }
}
