/*
 * Fills HomePatientRecipeActivity's fields from its launch intent when ARouter.inject(this) runs.
 * chatCardInfoEntity is read as a Parcelable, and child is parsed from a string extra through
 * ARouter's SerializationService. orderId, patientId and recipeId are read as strings.
 */
package com.draneria.doctor.home.patient.view.activity

import android.util.Log
import com.alibaba.android.arouter.facade.model.TypeWrapper
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.home.entity.ChatCardInfoEntity
import com.draneria.doctor.home.entity.TemplateListEntity

/**
 * ARouter looks this class up by name to inject the activity's extras.
 */
class `HomePatientRecipeActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    // The service is looked up on every inject. When none is registered, child is left unchanged
    // and only a log entry is written.
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target: HomePatientRecipeActivity = `object` as HomePatientRecipeActivity
    target.chatCardInfoEntity = target.intent.getParcelableExtra<ChatCardInfoEntity>("chatCardInfoEntity")
    val serializationService = serializationService
    if (null != serializationService) {
      target.child = serializationService.parseObject(target.intent.getStringExtra("child"), object : TypeWrapper<List<TemplateListEntity.Info>>() {}.type)
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'child' in class 'HomePatientRecipeActivity' , then you should implement 'SerializationService' to support object auto inject!")
    }
    // When the key is absent or extras is null, the field keeps its current value, for example the
    // initial empty string.
    target.orderId = target.intent.extras?.getString("orderId", target.orderId) ?: target.orderId
    target.patientId = target.intent.extras?.getString("patientId", target.patientId) ?: target.patientId
    target.recipeId = target.intent.extras?.getString("recipeId", target.recipeId) ?: target.recipeId
  }
}
