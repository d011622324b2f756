/*
 * Copies the title and historyContent extras from an EditContentActivity's intent into its fields.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditContentActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EditContentActivity
    // If the intent has no extras or the key is missing, the field keeps its current value, so the
    // empty default survives.
    substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
    substitute.historyContent = substitute.intent.extras?.getString("historyContent", substitute.historyContent) ?: substitute.historyContent
  }
}
