/*
 * Fills a QuickActivity's selectType from the launching intent's "selectType" int extra when
 * ARouter injects it. If the extra is missing, the field keeps its current value.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QuickActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Passing any target other than a QuickActivity throws a ClassCastException here.
    val substitute = target as QuickActivity
    substitute.selectType = substitute.intent.getIntExtra("selectType", substitute.selectType)
  }
}
