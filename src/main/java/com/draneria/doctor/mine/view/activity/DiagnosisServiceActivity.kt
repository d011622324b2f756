/*
 * Shows a doctor's consultation prices and remote-diagnosis status, and lets each be edited on a
 * separate price screen. Each resume asks the presenter for the current PriceServiceEntity, and
 * success stores it and fills the text views. A row click opens DiagnosisPriceActivity with that
 * row's type code, its current price and its status. The returned result becomes a
 * PriceServiceEntity with only that service's fields set, and it is sent to the presenter. The
 * shifted type codes link each launch to its result.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.f2y
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.DiagnosisServiceContract
import com.draneria.doctor.mine.databinding.ActivityDiagnosisServiceBinding
import com.draneria.doctor.mine.entity.PriceServiceEntity
import com.draneria.doctor.mine.presenter.DiagnosisServicePresenter
import com.draneria.mvp.BaseMVPActivity

class DiagnosisServiceActivity : BaseMVPActivity<DiagnosisServicePresenter, ActivityDiagnosisServiceBinding>(),
    DiagnosisServiceContract.View {

    /**
     * The last entity received in success. It stays null until the first load completes, so a
     * click before then sends a false status and passes a null price to f2y.
     */
    @JvmField
    var entity: PriceServiceEntity? = null


    /**
     * Fetching on every resume also reloads the prices after the price screen returns, because the
     * activity resumes again after its result is delivered.
     */
    override fun onResume() {
        super.onResume()
        getPrice()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.mine_diagnosis_title))
    }

    /**
     * All five rows share one listener, which tells the rows apart by comparing view identity.
     */
    override fun obtainData() {
        binding.llSpeedPrice.setOnClickListener(onClickListener)
        binding.llImgPrice.setOnClickListener(onClickListener)
        binding.llAudioPrice.setOnClickListener(onClickListener)
        binding.llVideoPrice.setOnClickListener(onClickListener)
        binding.llRemoteDiagnosis.setOnClickListener(onClickListener)
    }

    private fun setPrice(entity: PriceServiceEntity) {
        presenter.priceSet(entity)
    }

    private fun getPrice() {
        presenter.priceGet()
    }

    /**
     * This is registered as a property initializer so that it exists before the activity starts,
     * as the activity result API requires. Any result other than RESULT_OK is ignored, and a
     * missing price extra becomes "0".
     */
    private val priceLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            val price = it.data?.getStringExtra("price") ?: "0"
            val status = it.data?.getBooleanExtra("status", false)
            // The returned typeCode decides which fields are filled. A code that matches none of
            // the five, including the default 0, sends nothing to the presenter. The remote case
            // carries only the status.
            when (it.data?.getIntExtra("typeCode", 0)) {
                speedCode -> {
                    setPrice(PriceServiceEntity(fastPrice = price.toInt(), fastStatus = status))
                }
                imgCode -> {
                    setPrice(PriceServiceEntity(imgPrice = price.toInt(), imgStatus = status))
                }
                audioCode -> {
                    setPrice(PriceServiceEntity(voicePrice = price.toInt(), voiceStatus = status))
                }
                videoCode -> {
                    setPrice(PriceServiceEntity(videoPrice = price.toInt(), videoStatus = status))
                }
                remoteCode -> {
                    setPrice(PriceServiceEntity(remoteStatus = status))
                }
            }
        }
    }
    /**
     * Each code is 2 shifted left: speed is 4, image is 8, audio is 16, video is 32 and remote is
     * 64, so all five are distinct. The result callback reads them only when a result arrives,
     * after they have been initialized.
     */
    private val requestCode = 2
    val speedCode = requestCode shl 1
    val imgCode = requestCode shl 2
    val audioCode = requestCode shl 3
    val videoCode = requestCode shl 4
    val remoteCode = requestCode shl 5

    /**
     * Each branch passes the matching price and status from the stored entity. The status becomes
     * false when the entity or that field is null.
     */
    private val onClickListener = View.OnClickListener {
        if (it == binding.llSpeedPrice) {
            priceLaunch.launch(intent(this@DiagnosisServiceActivity, DiagnosisPriceActivity::class.java) {
                val price = entity?.fastPrice.f2y()
                val status: Boolean = entity?.fastStatus ?: false
                putExtras(DiagnosisPriceActivity.getParam("极速问诊价格设置", typeCode = speedCode, price = price, status = status))
            })
        } else if (it == binding.llImgPrice) {
            priceLaunch.launch(intent(this@DiagnosisServiceActivity, DiagnosisPriceActivity::class.java) {
                val price = entity?.imgPrice.f2y()
                val status: Boolean = entity?.imgStatus ?: false
                putExtras(DiagnosisPriceActivity.getParam("图文问诊价格设置", typeCode = imgCode, price = price, status = status))
            })
        } else if (it == binding.llAudioPrice) {
            priceLaunch.launch(intent(this@DiagnosisServiceActivity, DiagnosisPriceActivity::class.java) {
                val price = entity?.voicePrice.f2y()
                val status: Boolean = entity?.voiceStatus ?: false
                putExtras(DiagnosisPriceActivity.getParam("语言问诊价格设置", typeCode = audioCode, price = price, status = status))
            })
        } else if (it == binding.llVideoPrice) {
            priceLaunch.launch(intent(this@DiagnosisServiceActivity, DiagnosisPriceActivity::class.java) {
                val price = entity?.videoPrice.f2y()
                val status: Boolean = entity?.videoStatus ?: false
                putExtras(DiagnosisPriceActivity.getParam("视频问诊价格设置", typeCode = videoCode, price = price, status = status))
            })
        } else if (it == binding.llRemoteDiagnosis) {
            priceLaunch.launch(intent(this@DiagnosisServiceActivity, DiagnosisPriceActivity::class.java) {
                val status: Boolean = entity?.remoteStatus ?: false
                // The remote row passes no price. requestCode shl 5 equals remoteCode (64), so its
                // result falls into the remote branch.
                putExtras(DiagnosisPriceActivity.getParam("远程门诊设置", 2, requestCode shl 5, status = status))
            })
        }
    }

    /**
     * Each of the four prices goes through f2y and the shared mine_amount_num format. The remote
     * row shows the first label only when remoteStatus is true, and shows the second when it is
     * false or null.
     */
    override fun success(entity: PriceServiceEntity) {
        this.entity = entity
        binding.tvSpeedPrice.text = String.format(getString(R.string.mine_amount_num), entity.fastPrice.f2y())
        binding.tvImgPrice.text = String.format(getString(R.string.mine_amount_num), entity.imgPrice.f2y())
        binding.tvAudioPrice.text = String.format(getString(R.string.mine_amount_num), entity.voicePrice.f2y())
        binding.tvVideoPrice.text = String.format(getString(R.string.mine_amount_num), entity.videoPrice.f2y())
        binding.tvRemoteDiagnosis.text = if (entity.remoteStatus == true) "已开通" else "未开通"
    }
}
