/*
 * Shows a PDF downloaded from the "url" extra. initView reads the extra into the url field, and
 * obtainData asks for read and write storage permission. Only when both permissions are granted
 * does loadPDF download the file on a worker thread and pass it to pdfView on the UI thread. A
 * missing url or a refused permission closes the activity, while a failed download only shows a
 * message and leaves the screen open.
 */
package com.draneria.base.activity

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.download.library.DownloadImpl
import com.draneria.base.BaseApplication
import com.draneria.base.databinding.ActivityPdfBinding
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.draneria.utils.show
import java.io.File

class PdfActivity : BaseMVPActivity<NullObjectPresenter, ActivityPdfBinding>() {

    /**
     * Set only by initBundle; it stays null if the launching intent had no "url" extra.
     */
    private var url: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitleName("电子处方")
        initBundle()
    }

    override fun obtainData() {
        sdLaunch.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    private fun loadPDF(){
        // A null url and an empty url are treated the same, so an intent built without params()
        // finishes the activity at once.
        if (url.isNullOrEmpty()){
            "无法获取加载地址".show()
            finish()
            return
        }
        loading("加载中")
        Thread{
            val instance = DownloadImpl.getInstance(BaseApplication.application)
            // Any exception from the download becomes a null file, so the UI block below has a
            // single failure check.
            val file: File? = try {
                instance.url(url?:"").get()
            } catch (e: Exception) {
                null
            }
            // The view and afterNetwork are touched only inside runOnUiThread; the download itself
            // never runs on the main thread.
            runOnUiThread {
                if (file == null) {
                    // afterNetwork runs on both the failure branch and the success branch, pairing
                    // the loading call made before the thread started.
                    afterNetwork()
                    "加载失败".show()
                    return@runOnUiThread
                }
                binding.apply {
                    pdfView.fromFile(file)
                        .enableAnnotationRendering(true)
                        .load()
                    afterNetwork()
                }
            }
        }.start()
    }

    private fun initBundle(){
        url = intent.getStringExtra("url")
    }

    /**
     * Registered as a property initializer, so it exists before obtainData launches it. A
     * permission missing from the result map gives null, which is not true and so counts as
     * denied.
     */
    private val sdLaunch = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true &&
            result[Manifest.permission.READ_EXTERNAL_STORAGE] == true
        ) {
            loadPDF()
        }else{
            "请授权存储权限后查看PDF".show()
            finish()
        }
    }

    companion object{
        /**
         * Puts the value under the same "url" key that initBundle reads.
         */
        fun params(url: String) = Bundle().apply {
            putString("url",url)
        }
    }

}
