/*
 * Lets a doctor create or edit an article: it picks cover and content images through the model,
 * uploads them with the injected OSS service, writes the returned keys onto the selections and
 * hands them to the view. publish validates an ArticleEntity and posts it to the add endpoint, or
 * to the edit endpoint when the entity already has an id. articleInfo loads an existing article
 * for the same view. Uploads depend on attachView having injected ossService first. All network
 * callbacks share compositeDisposable, which detachView clears.
 */
package com.draneria.doctor.home.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.FileUtils
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.doctor.home.R
import com.draneria.doctor.home.api.ApiHome
import com.draneria.doctor.home.contract.ArticlePublishContract
import com.draneria.doctor.home.entity.ArticleEntity
import com.draneria.doctor.home.model.ArticlePublishModel
import com.draneria.mvp.BaseMVPPresenter
import com.draneria.mvp.base.IBaseView
import com.draneria.network.HttpManager
import com.draneria.network.utils.RetrofitUtils
import com.draneria.utils.dataToMap
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.ArrayList

class ArticlePublishPresenter : BaseMVPPresenter<ArticlePublishContract.View, ArticlePublishContract.Model>() {

    /**
     * Filled by ARouter in attachView and null until then; the safe calls below make no upload
     * call while it is null.
     */
    @Autowired
    @JvmField
    var ossService: OSSService? = null

    override fun createModel(): ArticlePublishContract.Model {
        return ArticlePublishModel()
    }

    override fun <T : IBaseView> attachView(view: T, context: Context) {
        super.attachView(view, context)
        // Injection runs after the base attach, so ossService is only available once a view is
        // attached.
        ARouter.getInstance().inject(this)
    }

    fun selectCover() {
        // The model returns a list of selections, but only the first entry is uploaded and
        // receives a key.
        model.selectCover {
            view.beforeNetwork("正在上传文件")
            ossService?.upload(FileUtils.getFileByPath(it[0].imgUrl), "article",
                    0, object : OSSService.Callback {

                override fun onSuccess(entity: OSSEntity) {
                    // The key from the upload result is stored on the selection itself, so the
                    // view gets back the same list, now carrying the key.
                    it[0].key = entity?.key
                    view.selectCoverSuccess(it)
                    view.afterNetwork()
                }

                override fun onError(error: String) {
                    view.onFailed(error)
                }
            })
        }
    }

    /*
    * 选择内容图片并上传
    * */
    fun selectImg(type: Int, selectNum: Int) {
        // Any type other than 1 or 2 is sent as 3; for example, type 0 or 7 both become 3.
        model.selectContentImg(when (type) {
            1 -> 1
            2 -> 2
            else -> 3
        }, selectNum) {
            val urls = ArrayList<File>()
            for (select in it) {
                urls.add(FileUtils.getFileByPath(select.imgUrl))
            }
            // The whole selection is uploaded as one batch. The loading message is raised from
            // onSubscribe rather than before the call.
            ossService?.upload(urls, "article", 0, object : OSSService.Callback {
                override fun onSuccess(entity: OSSEntity) {
                    view.afterNetwork()
                }

                override fun onSuccessMore(entities: MutableList<OSSEntity>) {
                    super.onSuccessMore(entities)
                    view.afterNetwork()
                    // Keys are matched by position, so entities[i] must belong to it[i]. With
                    // three images, entities needs at least three entries, or the indexing throws.
                    for (index in it.indices) {
                        it[index].key = entities[index].key
                    }
                    view.selectContentImgSuccess(it)
                }

                override fun onError(error: String) {
                    view.onFailed(error)
                }

                override fun onSubscribe() {
                    super.onSubscribe()
                    view.beforeNetwork("正在上传文件")
                }

            })
        }
    }

