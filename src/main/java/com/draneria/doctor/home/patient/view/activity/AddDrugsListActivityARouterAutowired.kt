/*
 * Copies intent extras into AddDrugsListActivity's fields. patientId keeps its current value when
 * there are no extras or no patientId key. drugIds is read as a serializable extra and cast to
 * ArrayList<String>.
 */
package com.draneria.doctor.home.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddDrugsListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target:Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddDrugsListActivity
        substitute.patientId = if(null == substitute.intent.extras) substitute.patientId else substitute.intent.extras!!.getString("patientId",substitute.patientId)
        substitute.drugIds = substitute.intent.getSerializableExtra("drugIds") as ArrayList<String>
    }
}
