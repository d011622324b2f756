/*
 * Sends files to the OSS upload endpoints and reports through OSSService.Callback. One file goes
 * through RetrofitUtils.uploadFile; a list goes as one multipart batch request on HttpManager's
 * RequestApi. Both put type and dir in the query, with a null dir sent as an empty value. Each
 * reply body passes through data, which reports a non-success code through onError and otherwise
 * yields the data JSON, parsed into one OSSEntity or a list of them. The callback sees
 * onSubscribe, then onSuccess, onSuccessMore or onError, then onFinish.
 */
package com.draneria.doctor.home.service_impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.callback.UploadListener
import com.draneria.network.utils.RetrofitUtils
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import java.io.File

/**
 * Uploads files to the OSS endpoints (ApiHome.uploadFile / uploadMoreFile): one file through
 * RetrofitUtils' upload call, several in one batch request.
 */
@Route(path = "/home/ossService")
class OSSServiceImpl : OSSService {

    /**
     * Nothing to prepare here, since each upload fetches its client when it is called.
     */
    override fun init(context: Context) {
    }

    override fun upload(file: File?, dir: String?, type: Int, callback: OSSService.Callback?) {
        // A missing file is reported at once, before any network call, so neither onSubscribe nor
        // onFinish is sent.
        if (file == null) {
            callback?.onError("文件不存在")
            return
        }
        RetrofitUtils.getInstance().uploadFile("system/m/ct/oss/upload?type=$type&dir=${dir ?: ""}", file, object : UploadListener {
            override fun onStartUpload() {
                callback?.onSubscribe()
            }

            override fun onProgress(progress: Int) {}

            override fun onSuccess(body: ResponseBody) {
                data(body.string(), callback)?.let {
                    callback?.onSuccess(JSONObject.parseObject(it, OSSEntity::class.java))
                }
            }

            override fun onFail(message: String) {
                callback?.onError(message)
            }

            override fun onFinishUpload() {
                callback?.onFinish()
            }
        })
    }

    override fun upload(file: List<File>?, dir: String?, type: Int, callback: OSSService.Callback?) {
        if (file.isNullOrEmpty()) {
            callback?.onError("文件不存在")
            return
        }
        // Every part uses the form field name files and keeps its own file name. No media type is
        // given to the body.
        val parts = file.map { MultipartBody.Part.createFormData("files", it.name, it.asRequestBody()) }
        HttpManager.getInstance().instanceRetrofit(RequestApi::class.java)
            .uploadFile("system/m/ct/oss/upload-batch?type=$type&dir=${dir ?: ""}", parts.toMutableList())
            .compose(HttpManager.rxUd())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    callback?.onSubscribe()
                }

                override fun onNext(t: ResponseBody) {
                    data(t.string(), callback)?.let {
                        callback?.onSuccessMore(JSONObject.parseArray(it, OSSEntity::class.java))
                    }
                }

                override fun onError(e: Throwable) {
                    callback?.onError(e.message.toString())
                    // An error ends the stream without onComplete, so onFinish is sent here as
                    // well.
                    callback?.onFinish()
                }

                override fun onComplete() {
                    callback?.onFinish()
                }
            })
    }

    /** The envelope's data as JSON text, or null after reporting the server's message. */
    private fun data(json: String, callback: OSSService.Callback?): String? {
        val envelope = JSONObject.parseObject(json)
        if (envelope.getIntValue(HttpManager.codeKey) != HttpManager.successCode) {
            callback?.onError(envelope.getString(HttpManager.messageKey))
            return null
        }
        // getString turns an object or array into its JSON text for the caller to parse. A missing
        // data field gives null, so no success callback is sent.
        return envelope.getString(HttpManager.dataKey)
    }
}
