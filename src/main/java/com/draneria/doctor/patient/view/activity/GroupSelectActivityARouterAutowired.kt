/*
 * Copies GroupSelectActivity's route fields from the launching intent. groupId, sendType and title
 * keep their current values when their keys are absent. It runs when initView calls ARouter's
 * inject.
 */
package com.draneria.doctor.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@Suppress("DEPRECATION", "UNCHECKED_CAST", "SENSELESS_COMPARISON", "ReplaceJavaStaticMethodWithKotlinAnalog", "SpellCheckingInspection")
class `GroupSelectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as GroupSelectActivity
        // When the intent has no extras at all, the current value is kept.
        substitute.groupId = substitute.intent.extras?.getString("groupId", substitute.groupId) ?: substitute.groupId
        substitute.sendType = substitute.intent.getIntExtra("sendType", substitute.sendType)
        substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
        // Unlike the other fields, selectList becomes null when the key is absent.
        substitute.selectList = substitute.intent.getSerializableExtra("selectList") as java.util.ArrayList<String>?
    }
}
