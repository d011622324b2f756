/*
 * Fills LoginActivity's @Autowired service fields when ARouter injects into it. inject casts the
 * target to LoginActivity and fetches LoginService and IMService from ARouter by interface.
 */
package com.draneria.doctor.login.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lannevan.home_export.service.IMService
import com.draneria.doctor.login_export.service.LoginService

// Generated code. Do not modify!
class `LoginActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type throws ClassCastException here.
    val substitute = target as LoginActivity
    substitute.service = ARouter.getInstance().navigation(LoginService::class.java)
    substitute.imService = ARouter.getInstance().navigation(IMService::class.java)
  }
}
