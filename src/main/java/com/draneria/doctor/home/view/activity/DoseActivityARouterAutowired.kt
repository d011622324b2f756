/*
 * Sets DoseActivity.drugListEntity from its launching intent when ARouter injects the activity.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.home.entity.DrugListEntity

/**
 * 本操作由Autowired APT自动生成，请勿手动修改
 */
public class `DoseActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DoseActivity
        // Reads the Parcelable extra "drugListEntity". The cast fails if the target is not a
        // DoseActivity.
        substitute.drugListEntity = substitute.intent.getParcelableExtra<DrugListEntity>("drugListEntity")
    }
}
