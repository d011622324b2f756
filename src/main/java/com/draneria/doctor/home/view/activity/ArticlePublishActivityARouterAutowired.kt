/*
 * Fills ArticlePublishActivity.articleId from the launch intent's extras when ARouter injection
 * runs. It reads the "articleId" key that getParams writes, and keeps the current value when the
 * intent has no extras or lacks that key.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ArticlePublishActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ArticlePublishActivity
        substitute.articleId =
            if (null == substitute.intent.extras) substitute.articleId else substitute.intent.extras!!.getString(
                "articleId",
                substitute.articleId
            )
    }
}
