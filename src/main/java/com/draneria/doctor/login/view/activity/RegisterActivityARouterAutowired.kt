/*
 * Copies routed extras onto a RegisterActivity when ARouter.inject is called from its initView;
 * only the "phone" extra is read.
 */
package com.draneria.doctor.login.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `RegisterActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Fails with an exception if target is null or is not a RegisterActivity.
    val substitute: RegisterActivity = target as RegisterActivity
    // Keeps the current value when the extra is missing
    substitute.intent.extras?.getString("phone")?.let { substitute.phone = it }
  }
}
