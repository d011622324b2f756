/*
 * Copies the intent extras "title", "deptId" and "historyContent" into the matching fields of a
 * SelectFieldActivity when ARouter injects it.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** $AutowiredHelper */
class `SelectFieldActivity$$ARouter$$Autowired`: ISyringe{
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute:com.draneria.doctor.mine.view.activity.SelectFieldActivity = target as com.draneria.doctor.mine.view.activity.SelectFieldActivity
      // If the intent has no extras bundle, or the key is missing, each field keeps the value it
      // already had.
      substitute.title = substitute.intent.extras?.getString("title",substitute.title) ?: substitute.title
  
      substitute.deptId = substitute.intent.extras?.getString("deptId",substitute.deptId) ?: substitute.deptId
  
      substitute.historyContent = substitute.intent.extras?.getString("historyContent",substitute.historyContent) ?: substitute.historyContent
  }
}