    /**
     * A non-empty id sends the entity to edit, so the same form both creates and updates. The
     * category is always required. Title, imgUrl, topUrl and content are checked only when isDraft
     * is 0, so a draft needs just a category. The first failing check shows a message and stops
     * without sending anything.
     */
    fun publish(articleEntity: ArticleEntity) {
        if (articleEntity.id?.isNotEmpty() == true) {
            edit(articleEntity)
            return
        }
        if (articleEntity.cateId.isNullOrEmpty()) {
            show("请选择文章分类")
            return
        }
        if (articleEntity.isDraft == 0) {
            if (articleEntity.name.isNullOrEmpty()) {
                show("请输入文章标题")
                return
            }
            if (articleEntity.imgUrl.isNullOrEmpty()) {
                show(context.getString(R.string.home_hint_article))
                return
            }
            if (articleEntity.topUrl.isNullOrEmpty()) {
                show("请上传图片或视频")
                return
            }
            if (articleEntity.content.isNullOrEmpty()) {
                show("请输入文章内容")
                return
            }
        }
        // The entity is flattened with dataToMap and put into the request body. Only the raw-JSON
        // callback does anything here.
        RetrofitUtils.getInstance().post("/cms/doctor/know/add", object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) {

            }

            override fun onSuccess(entity: MutableList<BaseEntity>) {

            }

            override fun onSuccess(json: String) {
                super.onSuccess(json)
                val result = JSONObject.parseObject(json, BaseEntity::class.java)
                // The view is told of success only when the parsed code is 200. Any other code
                // produces no view call in this presenter.
                if (result.code == 200) {
                    view.success()
                }
            }

            override fun onFailure(msg: String) {

            }

            override fun onStartNetwork(d: Disposable) {

            }

            override fun onFinishNetwork() {

            }
        },false,true) {
            putAll(articleEntity.dataToMap())
        }
    }

    /**
     * Applies the same validation as publish and differs only in the endpoint it posts to. It is
     * reached only from publish when the id is non-empty.
     */
    private fun edit(articleEntity: ArticleEntity) {
        if (articleEntity.cateId.isNullOrEmpty()) {
            show("请选择文章分类")
            return
        }
        if (articleEntity.isDraft == 0) {
            if (articleEntity.name.isNullOrEmpty()) {
                show("请输入文章标题")
                return
            }
            if (articleEntity.imgUrl.isNullOrEmpty()) {
                show(context.getString(R.string.home_hint_article))
                return
            }
            if (articleEntity.topUrl.isNullOrEmpty()) {
                show("请上传图片或视频")
                return
            }
            if (articleEntity.content.isNullOrEmpty()) {
                show("请输入文章内容")
                return
            }
        }
        RetrofitUtils.getInstance().post("/cms/doctor/know/edit", object : BaseResponse<BaseEntity>(BaseEntity::class.java, view, compositeDisposable) {
            override fun onSuccess(entity: BaseEntity) {}

            override fun onSuccess(entity: MutableList<BaseEntity>) {}
            // The reply is read as raw JSON, and only a code of 200 reaches view.success.
            override fun onSuccess(json: String) {
                super.onSuccess(json)
                val result = JSONObject.parseObject(json, BaseEntity::class.java)
                if (result.code == 200) {
                    view.success()
                }
            }

            override fun onFailure(msg: String) {

            }

            override fun onStartNetwork(d: Disposable) {

            }

            override fun onFinishNetwork() {

            }

        },false,true) {
            putAll(articleEntity.dataToMap())
        }

    }

    /**
     * Fetches one article by id and passes the single entity to articleInfoSuccess; list, failure
     * and lifecycle callbacks are left empty.
     */
    fun articleInfo(articleId: String) {
        // An empty id returns at once, so no request is made.
        if (articleId.isEmpty()) {
            return
        }
        var service = HttpManager.getInstance().instanceRetrofit(ApiHome::class.java)
        service.articleInfo(articleId).compose(HttpManager.rxUd())
                .subscribe(object : BaseResponse<ArticleEntity>(ArticleEntity::class.java, view, compositeDisposable) {

                    override fun onStartNetwork(d: Disposable) {
                    }

                    override fun onSuccess(entity: ArticleEntity) { view.articleInfoSuccess(entity)
                    }

                    override fun onSuccess(entity: MutableList<ArticleEntity>) {
                    }

                    override fun onFailure(msg: String) {
                    }

                    override fun onFinishNetwork() {
                    }
                })
    }
    override fun detachView(owner: LifecycleOwner) {
        super.detachView(owner)
        // Uses clear rather than dispose, which cancels every tracked request but keeps the
        // container usable if the presenter is attached again.
        compositeDisposable.clear()
    }

    /**
     * Although declared last, it is initialised during construction, so it exists before any
     * method can pass it to BaseResponse.
     */
    private val compositeDisposable = CompositeDisposable()
}
