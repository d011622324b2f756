/*
 * Copies the launch intent's extras into GroupPersonActivity's title, groupId and patientName
 * fields when ARouter injection is called on it. If the intent has no extras, each field keeps its
 * current value. If a key is missing, getString returns that current value as its default, so the
 * field also stays unchanged.
 */
package com.draneria.doctor.patient.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `GroupPersonActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if the target is not a GroupPersonActivity.
        val substitute = target as GroupPersonActivity
        // Example: extras holding only "title" update title, while groupId and patientName stay
        // null, or whatever they held before.
        substitute.title =
            if (null == substitute.intent.extras) substitute.title else substitute.intent.extras!!
                .getString("title", substitute.title)
        substitute.groupId =
            if (null == substitute.intent.extras) substitute.groupId else substitute.intent.extras!!
                .getString("groupId", substitute.groupId)
        substitute.patientName =
            if (null == substitute.intent.extras) substitute.patientName else substitute.intent.extras!!
                .getString("patientName", substitute.patientName)
    }
}
