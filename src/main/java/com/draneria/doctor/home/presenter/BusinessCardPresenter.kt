/*
 * Loads the doctor's business card and shares a QR image through a share utility. doctorCardInfo
 * hands a GET request to RetrofitUtils with a BaseResponse callback that receives the view and
 * compositeDisposable, and forwards a single CardEntity to the view. share downloads the QR image
 * for a doctor id on an IO thread, then decodes it on the main thread. The bitmap goes to WxUtil,
 * whose listener shows toasts and reports success to the view. Both paths register their work in
 * compositeDisposable, which detachView clears.
 */
package com.draneria.doctor.home.presenter

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PathUtils
import com.download.library.DownloadImpl
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.draneria.base.BaseApplication
import com.draneria.base.http.BaseResponse
import com.draneria.base.utils.wx.OnWeChatShareListener
import com.draneria.base.utils.wx.WxUtil
import com.draneria.doctor.home.contract.BusinessCardContract
import com.draneria.doctor.home.entity.CardEntity
import com.draneria.doctor.home.model.BusinessCardModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.show

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

class BusinessCardPresenter : BaseMVPPresenter<BusinessCardContract.View, BusinessCardContract.Model>() {
    override fun createModel(): BusinessCardContract.Model {
        return BusinessCardModel()
    }

    fun doctorCardInfo() {
        // Only the single-entity onSuccess reaches the view. List results, failure and the start
        // and finish hooks do nothing here.
        RetrofitUtils.getInstance().get("/shopstore/doctor/userGift/doctor/card", mutableMapOf(), object : BaseResponse<CardEntity>(CardEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: CardEntity) {
                view.success(entity)
            }

            override fun onSuccess(entity: MutableList<CardEntity>) {
            }

            override fun onFailure(message: String) {
            }

            override fun onFinishNetwork() {
            }

            override fun onStartNetwork(disposable: Disposable) {
            }

        })
    }


    /**
     * This is shared by doctorCardInfo, which passes it to BaseResponse, and by share, which adds
     * its Disposable. It is initialized at construction, before either method can run.
     */
    private val compositeDisposable = CompositeDisposable();
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Cancels an unfinished card request or image download when the view detaches.
        compositeDisposable.clear()
    }

    fun share(shareType: Int, docId: String) {
        // The loading state starts before the background work. It is ended by afterNetwork in
        // onComplete, but on error only onFailed is called.
        this.view.beforeNetwork("正在生成图片")
        // The whole block runs on Schedulers.io(), including the download and its get() result.
        // The file is named after the current time in milliseconds, so each new share writes a new
        // file. docId is appended straight after the query key that qrCodeUrl ends with, so docId
        // "42" becomes that key's value, unencoded. An exception thrown inside create is delivered
        // to onError.
        Observable.create<File> { emitter ->
            emitter.onNext(
                DownloadImpl.with(BaseApplication.getApplication())
                    .target(File(PathUtils.getExternalPicturesPath(), "${System.currentTimeMillis()}.png"))
                    .setUniquePath(false)
                    .setForceDownload(true)
                    .setEnableIndicator(false)
                    .autoOpenIgnoreMD5().url("$qrCodeUrl$docId").get()
            )
            // The block emits one file and then completes, so onComplete follows onNext.
            // afterNetwork therefore runs once onNext returns, without waiting for the share
            // listener's callbacks.
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<File> {
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(t: File) {
                    // Reads the whole file into memory and decodes it here on the main thread,
                    // where observeOn delivers results.
                    val shareImage = ConvertUtils.bytes2Bitmap(t.readBytes())
                    // context comes from the base presenter. Only success informs the view,
                    // passing the same shareType back. Cancel and send failure show toasts, while
                    // start, auth denied and error do nothing.
                    WxUtil.shareImage(context, shareImage, shareType, object : OnWeChatShareListener {
                        override fun onWeChatShareStart() {

                        }

                        override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {
                            show("分享成功")
                            view.shareSuccess(shareType)
                        }

                        override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {
                            show("取消分享")
                        }

                        override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {
                        }

                        override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {
                        }

                        override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {
                            show("分享失败")
                        }

                    })
                }

                override fun onError(e: Throwable) {
                    view.onFailed(e.message)
                }

                override fun onComplete() {
                    view.afterNetwork()
                }
            })
    }

    /**
     * Companion state is shared by all presenter instances, so reassigning qrCodeUrl changes the
     * address used by every later share call.
     */
    companion object {
        /** The shared QR image's address, before the doctor's id; a setting, so that a run can point it at another server. */
        var qrCodeUrl = "https://api.clinic.example/shopstore/doctor/userGift/new/qrcode?docId="
    }
}
