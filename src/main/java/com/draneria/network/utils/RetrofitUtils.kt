package com.draneria.network.utils

import android.app.Application
import android.os.Environment
import android.os.Parcelable
import com.alibaba.fastjson.JSONObject
import com.draneria.network.HttpManager
import com.draneria.network.api.RequestApi
import com.draneria.network.callback.DownloadListener
import com.draneria.network.callback.UploadListener
import com.draneria.network.interceptor.ProgressInterceptor
import com.draneria.network.interceptor.UploadProgressInterceptor
import com.draneria.network.response.BaseResponse
import com.draneria.utils.show
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.InputStream
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class RetrofitUtils private constructor() {

    companion object {
        /**
         * Set by init and read only by downloadFile to build its target folder; because it is
         * lateinit, reading it before init has run throws UninitializedPropertyAccessException.
         */
        private lateinit var application: Application
        /**
         * The getter is renamed for Java callers because its default JVM name, getInstance(),
         * would clash with the companion's getInstance function below.
         */
        @get:JvmName("sharedInstance")
        val instance: RetrofitUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            // SYNCHRONIZED lazy means concurrent first accesses still build only one
            // RetrofitUtils, and every later access returns that same object.
            RetrofitUtils()
        }

        /**
         * Returns the same lazy object as instance, so Kotlin callers can use either form.
         */
        fun getInstance() = instance

        /**
         * Must run before any downloadFile call, because that method reads application to find the
         * external files folder and the package name.
         */
        fun init(application: Application) {
            this.application = application
        }
    }


    /**
     * get形式
     * @param url
     * @param params
     */
    fun <T : Parcelable> get(
        url: String,
        baseResponse: BaseResponse<T>,
        isForm: Boolean = true,
        params: (MutableMap<String, Any?>.() -> Unit) = {}
    ) {
        // A GET has no body, so isForm changes nothing; it keeps the post-like call form.
        // Entries whose value is null are dropped, so the builder lambda can assign optional
        // fields freely. For example, {"a" to 1, "b" to null} is sent as {"a" to 1}.
        val p = mutableMapOf<String, Any?>().apply { params() }.mapNotNull {
            it.value?.let { value -> it.key to value }
        }.toMap()
        // Every request in this class is built the same way: a RequestApi from HttpManager, the
        // call composed with rxUd, then subscribed. Here baseResponse receives the result.
        HttpManager.instance.instanceRetrofit(RequestApi::class.java).get(url, p)
            .compose(HttpManager.rxUd())
            .subscribe(baseResponse)
    }

    /**
     * get形式
     * @param url 手动url
     * @param params 参数
     * @param observable RxJava消息订阅
     */
    fun get(
        url: String,
        observable: Observer<ResponseBody>,
        params: (MutableMap<String, Any?>.(MutableMap<String, Any?>) -> Unit) = {}
    ) {
        // params gets the map both as receiver and as argument, so the builder can write put("a",
        // 1) or it["a"] = 1 and both land in the same map.
        val p = mutableMapOf<String, Any?>().apply { params(this, this) }.mapNotNull {
            it.value?.let { value -> it.key to value }
        }.toMap()
        HttpManager.instance.instanceRetrofit(RequestApi::class.java).get(url, p)
            .compose(HttpManager.rxUd())
            .subscribe(observable)
    }


    /**
     * post形式
     * @param url 手动url
     * @param isForm 是否为form表单提交
     * @param params 参数
     * @param baseResponse RxJava消息订阅
     */
    fun <T : Parcelable> post(
        url: String,
        baseResponse: BaseResponse<T>,
        isForm: Boolean = true,
        isRaw: Boolean = false,
        isJson: Boolean = false,
        jsonString: Boolean = false,
        showLoading: Boolean = true,
        progressDialog: Boolean = true,
        data: (MutableMap<String, Any?>.() -> Unit)? = null,
        formClsure: ((MutableMap<String, Any?>) -> Unit)? = null,
        params: (MutableMap<String, Any?>.() -> Unit) = {}
    ) {
        // isJson and jsonString mean the same as isRaw; data and formClsure fill the map like params.
        val p = mutableMapOf<String, Any?>().apply {
            // Order matters for duplicate keys: params runs first, then data, then formClsure, so
            // a later block overwrites an earlier value. For example, params sets "page" to 1 and
            // data sets it to 2, so 2 is sent. If a later block sets it to null, the key is
            // dropped altogether.
            params()
            data?.invoke(this)
            formClsure?.invoke(this)
        }.mapNotNull {
            it.value?.let { value -> it.key to value }
        }.toMap()
        // The loading flag is true only when both showLoading and progressDialog are true; setting
        // either one to false turns loading off.
        baseResponse.isShowLoading = showLoading && progressDialog
        HttpManager.instance.instanceRetrofit(RequestApi::class.java).run {
            // Any JSON flag beats isForm. The filtered map is serialized by fastjson and sent with
            // content type application/json; charset=utf-8. For example, {"id" to 5, "tag" to
            // null} is sent as the body {"id":5}.
            if (isRaw || isJson || jsonString) {
                post(
                    url,
                    JSONObject.toJSONString(p).toRequestBody("application/json; charset=utf-8".toMediaType())
                )
                    .compose(HttpManager.rxUd())
                    .subscribe(baseResponse)
            } else {
                // Reached only when no JSON flag is set. isForm picks formPost; otherwise the map
                // is passed to the api's map-taking post.
                if (isForm) {
                    formPost(url, p)
                        .compose(HttpManager.rxUd())
                        .subscribe(baseResponse)
                } else {
                    // Inside run, this post resolves to RequestApi's post taking url and map, not
                    // to a post of this class.
                    post(url, p)
                        .compose(HttpManager.rxUd())
                        .subscribe(baseResponse)
                }
            }
        }
    }

    /**
     * Same dispatch as the lambda overload, but only isRaw selects JSON, and isShowLoading on
     * baseResponse is left as it already was.
     */
    fun <T : Parcelable> post(
        url: String,
        baseResponse: BaseResponse<T>,
        isForm: Boolean = true,
        isRaw: Boolean = false,
        params: Map<String, Any?>
    ) {
        // The caller's map is not modified; null-valued entries are filtered into a new map.
        val p = params.mapNotNull {
            it.value?.let { value -> it.key to value }
        }.toMap()
        HttpManager.instance.instanceRetrofit(RequestApi::class.java).run {
            if (isRaw) {
                post(
                    url,
                    JSONObject.toJSONString(p).toRequestBody("application/json; charset=utf-8".toMediaType())
                )
                    .compose(HttpManager.rxUd())
                    .subscribe(baseResponse)
            } else {
                if (isForm) {
                    formPost(url, p)
                        .compose(HttpManager.rxUd())
                        .subscribe(baseResponse)
                } else {
                    post(url, p)
                        .compose(HttpManager.rxUd())
                        .subscribe(baseResponse)
                }
            }
        }
    }

    /**
     * post形式
     * @param url 手动url
     * @param isForm 是否为form表单提交
     * @param params 参数
     * @param baseResponse RxJava消息订阅
     */
    fun post(
        url: String,
        baseResponse: Observer<in ResponseBody>,
        isForm: Boolean = true,
        isRaw: Boolean = false,
        isJson: Boolean = false,
        showMsg: Boolean = false,
        params: (MutableMap<String, Any?>.() -> Unit) = {}
    ) {
        val p = mutableMapOf<String, Any?>().apply { params() }.mapNotNull {
            it.value?.let { value -> it.key to value }
        }.toMap()
        HttpManager.instance.instanceRetrofit(RequestApi::class.java).run {
            // With showMsg, doOnNext calls toastMessage on each body before the observer gets it.
            // The toast reads a copy of the buffered bytes, so the observer still sees the whole
            // body.
            if (isRaw || isJson) {
                post(
                    url,
                    JSONObject.toJSONString(p).toRequestBody("application/json; charset=utf-8".toMediaType())
                )
                    .compose(HttpManager.rxUd())
                    .doOnNext { if (showMsg) toastMessage(it) }
                    .subscribe(baseResponse)
            } else {
                if (isForm) {
                    formPost(url, p)
                        .compose<ResponseBody>(HttpManager.rxUd<ResponseBody>())
                        .doOnNext { if (showMsg) toastMessage(it) }
                        .subscribe(baseResponse)
                } else {
                    // Same map post as in the BaseResponse overload, with the optional toast added
                    // before the observer.
                    post(url, p)
                        .compose<ResponseBody>(HttpManager.rxUd<ResponseBody>())
                        .doOnNext { if (showMsg) toastMessage(it) }
                        .subscribe(baseResponse)
                }
            }
        }
    }

    /**
     * The same post with the response named response and the map filled by map.
     */
    fun post(
        url: String,
        response: Observer<in ResponseBody>,
        isForm: Boolean,
        map: MutableMap<String, Any?>.() -> Unit
    ) {
        // Delegates with isRaw, isJson and showMsg left false, so the request is either a form
        // post or a map post, chosen by isForm.
        post(url, response, isForm, params = map)
    }

    /**
     * Shows the envelope's message as a toast; the body stays unread for the observer.
     */
    private fun toastMessage(body: ResponseBody) {
        // Any failure yields null and no toast: an unreadable body, non-JSON text or a missing
        // key. The observer still gets the body in every case.
        runCatching {
            // request(Long.MAX_VALUE) loads the whole body into the source's buffer. Reading a
            // clone of that buffer leaves the original bytes in place for the downstream observer.
            val json = body.source().apply { request(Long.MAX_VALUE) }.buffer.clone().readUtf8()
            // The field name comes from HttpManager.messageKey. The safe call covers a null parse
            // result, and a null message shows nothing.
            JSONObject.parseObject(json)?.getString(HttpManager.messageKey)
        }.getOrNull()?.show()
    }

    /**
     * GET with a ready map; entries whose value is null are dropped.
     */
    fun get(api: String, params: Map<String, Any?>, subscriber: Observer<in ResponseBody>) {
        val p = params.mapNotNull {
            it.value?.let { value -> it.key to value }
        }.toMap()
        // All the map-based GET entry points end here: send, doGet, doGetList, GetRequest.get, the
        // BaseResponse get and the isForm/isRaw get.
        HttpManager.instance.instanceRetrofit(RequestApi::class.java).get(api, p)
            .compose(HttpManager.rxUd())
            .subscribe(subscriber)
    }

    /**
     * BaseResponse<T> is handed over as the subscriber, which compiles only because it is an
     * Observer that accepts ResponseBody.
     */
    fun <T> get(url: String, params: Map<String, Any?>, response: BaseResponse<T>) {
        get(api = url, params = params, subscriber = response)
    }

    /**
     * A GET has no body, so isForm and isRaw change nothing; they keep the post-like call form.
     */
    fun get(
        url: String,
        isForm: Boolean,
        isRaw: Boolean,
        params: Map<String, Any?>?,
        baseResponse: Observer<in ResponseBody>
    ) {
        get(api = url, params = params ?: emptyMap(), subscriber = baseResponse)
    }

    /**
     * Only the parameter order differs, with the observer first; the request is the same map GET.
     */
    fun send(observer: Observer<in ResponseBody>, url: String, params: Map<String, Any?>) {
        get(api = url, params = params, subscriber = observer)
    }

    fun doGet(
        url: String,
        baseResponse: Observer<in ResponseBody>,
        params: Map<String, Any?> = emptyMap()
    ) {
        get(api = url, params = params, subscriber = baseResponse)
    }

    fun doGetList(
        url: String,
        baseResponse: Observer<in ResponseBody>,
        params: Map<String, Any?> = emptyMap()
    ) {
        // No list-specific handling: this is exactly doGet with the same arguments.
        doGet(url, baseResponse, params)
    }

    /**
     * Forwards to the lambda get above, which passes the map as both receiver and argument and
     * drops null values.
     */
    fun getList(
        url: String,
        observer: Observer<ResponseBody>,
        params: (MutableMap<String, Any?>.(MutableMap<String, Any?>) -> Unit) = {}
    ) {
        get(url, observer, params)
    }

    /**
     * Same forwarding as getList; no extra handling.
     */
    fun getListDeal(
        url: String,
        observer: Observer<ResponseBody>,
        params: (MutableMap<String, Any?>.(MutableMap<String, Any?>) -> Unit) = {}
    ) {
        get(url, observer, params)
    }

    /**
     * Same forwarding as getList; no extra handling.
     */
    fun getListRequest(
        url: String,
        observer: Observer<ResponseBody>,
        params: (MutableMap<String, Any?>.(MutableMap<String, Any?>) -> Unit) = {}
    ) {
        get(url, observer, params)
    }

    /**
     * Same forwarding as getList; no extra handling.
     */
    fun getRequest(
        url: String,
        observer: Observer<ResponseBody>,
        params: (MutableMap<String, Any?>.(MutableMap<String, Any?>) -> Unit) = {}
    ) {
        get(url, observer, params)
    }

    /**
     * A GET whose URL and parameters are given afterwards, through [GetRequest.get].
     */
    fun observable(observer: Observer<in ResponseBody>): GetRequest = GetRequest(observer)

    /**
     * Like [observable]; the view and the CompositeDisposable travel inside baseResponse itself.
     */
    fun <T> disposable(
        clazz: Class<T>,
        view: Any?,
        compositeDisposable: CompositeDisposable?,
        baseResponse: BaseResponse<T>
    ): GetRequest = GetRequest(baseResponse)

    /**
     * Holds only the observer; nothing is sent until get is called. Each get call sends a new
     * request to the same observer.
     */
    class GetRequest(private val observer: Observer<in ResponseBody>) {
        fun get(url: String, params: Map<String, Any?>) {
            // instance here is the companion's singleton, since a nested class that is not inner
            // has no reference to an enclosing RetrofitUtils.
            instance.get(api = url, params = params, subscriber = observer)
        }
    }

    /**
     * PUT
     * @param params
     */
    fun put(
        url: String,
        baseResponse: Observer<ResponseBody>,
        isForm: Boolean = true,
        params: (MutableMap<String, Any?>.() -> Unit) = {}
    ) {
        val p = mutableMapOf<String, Any?>().apply { params() }.mapNotNull {
            it.value?.let { value -> it.key to value }
        }.toMap()
        // With isForm true, the map goes through formPut. Otherwise it is serialized to JSON and
        // sent through the api's put method.
        HttpManager.instance.instanceRetrofit(RequestApi::class.java).run {
            if (isForm) {
                formPut(url, p)
                    .compose<ResponseBody>(HttpManager.rxUd<ResponseBody>())
                    .subscribe(baseResponse)
            } else {
                // Inside run, this is RequestApi's body-taking put. The map is encoded to JSON
                // exactly as in the JSON branch of post.
                put(
                    url,
                    JSONObject.toJSONString(p).toRequestBody("application/json; charset=utf-8".toMediaType())
                )
                    .compose(HttpManager.rxUd<ResponseBody>())
                    .subscribe(baseResponse)
            }
        }
    }

    /**
     * 上传文件
     * @param url
     * @param filePath
     * @param uploadListener
     * @param mediaType 媒体类型
     */
    fun uploadFile(
        url: String, filePath: String = "", uploadListener: UploadListener,
        mediaType: MediaType? = "multipart/form-data".toMediaTypeOrNull(), fileKey: String = "file",
        params: (MutableMap<String, Any?>.() -> Unit) = {}
    ) {
        // The path becomes a File, and the arguments are reordered, because the File overload
        // takes fileKey before mediaType.
        uploadFile(url, File(filePath), uploadListener, fileKey, mediaType, params)
    }


    /**
     * 上传文件
     * @param url
     * @param file
     * @param uploadListener
     * @param mediaType 媒体类型
     */
    fun uploadFile(
        url: String, file: File, uploadListener: UploadListener,
        fileKey: String = "file",
        mediaType: MediaType? = file.absolutePath.toMediaTypeOrNull(),
        params: (MutableMap<String, Any?>.() -> Unit) = {}
    ) {
        // The body wraps the file itself; its bytes are read from disk when the request body is
        // written.
        val fileBody = file.asRequestBody(mediaType)
        val p = mutableMapOf<String, Any?>().apply { params() }.mapNotNull {
            it.value?.let { value -> it.key to value }
        }.toMap()
        val builder = MultipartBody.Builder().apply {
            addFormDataPart(fileKey, file.name, fileBody)
            p.forEach { (key, value) ->
                if (value != null) {
                    addFormDataPart(key, value.toString())
                }
            }
        }
        // The body is built only to take its list of parts, and that list is what the api's
        // uploadFile receives.
        val requestBody = builder.build()
        // Unlike the plain requests, this api gets an interceptor list holding an
        // UploadProgressInterceptor built on uploadListener. The call runs on io and the observer
        // runs on a new thread. Each callback then re-posts through
        // Observable.just(...).observeOn(mainThread), so every listener method runs on the main
        // thread.
        HttpManager.instance.instanceRetrofit(
            RequestApi::class.java,
            interceptorList = mutableListOf<Interceptor>(UploadProgressInterceptor(uploadListener))
        )
            .uploadFile(url, requestBody.parts.toMutableList())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    // onStartUpload is posted rather than called directly, so it can reach the
                    // listener after the request has already begun.
                    Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                        uploadListener.onStartUpload()
                    })
                }

                override fun onNext(t: ResponseBody) {
                    Observable.just(t).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                        uploadListener.onSuccess(it)
                    })
                }

                override fun onError(e: Throwable) {
                    // The emitted value is not used. The listener gets the exception message, or
                    // the fixed fallback text when the message is null.
                    Observable.just(e.message ?: "").observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                        uploadListener.onFail(e.message ?: "未知错误")
                    })
                }

                // RxJava calls no onComplete after onError, so onFinishUpload follows only a
                // successful upload, never onFail.
                override fun onComplete() {
                    Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                        uploadListener.onFinishUpload()
                    })
                }

            })

    }

    /**
     * 上传文件列表
     * @param url
     * @param file
     * @param uploadListener
     * @param mediaType 媒体类型
     */
    fun uploadFile(
        url: String, file: List<File>, uploadListener: UploadListener,
        fileKey: String = "file",
        mediaType: MediaType? = file[0].absolutePath.toMediaTypeOrNull(),
        params: (MutableMap<String, Any?>.() -> Unit) = {}
    ) {
        // Same threading and listener flow as the single-file overload, but the parts are built
        // directly. The default mediaType reads file[0], so callers relying on that default must
        // pass a non-empty list.
        val parts = ArrayList<MultipartBody.Part>()
        val p = mutableMapOf<String, Any?>().apply { params() }.mapNotNull {
            it.value?.let { value -> it.key to value }
        }.toMap()
        file.forEach {
            val fileBody = it.asRequestBody(mediaType)
            // Every file shares fileKey, so the request carries repeated fields with that name.
            // For example, a.png and b.png under "file" give two parts both named file, in list
            // order.
            val part = MultipartBody.Part.createFormData(fileKey, it.name, fileBody)
            parts.add(part)
        }
        // Parameters are appended after all the file parts, each as a text part built with
        // toString.
        p.forEach { (key, value) ->
            if (value != null) {
                val part = MultipartBody.Part.createFormData(key, value.toString())
                parts.add(part)
            }
        }
        // The same interceptor and threading setup as the single-file upload, with the hand-built
        // part list.
        HttpManager.instance.instanceRetrofit(
            RequestApi::class.java,
            interceptorList = mutableListOf<Interceptor>(UploadProgressInterceptor(uploadListener))
        )
            .uploadFile(url, parts)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                        uploadListener.onStartUpload()
                    })
                }

                override fun onNext(t: ResponseBody) {
                    Observable.just(t).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                        uploadListener.onSuccess(it)
                    })
                }

                override fun onError(e: Throwable) {
                    Observable.just(e.message ?: "").observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                        uploadListener.onFail(e.message ?: "未知错误")
                    })
                }

                override fun onComplete() {
                    Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                        uploadListener.onFinishUpload()
                    })
                }

            })

    }

    /**
     * 下载文件
     * @param url
     * @param fileName
     * @param downloadListener
     */
    fun downloadFile(
        url: String, fileName: String, downloadListener: DownloadListener
    ) {
        // This api carries a ProgressInterceptor built on downloadListener, so download progress
        // goes to that listener.
        val api = HttpManager.instance.instanceRetrofit(
            RequestApi::class.java,
            interceptorList = mutableListOf<Interceptor>(ProgressInterceptor(downloadListener))
        )
        // The target folder is the app-specific external files directory when one is available,
        // otherwise the external storage root, followed in both cases by the package name. The
        // file then lands at <that directory>/<packageName>/<fileName>.
        val filePath = "${application.getExternalFilesDir(null)?.absolutePath
            ?: Environment.getExternalStorageDirectory().absolutePath}/${application.packageName}"
        // The request runs on io, the body is turned into its byte stream, the file is written on
        // the computation scheduler, and DownloadObserver gets the stream on the main thread.
        // Since doOnNext writes before passing the item on, DownloadObserver's onNext sees a fully
        // written file. A write exception reaches it as onError instead.
        api.downloadFile(url)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .map(Function<ResponseBody, InputStream> { it.byteStream() })
            .observeOn(Schedulers.computation())
            .doOnNext(Consumer<InputStream> {
                writeFile(it, filePath, fileName)
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DownloadObserver(downloadListener, url))
    }

    /**
     * mkdirs creates any missing parent folders. An existing file of the same name is overwritten
     * from the start, because outputStream truncates it.
     */
    private fun writeFile(inputStream: InputStream, filePath: String, fileName: String) {
        File(filePath).apply {
            if (!isDirectory) {
                mkdirs()
            }
        }
        val file = File(filePath, fileName)
        if (!file.exists()) {
            file.createNewFile()
        }
        // use closes the output stream even if copying throws. The input stream is left for the
        // caller to close.
        file.outputStream().use {
            inputStream.copyTo(it)
        }
    }

}
