/*
 * Copies the "code" string extra from ForgetPwdTwoActivity's intent into its code field when
 * ARouter.inject runs in initView. With no extras, or no "code" key, the field keeps the value it
 * already holds.
 */
package com.draneria.doctor.login.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * An autowired injector class for com.draneria.doctor.login.view.activity.ForgetPwdTwoActivity .
 */
class `ForgetPwdTwoActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
     
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A target of any other type throws ClassCastException here.
    val substitute = target as ForgetPwdTwoActivity

    // Field autowired metadata
    substitute.code = if (substitute.intent.extras == null) substitute.code else substitute.intent.extras!!.getString("code", substitute.code)

  }
}
