/*
 * Shows the detail of one order. initView injects consultType and orderId from the launching
 * intent, obtainData asks the presenter for that order, and orderSuccess fills the views from the
 * returned entity. Two private Int extensions turn the numeric payment and consult codes into
 * labels.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.age
import com.draneria.base.utils.f2y
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.IncomeOrderContract
import com.draneria.doctor.mine.databinding.ActivityIncomeOrderBinding
import com.draneria.doctor.mine.entity.OrderIdEntity
import com.draneria.doctor.mine.presenter.IncomeOrderPresenter
import com.draneria.mvp.BaseMVPActivity

class IncomeOrderActivity : BaseMVPActivity<IncomeOrderPresenter, ActivityIncomeOrderBinding>(),
  IncomeOrderContract.View {

  /**
   * Stays 1, and orderId stays empty, unless the intent carries extras with the same names.
   */
  @JvmField
  var consultType = 1

  @JvmField
  var orderId = ""

  override fun initView(savedInstanceState: Bundle?) {
    // Copies the intent extras into consultType and orderId. Without this step the request sends
    // the defaults.
    ARouter.getInstance().inject(this)
    setTitleName("订单详情")
  }

  override fun obtainData() {
    loadData()
  }

  private fun loadData() {
    presenter.orderDetail(consultType, orderId)
  }

  override fun orderSuccess(entity: OrderIdEntity) {
    binding.run {
      tvName.text = entity.patientName
      // Any value other than "0", null included, is shown as male.
      tvSex.text = if (entity.patientSex == "0") "女" else "男"
      tvAge.text = entity.patientBirthday?.age()
      tvPhone.text = entity.patientPhone
      tvType.text = entity.consultType?.typeContent()
      tvDepartment.text = entity.deptName
      tvPrice.text = entity.price.f2y()
      // The string resource's placeholder is filled with the converted reduction amount, and the
      // next line does the same for the paid amount.
      tvPreferential.text = getString(R.string.mine_spend_amount).format(entity.reducePrice.f2y())
      tvPay.text = getString(R.string.mine_income_amount).format(entity.payPrice.f2y())

      tvOrderCode.text = entity.code
      tvOrderCreateTime.text = entity.createTime
      tvOrderPayTime.text = entity.paytime
      tvPayType.text = entity.payMode?.payContent()
    }
  }

  /**
   * Codes outside 1 to 4, for example 7, give "其他".
   */
  private fun Int.payContent(): String {
    return when (this) {
      1 -> "微信支付"
      2 -> "支付宝支付"
      3 -> "银联支付"
      4 -> "优惠券支付"
      else -> "其他"
    }
  }

  /**
   * Unknown codes give an empty label. A null code leaves the view text null through the safe
   * call.
   */
  private fun Int.typeContent(): String {
    return when (this) {
      1 -> "图文咨询"
      2 -> "电话咨询"
      3 -> "视频咨询"
      4 -> "复方购药"
      5 -> "极速问诊"
      6 -> "药品订单"
      else -> ""
    }
  }
}
