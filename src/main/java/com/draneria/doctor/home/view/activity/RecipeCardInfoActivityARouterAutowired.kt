/*
 * Copies the "id" extra of the activity's launching intent into its id field when ARouter.inject
 * is called on that activity.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `RecipeCardInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target = `object` as RecipeCardInfoActivity
    var substitute = target.intent.extras
    // With no extras or no "id" key, the field keeps its current value, which is empty by default.
    target.id = substitute?.getString("id", target.id) ?: target.id
  }
}
