/*
 * Runs the settings screen. Each row's click goes through one shared listener, which either opens
 * another screen, shows a confirm dialog or asks the presenter to act. The version check and
 * account deletion finish in the checkVersion and logoutSuccess callbacks, which are the View side
 * of SettingContract. initView must run ARouter injection before any click, because the
 * loginService calls are null-safe and do nothing while the field is empty. The cache label is
 * computed in initView and computed again after each clear.
 */
package com.draneria.doctor.mine.view.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.download.library.DownloadImpl
import com.download.library.DownloadListenerAdapter
import com.download.library.Extra
import com.lannevan.home_export.service.IMService
import com.draneria.base.BaseApplication
import com.draneria.base.activity.view.activity.RichTextActivity
import com.draneria.base.entity.LoginEvent
import com.draneria.base.utils.intent
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.SettingContract
import com.draneria.doctor.mine.databinding.ActivitySettingBinding
import com.draneria.doctor.mine.entity.CheckVersionEntity
import com.draneria.doctor.mine.presenter.SettingPresenter
import com.draneria.doctor.mine.utils.CacheDataManager
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import java.io.File
import org.greenrobot.eventbus.EventBus

class SettingActivity :
    BaseMVPActivity<SettingPresenter, ActivitySettingBinding>(), SettingContract.View {
    @JvmField
    @Autowired
    var loginService: LoginService? = null

    @JvmField
    @Autowired
    var imService: IMService? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Fills loginService and imService. Without this call, the password and phone rows
        // silently do nothing.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.mine_setting))
        // Holds the formatted total that CacheDataManager computes. The clear dialog reads this
        // text back rather than measuring again.
        binding.tvCleanValue.text =  CacheDataManager.getTotalCacheSize(this)
    }

    override fun obtainData() {
        binding.llChangePhone.setOnClickListener(onClickListener)
        binding.llChangePassword.setOnClickListener(onClickListener)
        binding.llCommon.setOnClickListener(onClickListener)
        binding.llUpdate.setOnClickListener(onClickListener)
        binding.llClean.setOnClickListener(onClickListener)
        binding.llAbout.setOnClickListener(onClickListener)
        binding.llNotice.setOnClickListener(onClickListener)
        binding.llPrivacy.setOnClickListener(onClickListener)
        binding.llPrivacyAgreement.setOnClickListener(onClickListener)
        binding.llLogout.setOnClickListener(onClickListener)
        binding.btnExitLogin.setOnClickListener(onClickListener)
    }

    /**
     * Runs when the object is built but reads binding only when a click happens. A view that
     * matches no branch is ignored.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v) {
            binding.llChangePhone -> {
                loginService?.startEditPassword(3)
            }
            binding.llChangePassword -> {
                loginService?.startEditPassword(1)
            }
            binding.llCommon -> {
                startActivity(activity.intent(QuickActivity::class.java))
            }
            binding.llUpdate -> {
                // checkVersion below is the matching View callback that shows the update dialog.
                presenter.checkVersion()
            }
            binding.llClean -> {
                MaterialDialog(this@SettingActivity)
                    .title(text = "清除缓存")
                    .message(text = "当前有${binding.tvCleanValue.text}缓存，是否需要清除？")
                    .positiveButton(text = "确认") {
                        CacheDataManager.clearAllCache(this@SettingActivity)
                        // Measures again after clearing so the label shows whatever cache is left.
                        binding.tvCleanValue.text =
                            CacheDataManager.getTotalCacheSize(this@SettingActivity)
                    }
                    .negativeButton(text = "取消") { dialog ->
                        dialog.dismiss()
                    }
                    .show()
            }
            binding.llAbout -> {
                startActivity(intent(RichTextActivity::class.java) {
                    putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_ABOUT))
                })
            }
            binding.llPrivacy -> {
                startActivity(intent(RichTextActivity::class.java) {
                    putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_PRIVACY))
                })
            }
            binding.llPrivacyAgreement -> {
                startActivity(intent(RichTextActivity::class.java) {
                    putExtras(RichTextActivity.getParams(RichTextActivity.RICH_TYPE_AGREEMENT))
                })
            }
            binding.llNotice -> {
                //应用通知
                val intent = Intent()
                // Tries the per-app notification settings page first, putting the package and uid
                // under two sets of extra keys. If startActivity throws, for example because no
                // activity handles the action, the catch falls back.
                try {
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The same Intent is reused, so the earlier extras are still attached. The
                    // package: data Uri picks this app's details page.
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.putExtra("package", packageName)
                    intent.data = Uri.fromParts("package", packageName, null)
                    // This call is outside the try, so an exception here propagates.
                    startActivity(intent)
                }
            }
            binding.llLogout -> {
                // Account deletion runs only after confirmation. The dialog is dismissed right
                // after presenter.logout() is called, and success arrives through logoutSuccess.
                MaterialDialog(activity)
                    .title(text = "提示")
                    .message(text = "账号注销后不可恢复，是否确认注销？")
                    .positiveButton(text = "确认") { dialog ->
                        presenter.logout()
                        dialog.dismiss()
                    }
                    .negativeButton(text = "取消") { dialog ->
                        dialog.dismiss()
                    }
                    .show()
            }
            binding.btnExitLogin -> {
                // Posts the same LoginEvent(1) as logoutSuccess, with no confirmation step.
                EventBus.getDefault().post(LoginEvent(1))
            }
        }
    }

    /**
     * Builds the message from versionDate and changeLog. The positive button starts the download,
     * and the negative button only closes the dialog.
     */
    override fun checkVersion(entity: CheckVersionEntity) {
        MaterialDialog(this).show {
            title(text = "发现新版本，是否立即更新？")
            message(text = "版本发布时间：" + entity.versionDate + "\n版本更新内容：" + entity.changeLog)
            positiveButton(text = "立即更新") {
                // Only an empty string stops here. For a null URL the check gives null, not true,
                // so the code goes on to download with url("").
                if (entity.downloadUrl?.isEmpty() == true) {
                    dismiss()
                    return@positiveButton
                }
                // Uses the application context, so the download and its callback are not tied to
                // this activity's lifetime.
                DownloadImpl.with(BaseApplication.application)
                    .target(PathUtils.getExternalAppDownloadPath())
                    .setUniquePath(false) //加入随机命名
                    .setForceDownload(true) //文件存在是否重新下载
                    .setEnableIndicator(true) //通知栏进度显示
                    .autoOpenIgnoreMD5()
                    .url(entity.downloadUrl ?: "")
                    .enqueue(object : DownloadListenerAdapter() {
                        override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                            // A file scheme becomes a shareable content Uri, and a content Uri is
                            // used as it is. Any other scheme, or a null path, gives null and
                            // nothing is installed. The callback returns true on every path.
                            val uri: Uri? = when (path?.scheme) {
                                "file" -> {
                                    UriUtils.file2Uri(File(path?.path ?: ""))
                                }
                                "content" -> {
                                    path
                                }
                                else -> null
                            }
                            if (uri == null) return true
                            AppUtils.installApp(uri)
                            return true
                        }
                    })
                // The dialog closes right after the download is queued. Installing happens later,
                // in onResult.
                dismiss()
            }
            negativeButton {
                dismiss()
            }
        }
    }

    override fun logoutSuccess() {
        // Posts the same event as the exit button, then shows a success toast.
        EventBus.getDefault().post(LoginEvent(1))
        show("注销成功")
    }
}
