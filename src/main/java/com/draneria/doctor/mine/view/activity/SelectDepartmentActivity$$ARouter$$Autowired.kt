/*
 * Fills a SelectDepartmentActivity from its launching intent. It casts the target, looks up
 * ARouter's SerializationService, and copies the "hospitalId" extra into the activity's field.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SelectDepartmentActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SelectDepartmentActivity
    // The activity keeps its current hospitalId when the intent has no extras or no such key.
    substitute.hospitalId = substitute.intent.extras?.getString("hospitalId", substitute.hospitalId) ?: substitute.hospitalId
  }
}
