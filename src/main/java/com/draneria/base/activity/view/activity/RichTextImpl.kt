/*
 * Sends GET requests through RetrofitUtils, each with its own BaseResponse that forwards only the
 * parsed success to the caller. helpInfo and addCount work as a pair: HelpInfoResponse calls
 * addCount for the same id on every successful help load, so one successful load adds one view.
 */
package com.draneria.base.activity.view.activity

import com.draneria.mvp.base.IBaseView
import com.draneria.mvp.manager.AppManager
import com.draneria.base.entity.BaseEntity
import com.draneria.base.entity.SystemInfoEntity
import com.draneria.base.http.BaseResponse
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Requests behind RichTextActivity and the article pages: system texts, help entries and the
 * article view count. The callbacks run only on success.
 */
object RichTextImpl {

    /**
     * 系统信息：type 11 隐私政策，13 文章列表页说明，17 关于我们，30 用户协议
     */
    fun systemInfo(type: Int, info: (SystemInfoEntity) -> Unit) {
        // The type goes into the path as is, e.g. type 30 requests /system/p/sysInfo/30; when the
        // top activity is not an IBaseView the as? cast gives null and BaseResponse skips its view
        // calls.
        RetrofitUtils.getInstance().get(
            "/system/p/sysInfo/$type",
            // The screen on top shows a failure and closes its loading dialog.
            object : BaseResponse<SystemInfoEntity>(SystemInfoEntity::class.java,
                AppManager.getInstance().currentActivity() as? IBaseView) {
                override fun onSuccess(entity: SystemInfoEntity) {
                    info.invoke(entity)
                }

                override fun onSuccess(entity: List<SystemInfoEntity>) {}
                override fun onStartNetwork(disposable: Disposable) {}
                override fun onFinishNetwork() {}
                override fun onFailure(message: String) {
                    message.show()
                }
            })
    }

    /**
     * 帮助详情：返回名称和内容，成功后增加一次浏览数
     */
    fun helpInfo(id: String, info: (name: String, content: String) -> Unit) {
        // The id goes both into the path and into HelpInfoResponse, so the count is added to the
        // entry that was loaded.
        RetrofitUtils.getInstance().get("/cms/doctor/know/info/$id", HelpInfoResponse(id, info, BaseEntity::class.java))
    }

    /**
     * 文章浏览数加一
     */
    fun addCount(artId: String) {
        // No view or CompositeDisposable is given and every callback is empty, so the count is
        // sent with no loading or failure shown on screen and its result is dropped.
        RetrofitUtils.getInstance().get(
            "/cms/doctor/know/addCount/$artId",
            object : BaseResponse<BaseEntity>(BaseEntity::class.java) {
                override fun onSuccess(entity: BaseEntity) {}
                override fun onSuccess(entity: List<BaseEntity>) {}
                override fun onStartNetwork(disposable: Disposable) {}
                override fun onFinishNetwork() {}
                override fun onFailure(message: String) {}
            })
    }
}
