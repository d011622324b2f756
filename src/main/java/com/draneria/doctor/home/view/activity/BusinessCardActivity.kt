/*
 * Shows the doctor's business card and lets the user share it or save its QR code image.
 * obtainData wires the buttons and asks the presenter for the card. success fills the name, title
 * and hospital views, replaces docId with the card's id and loads the QR image from qrCodeUrl plus
 * that id. That address is kept as a tag on ivQrCode. Saving, gated by storage permissions through
 * the generated saveImgWithPermissionCheck, downloads the address into the pictures folder.
 */
package com.draneria.doctor.home.view.activity

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.gyf.immersionbar.ImmersionBar
import com.draneria.base.BaseApplication
import com.draneria.base.utils.AlbumNotifyHelper
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.shareDialog
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.BusinessCardContract
import com.draneria.doctor.home.databinding.ActivityBusinessCardBinding
import com.draneria.doctor.home.entity.CardEntity
import com.draneria.doctor.home.presenter.BusinessCardPresenter
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * 名片
 */
@RuntimePermissions
class BusinessCardActivity : BaseMVPActivity<BusinessCardPresenter, ActivityBusinessCardBinding>(),
    BusinessCardContract.View {
    private var qrType = 2

    /**
     * 分享对话框
     */
    private val shareDialog: MaterialDialog by lazy {
        MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT))
    }
    /**
     * Starts from the stored user info, or empty if there is none, and success replaces it with
     * the card's id. The share buttons read it when tapped, so they use whichever value is
     * current.
     */
    private var docId = SPUtil.getUserInfoEntity()?.id ?: ""

    /**
     * Returning null supplies no title view; the layout's own ivbBack button closes the page.
     */
    override fun titleLayoutView(): View? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Gives viewPadding the status bar's height. The navigation bar color is set only on API
        // 21 and up.
        ImmersionBar.setStatusBarView(this, binding.viewPadding)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_26C9DE))
        }

        binding.apply {
            ivbBack.setOnClickListener {
                finish()
            }

            // The first button shares with type 0 and the second with type 1. Both pass the
            // current docId, and each closes the sheet.
            shareDialog(shareDialog) { weChat, weChatPyq ->

                weChat.setOnClickListener {
                    presenter.share(0, docId)
                    shareDialog.dismiss()
                }
                weChatPyq.setOnClickListener {
                    presenter.share(1, docId)
                    shareDialog.dismiss()
                }
            }
        }
    }

    private fun loadQr(docId: String) {
        loading()
        // An id of 42 makes the address end in docId=42, while an empty id leaves only the prefix.
        val url = "$qrCodeUrl$docId"

        // Both callbacks only hide the loading indicator and return false, so Glide still applies
        // its usual success or failure handling to the view.
        GlideUtil.loadImage(binding.ivQrCode, url, object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>?,
                isFirstResource: Boolean
            ): Boolean {
                dismissLoading()
                return false

            }

            override fun onResourceReady(
                resource: Bitmap?,
                model: Any?,
                target: Target<Bitmap>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                dismissLoading()
                return false
            }

        })
        // Set right after the load starts, so saveImg finds the address even when the image failed
        // or is still loading.
        binding.ivQrCode.setTag(R.id.tag_view_content_id, url)
    }

    override fun obtainData() {
        binding.apply {

            tvRight.setOnClickListener {
                startActivity(InviteActivity::class.java)
            }

            btnShare.setOnClickListener {
                shareDialog.show()
            }

            //保存图片
            btnSave.setOnClickListener {
                saveImgWithPermissionCheck()
            }

        }
        loadData()
    }

    /**
     * 保存图片
     */
    @NeedsPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Kept non-private because the generated saveImgWithPermissionCheck calls it once both storage
     * permissions are granted.
     */
    fun saveImg() {
        //二维码图片地址
        val imgUrl = (binding.ivQrCode.getTag(R.id.tag_view_content_id) as? String).orEmpty()
        // The tag stays empty until success has run loadQr, so saving before the card arrives only
        // shows a failure message.
        if (imgUrl.isNotEmpty()) {
            loading("正在保存中")
            // Each save writes a new file in the pictures folder, named by the current time in
            // milliseconds.
            DownloadImpl.with(BaseApplication.application)
                .target(PathUtils.getExternalPicturesPath() + "/" + System.currentTimeMillis() + ".png")
                .setUniquePath(false).setForceDownload(true).setEnableIndicator(true)
                .autoOpenIgnoreMD5().url(imgUrl)
                .enqueue(object : DownloadListenerAdapter() {
                    //下载回调
                    override fun onResult(
                        throwable: Throwable?,
                        path: Uri?,
                        url: String?,
                        extra: Extra?
                    ): Boolean {
                        dismissLoading()
                        show("保存成功")
                        // Hands the saved file's path to AlbumNotifyHelper.scanFile, or an empty
                        // string when the path is null.
                        AlbumNotifyHelper.scanFile(this@BusinessCardActivity, path?.path ?: "")
                        return true
                    }
                })
        } else {
            show("图片获取失败")
        }

    }

    @OnPermissionDenied(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    fun onDenied() {
        show("权限获取失败，无法存储图片")
    }

    //获取名片信息
    private fun loadData() {
        presenter.doctorCardInfo()

    }

    override fun success(entity: CardEntity) {
        GlideUtil.loadImage(binding.ivUser, entity.avatar ?: "")

        binding.apply {
            tvUserName.text = entity.name
            tvUserJobName.text = entity.titleName
            tvUserHospital.text = entity.hospitalName

        }
        // Kept so the share buttons send the id of the card on screen rather than the one from
        // stored user info.
        docId = entity.id ?: ""

        loadQr(entity.id ?: "")
    }

    override fun shareSuccess(type: Int) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // NOTE: delegate the permission handling to generated function
        onRequestPermissionsResult(requestCode, grantResults)
    }

    companion object {
        /** The QR image's address, before the doctor's id; a setting, so that a run can point it at another server. */
        var qrCodeUrl = "https://api.clinic-host.example/shopstore/doctor/userGift/new/qrcode?docId="
    }
}
