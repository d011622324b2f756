/*
 * Lets the user pick an avatar and certificate images in several groups, shows them, uploads them
 * to object storage and submits the resulting keys through the presenter. Each group has its own
 * integer key. localPath maps that key to picked media, or to stored URLs restored by loadView,
 * and drives both the lists and the checks. imgPath maps the same key to uploaded or stored
 * entities, whose key fields auth() joins into a ParamAuth. initView must run the injection before
 * anything uses ossService, and uploads run one after another through nested callbacks.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.draneria.base.entity.UserInfoAutoImageEntity
import com.draneria.base.utils.intent
import com.draneria.base.utils.pathToFile
import com.draneria.base.utils.takePhoto
import com.draneria.common_ui.PictureActivity
import com.draneria.common_ui.model.PictureEntity
import com.draneria.common_ui.pictureImg
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.AuthChangeContract
import com.draneria.doctor.mine.databinding.ActivityAuthChangeBinding
import com.draneria.doctor.mine.entity.AuthImgEntity
import com.draneria.doctor.mine.model.ParamAuth
import com.draneria.doctor.mine.presenter.AuthChangePresenter
import com.draneria.doctor.mine.view.adapter.SelectImgAdapter
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show
import java.io.File

@Route(path = "/mine/authChangeActivity")
class AuthChangeActivity : BaseMVPActivity<AuthChangePresenter, ActivityAuthChangeBinding>(),
    AuthChangeContract.View {
    /**
     * Set by the ARouter injector in initView; while it is null, the avatar upload and every real
     * group upload are skipped and no upload callback fires.
     */
    @JvmField
    var ossService: OSSService? = null

    /**
     * Filled from the launching intent's "type" extra; updateSuccess compares it with 2 to decide
     * between returning a result and opening the main screen.
     */
    @JvmField
    var type: Int = 0

    private var userInfoImage: UserInfoAutoImageEntity? = null
    private val imgCode = 0x01

    /**
     * The group keys are single bits: headCode 2, practiceCode 4, qualificationsUrl 8, titleCode
     * 16, so each key in the two maps is distinct.
     */
    @JvmField
    val headCode = 0x01.shl(1)
    private val practiceCode = 0x01.shl(2)

    @JvmField
    val qualificationsUrl = 0x01.shl(3)

    @JvmField
    val titleCode = 0x01.shl(4)

    /**
     * Group key to storage entities; auth() joins their key fields with commas.
     */
    @JvmField
    val imgPath = mutableMapOf<Int, MutableList<OSSEntity>>()

    /**
     * Group key to picked or restored media; loadRv builds list rows from it, and updateAuth
     * requires the avatar, practice and qualifications entries to be non-empty.
     */
    @JvmField
    val localPath = mutableMapOf<Int, MutableList<LocalMedia>>()

    /**
     * The add-slot row is shown only while a group holds fewer entries than this.
     */
    private val maxSelectImg = 99
    private val practiceAdapter by lazy { SelectImgAdapter() }
    private val schoolingAdapter by lazy { SelectImgAdapter() }
    private val degreeAdapter by lazy { SelectImgAdapter() }
    private val internetAdapter by lazy { SelectImgAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // Must come first so that ossService and type are set before any click can use them.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.mine_auth_change))
    }

    override fun obtainData() {
        // Adapters are attached in initAdapter before loadRv fills them; with nothing picked, each
        // list shows a single add-slot row.
        initClick()
        initAdapter()
        loadRv(practiceAdapter,practiceCode)
        loadRv(schoolingAdapter,qualificationsUrl)
        loadRv(degreeAdapter,titleCode)
    }

    private fun initAdapter() {
        takeLocalPhoto(practiceAdapter, binding.rvPractice, practiceCode)
        takeLocalPhoto(schoolingAdapter, binding.rvSchooling, qualificationsUrl)
        takeLocalPhoto(degreeAdapter, binding.rvDegree, titleCode)
    }

    /**
     * Attaches the adapter to its list and handles removing an image, opening the picker and
     * previewing, all for the group under code.
     */
    private fun takeLocalPhoto(
        adapter: SelectImgAdapter,
        recyclerView: RecyclerView,
        code: Int
    ) {
        adapter.addChildClickViewIds(R.id.ivbClose)
        recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener { a, view, position ->
            when (view.id) {
                R.id.ivbClose -> {
                    // Row positions match localPath indexes because loadRv appends the add slot
                    // after the images.
                    localPath[code]?.removeAt(position)
                    a.removeAt(position)
                    // Puts the add slot back once the group drops below the cap, unless one is
                    // already shown.
                    if (a.data.size < maxSelectImg && adapter.data.none { it.isSelect }) adapter.addData(
                        AuthImgEntity(isSelect = true)
                    )
                }
            }
        }
        adapter.setOnItemClickListener { a, _, position ->
            val item = a.getItem(position) as AuthImgEntity
            if (item.isSelect) {
                // The group's current media are passed in so the picker starts with them selected.
                takePhoto(
                    this,
                    pictureImg,
                    object :
                        OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: MutableList<LocalMedia>?) {
                            if (result.isNullOrEmpty()) return
                            // The picker result replaces the whole group rather than adding to it,
                            // then the rows are rebuilt.
                            this@AuthChangeActivity.localPath[code] = result
                            loadRv(adapter, code)
                        }

                        override fun onCancel() {
                        }
                    },
                    this@AuthChangeActivity.localPath[code],
                    maxSelectImg = maxSelectImg)
            } else {
                // Tapping an image opens the viewer on the whole group, starting at the tapped
                // index.
                localPath[code]?.let {
                    picture(it, position)
                }
            }
        }
    }

    /**
     * Converts media to PictureEntity by realPath and starts PictureActivity at the given index.
     */
    private fun picture(result: List<LocalMedia>, position: Int = 0) {
        val list = mutableListOf<PictureEntity>()
        result.forEach {
            list.add(PictureEntity(it.realPath))
        }
        startActivity(intent(PictureActivity::class.java) {
            putExtras(PictureActivity.getParams(list, position))
        })
    }

    /**
     * Rebuilds all rows from localPath. For example, 2 media give 2 image rows plus 1 add slot, 3
     * rows in all, while 99 media give 99 rows and no add slot.
     */
    fun loadRv(adapter: SelectImgAdapter, code: Int) {
        val list = mutableListOf<AuthImgEntity>()
        this@AuthChangeActivity.localPath[code]?.forEach {
            list.add(AuthImgEntity(path = it.path))
        }
        if (list.size < maxSelectImg) list.add(AuthImgEntity(isSelect = true))
        adapter.setList(list)
    }

    private fun initClick() {
        binding.ivHead.setOnClickListener(onClickListener)
        binding.tvPracticeSample.setOnClickListener(onClickListener)
        binding.tvSchoolingSample.setOnClickListener(onClickListener)
        binding.tvDegreeSample.setOnClickListener(onClickListener)
        binding.tvInternetSample.setOnClickListener(onClickListener)
        binding.tvNext.setOnClickListener(onClickListener)
    }

    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.ivHead -> clickHead()
            binding.tvPracticeSample -> startActivity(intent(PracticeReviewActivity::class.java))
            binding.tvSchoolingSample -> startActivity(intent(QualificationsReviewActivity::class.java))
            binding.tvDegreeSample -> startActivity(intent(TitleReviewActivity::class.java))
            binding.tvInternetSample -> {
            }
            binding.tvNext -> updateAuth()
        }
    }

    /**
     * Picks one cropped image. The upload starts in the background, while the preview and
     * localPath are set at once, whatever the upload's outcome.
     */
    private fun clickHead() {
        takePhoto(this, pictureImg,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) return
                    ossService?.upload(File(result[0].cutPath), "avatar", 0, object :
                        OSSService.Callback {
                        override fun onSubscribe() {
                            beforeNetwork()
                        }

                        override fun onSuccess(entity: OSSEntity) {
                            // imgPath for the avatar changes only when the upload succeeds.
                            this@AuthChangeActivity.imgPath[headCode] = mutableListOf(entity)
                            afterNetwork()
                        }

                        override fun onError(error: String) {
                            afterNetwork()
                        }
                    })

                    this@AuthChangeActivity.localPath[headCode] = result
                    GlideUtil.loadImageCircle(
                        binding.ivHead,
                        result[0].cutPath ?: "",
                        ScreenUtils.dp2px(8f),
                        null
                    )
                }

                override fun onCancel() {
                }
            }, null, maxSelectImg = 1, cropImg = true)
    }

    /**
     * The avatar, practice and qualifications groups are required, and the title group is
     * optional. Uploads run in order: practice, then qualifications from its success callback,
     * then title if present, and auth() is called last.
     */
    private fun updateAuth() {
        if (this.localPath[headCode].isNullOrEmpty()) return show("请上传头像")
        if (this.localPath[practiceCode].isNullOrEmpty()) return show("请上传医师执业证书")
        if (this.localPath[qualificationsUrl].isNullOrEmpty()) return show("请上传医师资格证书")

        beforeNetwork("文件上传中")
        (this.localPath[practiceCode])?.updateFiles("auth", object : OSSService.Callback {
            override fun onSuccessMore(list: MutableList<OSSEntity>) {
                // Each group's result is stored before the next group starts, so auth() sees all
                // of them.
                imgPath[practiceCode] = list
                (this@AuthChangeActivity.localPath[qualificationsUrl])?.updateFiles("auth",object :OSSService.Callback{
                    override fun onSuccessMore(list: MutableList<OSSEntity>) {
                        imgPath[qualificationsUrl] = list
                        // With no title images, auth() is called right away and the title entry in
                        // imgPath is left as it was.
                        if (!this@AuthChangeActivity.localPath[titleCode].isNullOrEmpty()) {
                            (this@AuthChangeActivity.localPath[titleCode])?.updateFiles("auth",object :
                                OSSService.Callback {
                                override fun onSuccess(entity: OSSEntity) {
                                }

                                override fun onSuccessMore(list: MutableList<OSSEntity>) {
                                    imgPath[titleCode] = list
                                    auth()
                                    afterNetwork()
                                }

                                override fun onError(error: String) {
                                    onFailed("上传失败")
                                }

                                override fun onFinish() {
                                    afterNetwork()
                                }

                            })
                            afterNetwork()
                        } else {
                            auth()
                        }
                    }

                    override fun onSuccess(entity: OSSEntity) {
                    }

                    override fun onError(error: String) {
                        onFailed("上传失败")
                    }

                    override fun onFinish() {
                        afterNetwork()
                    }

                })
                afterNetwork()
            }

            override fun onSuccess(entity: OSSEntity) {
            }

            override fun onError(error: String) {
                onFailed("上传失败")
            }

            override fun onFinish() {
                afterNetwork()
            }

        })
    }

    /**
     * Joins each group's keys with commas, with a null key becoming an empty string. For example,
     * keys "a" and "b" give "a,b". A group never put in imgPath gives null.
     */
    fun auth() {
        val qualificationsScore = imgPath[titleCode]?.joinToString(",") { it.key?:""}
        val avatar = imgPath[headCode]?.joinToString(",") {it.key?:""}
        val qualificationsUrl = imgPath[qualificationsUrl]?.joinToString(",") {it.key?:""}
        val practiceUrl = imgPath[practiceCode]?.joinToString(",") {it.key?:""}
        // The title group's keys go in as the first positional argument.
        val param = ParamAuth(qualificationsScore, avatar = avatar, practiceUrl = practiceUrl, qualificationsUrl = qualificationsUrl)
        presenter.updateAuth(param)
    }

    /**
     * The presenter delivers the stored authentication data, which refills both maps and the
     * lists.
     */
    override fun success(entity: ParamAuth) {
        loadView(entity)
    }

    override fun updateSuccess() {
        // A type of 2 returns RESULT_OK to the caller. Any other type opens the main route, and
        // finish() runs in both cases.
        if (type == 2) setResult(RESULT_OK)
        else ARouter.getInstance().build("/app/mainActivity").navigation(this)
        finish()
    }

    /**
     * Each stored comma-separated string becomes one entity holding the whole string as its key,
     * but it is split into separate media for localPath. For example, "x,y" gives one entity "x,y"
     * and two media "x" and "y".
     */
    private fun loadView(auth: ParamAuth) {
        imgPath[headCode] = mutableListOf(OSSEntity(key = auth.avatar))
        imgPath[practiceCode] = mutableListOf(OSSEntity(key = auth.practiceUrl))
        imgPath[qualificationsUrl] = mutableListOf(OSSEntity(key = auth.qualificationsUrl))
        imgPath[titleCode] = mutableListOf(OSSEntity(key = auth.titleUrl))

        // The restored paths are storage URLs, not local files, so updateFiles hands them on
        // unchanged unless new images are picked.
        localPath[headCode] = initLocalList(auth.avatar.orEmpty())
        localPath[practiceCode] = initLocalList(auth.practiceUrl.orEmpty())
        localPath[qualificationsUrl] = initLocalList(auth.qualificationsUrl.orEmpty())
        localPath[titleCode] = initLocalList(auth.titleUrl.orEmpty())

        loadRv(practiceAdapter, practiceCode)
        loadRv(schoolingAdapter, qualificationsUrl)
        loadRv(degreeAdapter, titleCode)
    }

    /**
     * Uploads one group in a single batch call. A group that still holds the stored keys from
     * loadView, none of them a local file, is not uploaded: its keys are handed on as they are. If
     * ossService was never injected, nothing is uploaded and the callback never fires.
     */
    fun List<LocalMedia>.updateFiles(path: String, callback: OSSService.Callback) {
        val file = mutableListOf<File>()
        this.forEach {
            // pathToFile turns each media into a File, and the existence check below decides
            // between handing the keys on and uploading.
            file.add(it.pathToFile())
        }
        if (file.none { it.exists() }) return callback.onSuccessMore(mapTo(mutableListOf()) { OSSEntity(key = it.path) })
        ossService?.upload(file, path, 0, callback)
    }

    /**
     * Splits a comma-separated URL string into one LocalMedia per part, with each part set as the
     * path. For example, "a,b" gives two media.
     */
    private fun initLocalList(urls: String): MutableList<LocalMedia> {
        val list = urls.split(",")
        val localImg = mutableListOf<LocalMedia>()
        if (list.isNotEmpty()) {
            list.forEach {
                localImg.add(LocalMedia().apply { path = it })
            }
        } else {
            localImg.add(LocalMedia().apply { path = urls })
        }
        return localImg
    }

    private fun String.deleteImg(path: String): String {
        val list = this.split(",")
        val remainUrls = mutableListOf<String>()
        if (list.isNotEmpty()) {
            list.forEach {
                if (it != path) remainUrls.add(it)
            }
        } else {
            if (this != path) remainUrls.add(this)
        }
        return remainUrls.joinToString { it }
    }
}
