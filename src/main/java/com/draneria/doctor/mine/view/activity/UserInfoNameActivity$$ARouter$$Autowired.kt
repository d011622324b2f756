/*
 * Fills UserInfoNameActivity's name and hintText from its launch intent extras when ARouter
 * injects it. If the intent has no extras, or a key is missing, each field keeps the value it
 * already had.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the routed extras into the activity's fields
class `UserInfoNameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserInfoNameActivity
        // Bundle.getString with a default returns the current field value both when the key is
        // absent and when it maps to null. A null hintText from getParams therefore leaves the
        // field at null.
        substitute.name =
            (if (substitute.intent.extras == null) substitute.name else substitute.intent.extras.getString(
                "name",
                substitute.name
            ))
        substitute.hintText =
            (if (substitute.intent.extras == null) substitute.hintText else substitute.intent.extras.getString(
                "hintText",
                substitute.hintText
            ))
    }
}
