/*
 * Fills ForgetPwdOneActivity's loginService by asking ARouter for a LoginService implementation.
 * It runs when the activity calls ARouter.inject in initView, and the cast throws
 * ClassCastException for any other target type.
 */
package com.draneria.doctor.login.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.login_export.service.LoginService

/**
 * An autowired injector class for com.draneria.doctor.login.view.activity.ForgetPwdOneActivity .
 */
class `ForgetPwdOneActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
     
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ForgetPwdOneActivity

    // Field autowired metadata
    substitute.loginService = ARouter.getInstance().navigation(LoginService::class.java)

  }
}
