/*
 * Sets SplashActivity.loginService to the LoginService that ARouter's navigation returns, when
 * SplashActivity calls ARouter.getInstance().inject(this).
 */
package com.draneria.doctor

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.login_export.service.LoginService

// Fills SplashActivity's @Autowired fields; ARouter finds this class by its name.
class `SplashActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if any other object is passed in.
    val substitute = target as SplashActivity
    substitute.loginService = ARouter.getInstance().navigation(LoginService::class.java)
  }
}
