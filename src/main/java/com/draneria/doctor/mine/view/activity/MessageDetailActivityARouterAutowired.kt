/*
 * When ARouter injects a MessageDetailActivity, this reads the parcelable MessageEntity stored
 * under "entity" into the activity.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.mine.entity.MessageEntity

class `MessageDetailActivity$$ARouter$$Autowired` : ISyringe {
     
	private var serializationService: SerializationService? = null
	
	override fun inject(target: Any) {
		serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
		val substitute = target as MessageDetailActivity
				// If the extra is absent, the result is null and entity is set to null.
				substitute.entity = substitute.intent.getParcelableExtra<MessageEntity>("entity") 
	}
}
