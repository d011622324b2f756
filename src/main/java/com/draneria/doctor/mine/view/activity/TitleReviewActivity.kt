/*
 * Shows a static example screen. It uses a null-object presenter, sets a fixed title in initView
 * and loads nothing in obtainData.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import com.draneria.doctor.mine.databinding.ActivityTitleReviewBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

/**
 * 医生职称证书示例
 */
class TitleReviewActivity : BaseMVPActivity<NullObjectPresenter, ActivityTitleReviewBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        titleName = "医师职称证书示例"
    }

    override fun obtainData() {
    }
}
