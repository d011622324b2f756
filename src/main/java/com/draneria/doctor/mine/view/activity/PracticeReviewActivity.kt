/*
 * Static example screen for the physician practice certificate, with a placeholder presenter and
 * no data loading.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import com.draneria.doctor.mine.databinding.ActivityPracticeReviewBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

class PracticeReviewActivity : BaseMVPActivity<NullObjectPresenter, ActivityPracticeReviewBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("医师执业证书示例")
    }

    override fun obtainData() {
    }
}
