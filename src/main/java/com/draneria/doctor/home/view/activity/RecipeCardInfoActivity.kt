/*
 * Shows one record's detail screen. initView fills id from the launching intent through ARouter.
 * obtainData wires the detail button and asks the presenter for the record by that id. The
 * presenter answers through success, which sets the title, header and patient fields and the list
 * adapter. success also keeps the image URL that the detail button later opens in PdfActivity.
 */
package com.draneria.doctor.home.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.draneria.base.activity.PdfActivity
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import com.draneria.base.utils.sex
import com.draneria.doctor.home.contract.RecipeCardInfoContract
import com.draneria.doctor.home.databinding.ActivityRecipeCardInfoBinding
import com.draneria.doctor.home.entity.RecipeCardInfoEntity
import com.draneria.doctor.home.presenter.RecipeCardInfoPresenter
import com.draneria.doctor.home.view.adapter.RecipeCardInfoAdapter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

@Route(path = "/home/recipeCardInfoActivity")
class RecipeCardInfoActivity : BaseMVPActivity<RecipeCardInfoPresenter, ActivityRecipeCardInfoBinding>(), RecipeCardInfoContract.View {

    // Filled from the "id" extra by RecipeCardInfoActivity$$ARouter$$Autowired
    @JvmField
    var id: String = ""

    private val adapter by lazy { RecipeCardInfoAdapter() }

    private var imgUrl: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Sets id from the "id" extra; loadData sends id to the presenter, so this must run first
        // or the request goes out with the empty default.
        ARouter.getInstance().inject(this)
        initAdapter()
    }

    override fun obtainData() {
        binding.tvDetail.setOnClickListener {
            // imgUrl stays null until success runs, so a tap before the response arrives shows the
            // toast instead of opening the viewer.
            if (imgUrl.isNullOrEmpty()) {
                "暂无原始处方信息".show()
                return@setOnClickListener
            }
            startActivity(intent(PdfActivity::class.java) {
                putExtras(PdfActivity.params(imgUrl ?: ""))
            })
        }
        loadData()
    }

    private fun loadData() {
        presenter.recipeCardInfo(id)
    }

    private fun initAdapter() {
        binding.rvRp.adapter = adapter
    }

    override fun success(entity: RecipeCardInfoEntity) {
        // Title comes from status: 0 to 3 map to fixed labels, and any other value, such as 5,
        // leaves the title empty.
        imgUrl = entity.imgUrl
        setTitleName(
            when(entity.status) {
                0 -> "待确认"
                1 -> "审核中"
                2 -> "审核通过"
                3 -> "审核不通过"
                else -> {""}
            }
        )
        binding.tvCode.text = "NO：${entity.code}"
        // createTime is parsed with TimeUtils' default pattern and printed again with only the
        // date part.
        binding.tvTime.text = TimeUtils.date2String(TimeUtils.string2Date(entity.createTime), "yyyy-MM-dd")
        binding.tvPatientName.text = entity.patientName
        binding.tvPatientAge.text = entity.birthday.age()
        binding.tvPatientSex.text = entity.sex.sex()
        binding.tvDiagnosisValue.text = entity.diagnosis
        adapter.setList(entity.child)
    }
}
