/*
 * Copies the "title" and "type" extras from UserInfoActivity's launch intent into its public
 * fields, keeping each current value when its extra is absent.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by ARouter by this exact name to fill the activity's route extras
class `UserInfoActivity$$ARouter$$Autowired` : ISyringe{

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as UserInfoActivity
        // Keeps the current title when the extras bundle is null or the key is missing.
        target.title = target.intent.extras?.getString("title", target.title)?: target.title
        target.type = target.getIntent().getIntExtra("type", target.type)
    }
}
