/*
 * Fills an EditQuickActivityActivity's content, title, position and hint from its intent. Each
 * field keeps its current value when its extra is absent.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `EditQuickActivityActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EditQuickActivityActivity
    substitute.content = substitute.intent.extras?.getString("content", substitute.content) ?: substitute.content
    substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
    // Position is read directly from the intent rather than from the extras bundle. A missing key
    // leaves the existing position, which defaults to 0.
    substitute.position = substitute.intent.getIntExtra("position", substitute.position)
    substitute.hint = substitute.intent.extras?.getString("hint", substitute.hint) ?: substitute.hint
  }
}
