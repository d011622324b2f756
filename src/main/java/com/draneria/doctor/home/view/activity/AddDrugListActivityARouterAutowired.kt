/*
 * Copies deptId, classId and disId from the target activity's intent extras into its fields; the
 * cast makes any other target fail with a ClassCastException.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddDrugListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        val substitute = target as AddDrugListActivity
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // When the extras are missing or lack the key, the field keeps its current value.
        substitute.deptId = substitute.intent.extras?.getString("deptId", substitute.deptId) ?: substitute.deptId

        substitute.classId = substitute.intent.extras?.getString("classId", substitute.classId) ?: substitute.classId

        substitute.disId = substitute.intent.extras?.getString("disId", substitute.disId) ?: substitute.disId
    }
}
