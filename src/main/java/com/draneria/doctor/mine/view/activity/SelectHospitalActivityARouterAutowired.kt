/*
 * Fills a SelectHospitalActivity's province and city from the "provinceEntity" and "cityEntity"
 * parcelable extras during ARouter injection.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** $AutowiredHelper */
class `SelectHospitalActivity$$ARouter$$Autowired`: ISyringe{
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute:com.draneria.doctor.mine.view.activity.SelectHospitalActivity = target as com.draneria.doctor.mine.view.activity.SelectHospitalActivity
      // A missing extra leaves the field null. The activity then shows the all-regions label and
      // sends a null code.
      substitute.provinceEntity = substitute.intent.getParcelableExtra("provinceEntity")
  
      substitute.cityEntity = substitute.intent.getParcelableExtra("cityEntity")
  }
}
