/*
 * Contact-us screen that only sets its title text. It loads nothing, so everything it shows comes
 * from the bound layout.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.draneria.doctor.home.databinding.ActivityRelationUsBinding
import com.draneria.doctor.home.presenter.ArticleDraftPresenter
import com.draneria.mvp.BaseMVPActivity

@Route(path = "/home/relationUsActivity")
class RelationUsActivity :
    BaseMVPActivity<ArticleDraftPresenter, ActivityRelationUsBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("联系我们")
    }

    override fun obtainData() {

    }
}
