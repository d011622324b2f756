/*
 * Lets a doctor draw a signature, clear it and save it. Saving renders the signature view to a
 * bitmap and scales it to 128 px wide, keeping the aspect ratio. It then writes the result as a
 * PNG under the app's pictures directory, uploads it through OSS under "other", and hands the
 * returned key to the presenter. The contract's success callback returns RESULT_OK and closes the
 * screen.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.SignatureContract
import com.draneria.doctor.mine.databinding.ActivitySignatureBinding
import com.draneria.doctor.mine.presenter.SignaturePresenter
import com.draneria.doctor.mine.utils.AreaAveragingScale
import com.draneria.mvp.BaseMVPActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 医生设置电子签名
 */
@Route(path = "/mine/signatureActivity")
class SignatureActivity : BaseMVPActivity<SignaturePresenter, ActivitySignatureBinding>(),
    SignatureContract.View {

    /**
     * ARouter fills this during initView. If it stays null, the safe call in saveSignature skips
     * the upload entirely.
     */
    @Autowired
    @JvmField
    var ossService: OSSService? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must run before any save, or ossService is still null when the save button is
        // used.
        ARouter.getInstance().inject(this)
        val title = getString(R.string.mine_sigature)
        titleName = title
        tvBarRight.text = getString(R.string.mine_save)
        tvBarRight.visibility = View.VISIBLE
        initClick()
    }

    private fun initClick() {
        binding.tvClean.setOnClickListener {
            binding.signaturePath.clear()
        }

        // The 3000 ms debounce ignores repeat taps within three seconds, so one tap starts one
        // upload.
        ClickUtils.applySingleDebouncing(tvBarRight, 3000L) {
            saveSignature()
        }
    }

    private fun saveSignature() {
        val b = ConvertUtils.view2Bitmap(binding.signaturePath)
        val with = 128F
        // Ratio of the drawn width to the target width. For a 512x256 view, radio is 4 and height
        // is 64, giving a 128x64 image. Fractional heights are truncated by toInt.
        val radio = b.width.toFloat() / with
        val height = (b.height / radio).toInt()
        val path = savePic(AreaAveragingScale(b).getScaledBitmap(with.toInt(), height))
        ossService?.upload(FileUtils.getFileByPath(path),
                "other",
                0,
                object : OSSService.Callback {
                    override fun onSuccess(entity: OSSEntity) {
                        // Only the storage key goes to the presenter. If the key is null, nothing
                        // is saved and the screen stays open.
                        entity.key?.let { presenter.saveSignature(it) }
                    }

                    override fun onError(err: String) {
                    }
                })
    }

    /**
     * 保存图片
     */
    private fun savePic(b: Bitmap): String {
        val path = PathUtils.getExternalAppPicturesPath() + "/signature/img"
        val destDir = File(path)
        // A mkdirs failure is only printed. The write below would then fail with
        // FileNotFoundException, which is also only printed.
        if (!destDir.isDirectory) {
            try {
                destDir.mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The file name comes from the current time string, so each save normally gets its own
        // file.
        val fileName = TimeUtils.getNowString() + ".png"
        val pic = "${destDir.absolutePath}/$fileName"
        try {
            val fos = FileOutputStream(pic)
            // PNG is lossless, so Bitmap.compress ignores the quality value 90.
            b.compress(Bitmap.CompressFormat.PNG, 90, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The path is returned even if writing failed, so the upload may receive a missing file.
        return pic
    }

    override fun obtainData() {

    }

    override fun screenDesignWidth(): Int {
        return 812
    }

    override fun isSwipeBack(): Boolean {
        return false
    }

    override fun success() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
