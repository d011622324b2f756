/*
 * Static example screen for the physician qualification certificate, with a placeholder presenter
 * and nothing to load.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import com.draneria.doctor.mine.databinding.ActivityQualificationsReviewBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

class QualificationsReviewActivity : BaseMVPActivity<NullObjectPresenter, ActivityQualificationsReviewBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("医师资格证书示例")
    }

    override fun obtainData() {
    }
}
