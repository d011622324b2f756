/*
 * When ARouter injects an IncomeOrderActivity, this copies the intent extras into its fields, and
 * a field keeps its current value when its extra is missing.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IncomeOrderActivity$$ARouter$$Autowired` : ISyringe {
     
	private var serializationService: SerializationService? = null
	
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		// Throws ClassCastException if the target is any other class.
		val substitute = target as IncomeOrderActivity
				substitute.consultType = substitute.intent.getIntExtra("consultType", substitute.consultType)
				// If the intent has no extras or no "orderId" key, the field keeps its prior
				// value.
				substitute.orderId = (substitute.intent.extras?.getString("orderId", substitute.orderId) ?: substitute.orderId)
	}
}
