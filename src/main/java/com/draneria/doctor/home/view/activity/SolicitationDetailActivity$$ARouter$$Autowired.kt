/*
 * Copies the string extra "id" from the activity's intent into its id field. When the extras or
 * the key are missing, it keeps the field's current value.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by its name when injecting SolicitationDetailActivity
class `SolicitationDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService:SerializationService?=null
    override fun inject(target: Any) {
	    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as SolicitationDetailActivity).let{it.id=it.intent.extras?.getString("id",it.id)?:it.id}
    }
}
