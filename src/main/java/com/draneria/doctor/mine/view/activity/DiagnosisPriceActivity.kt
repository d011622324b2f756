/*
 * Reads the title, type, price and status from the launching intent and shows or hides the price
 * box by type. On confirm, it checks the price and returns it with the switch state. Callers build
 * the extras with getParam and read the RESULT_OK intent; leaving with back returns no data.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.ActivityDiagnosisPriceBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.show
import java.math.BigDecimal

/**
 * Sets one consultation service: whether it is open and, unless type is 2, its price in yuan. The
 * result carries "typeCode", "status" and "price" in fen.
 */
@Route(path = "/mine/diagnosisPriceActivity")
class DiagnosisPriceActivity : BaseMVPActivity<NullObjectPresenter, ActivityDiagnosisPriceBinding>() {

    /**
     * Read from the intent in initView and used again on confirm; it defaults to 1.
     */
    private var type = 1

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(intent.getStringExtra("title") ?: "")
        type = intent.getIntExtra("type", 1)
        // The remote clinic is only opened or closed; it has no price.
        binding.groupEdit.visibility = if (type == 2) View.GONE else View.VISIBLE
        binding.editContent.setText(intent.getStringExtra("price"))
        binding.switchType.isChecked = intent.getBooleanExtra("status", false)
    }

    override fun obtainData() {
        binding.btnConfirm.setOnClickListener {
            // Type 2 skips the box and always returns 0; for other types, text that is not a
            // number gives null.
            val price = if (type == 2) BigDecimal.ZERO else binding.editContent.text.toString().toBigDecimalOrNull()
            // Empty, non-numeric or negative input shows the hint and keeps the screen open.
            if (price == null || price.signum() < 0) {
                getString(R.string.mine_hint_price).show()
                return@setOnClickListener
            }
            setResult(Activity.RESULT_OK, intent {
                // Qualified so that it reads typeCode from the intent that launched this screen (0
                // if absent), not from the result being built.
                putExtra("typeCode", this@DiagnosisPriceActivity.intent.getIntExtra("typeCode", 0))
                putExtra("status", binding.switchType.isChecked)
                // For example, 12.5 becomes 1250, and 12.345 becomes 1234, because toInt drops the
                // fraction left after moving the point two places.
                putExtra("price", price.movePointRight(2).toInt().toString())
            })
            finish()
        }
    }

    companion object {
        /**
         * type 1 sets a price and the switch, type 2 the switch alone; price is in yuan.
         */
        fun getParam(title: String, type: Int = 1, typeCode: Int, price: String = "", status: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putInt("type", type)
            bundle.putInt("typeCode", typeCode)
            bundle.putString("price", price)
            bundle.putBoolean("status", status)
            return bundle
        }
    }
}
