/*
 * When ARouter injects SelectJbDetailActivity, this fills the activity's ids field from the ids
 * string extra of its launch intent.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this class up by name: "<activity>$$ARouter$$Autowired"
class `SelectJbDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SelectJbDetailActivity
        // With no extras or no ids key, ids keeps the value it already had.
        substitute.ids = substitute.intent.extras?.getString("ids", substitute.ids) ?: substitute.ids
    }
}
