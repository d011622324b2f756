/*
 * Lets the user write or edit an article and hands it to the presenter either to publish or to
 * save as a draft. ARouter injection sets the article id. obtainData then asks the presenter for
 * the article, and its callback fills in the title, category, content, cover and image list. The
 * cover key and the chosen category id are stored as view tags under tag_view_content_id, and
 * publish reads them back together with the adapter's image keys. The image list holds up to nine
 * pictures or one video, plus an isAdd placeholder item that opens the picker.
 */
package com.draneria.doctor.home.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.draneria.base.utils.dp2px
import com.draneria.base.utils.intent
import com.draneria.base.utils.setEditHint
import com.draneria.common_ui.PictureActivity
import com.draneria.common_ui.model.PictureEntity
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.ArticlePublishContract
import com.draneria.doctor.home.databinding.ActivityArticlePublishBinding
import com.draneria.doctor.home.entity.ArticleEntity
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.entity.SelectImgEntity
import com.draneria.doctor.home.presenter.ArticlePublishPresenter
import com.draneria.doctor.home.view.adapter.ArticlePhotoAdapter
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity

/** 创建文章 */
class ArticlePublishActivity :
    BaseMVPActivity<ArticlePublishPresenter, ActivityArticlePublishBinding>(),
    ArticlePublishContract.View {
    /**
     * Filled from the "articleId" extra by the injector, left empty when that extra is absent, and
     * sent as the article id on publish.
     */
    @JvmField
    var articleId = ""

    /**
     * Registered in a property initializer because the result API requires registration before the
     * activity starts.
     */
    private val selectCateLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled pick or a missing entity leaves the current category unchanged.
            val entity = result.data?.getParcelableExtra<IdAndNameEntity>(
                "PARAM_ENTITY"
            ) ?: return@registerForActivityResult
            binding.tvSelectCate.text = entity.name
            binding.tvSelectCate.setTag(R.id.tag_view_content_id, entity.id)
        }
    }

    private val adapter by lazy { ArticlePhotoAdapter() }

    companion object {
        /**
         * Uses the same "articleId" key that the injector reads, and defaults to an empty id.
         */
        fun getParams(articleId: String = ""): Bundle {
            val bundle = Bundle()
            bundle.putString("articleId", articleId)
            return bundle
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        // Reads articleId from the launch extras through the injector below.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.home_publish_article))

        initViewData()
    }

    override fun obtainData() {
        // The 2000 ms debounce stops rapid taps from sending repeat requests, and the default
        // isDraft of 0 means a real publish.
        ClickUtils.applySingleDebouncing(binding.btnPublish, 2000L) {
            publish()
        }
        binding.ivCover.setOnClickListener(onClickListener)
        binding.tvSelectCate.setOnClickListener(onClickListener)

        //获取文章信息
        presenter.articleInfo(articleId)

        initAdapter()
    }

    private fun initViewData() {
        tvBarRight.text = "保存草稿"
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.setOnClickListener {
            // The bar button sends the same data with isDraft 1, which saves a draft.
            publish(1)
        }

        binding.editTitle.setEditHint(R.drawable.home_icon_hint_edit, "_  请输入文章标题")
        binding.editContent.setEditHint(R.drawable.home_icon_hint_edit, "_  请输入文章内容")

        // Both tags start as empty strings, so the String casts in publish work even when no cover
        // or category has been picked.
        binding.ivCover.setTag(R.id.tag_view_content_id, "")
        binding.tvSelectCate.setTag(R.id.tag_view_content_id, "")
    }

    private fun initAdapter() {
        adapter.addChildClickViewIds(
            R.id.itemIvbClose,
            R.id.itemIvbPlay
        )
        binding.rvSelectImg.adapter = adapter

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.itemIvbClose -> {
                    val item = adapter.getItem(position) as SelectImgEntity
                    if (item.type == 1) {
                        //已满9张且无占位 删除后补回占位
                        if (adapter.data.size == 9 && !adapter.data.contains(SelectImgEntity(true))) {
                            adapter.removeAt(position)
                            adapter.addData(SelectImgEntity(true))
                        } else {
                            adapter.removeAt(position)
                        }
                    } else if (item.type == 2) {
                        // Removing the single video frees the list, so the placeholder is added
                        // back for a new pick.
                        adapter.removeAt(position)
                        adapter.addData(SelectImgEntity(true))
                    }
                }
                R.id.itemIvbPlay -> {
                    val item = adapter.getItem(position) as SelectImgEntity
                    startActivity(intent(PictureActivity::class.java) {
                        putExtras(
                            PictureActivity.getParams(
                                mutableListOf(
                                    PictureEntity(item.imgUrl)
                                )
                            )
                        )
                    })
                }
            }
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as SelectImgEntity
            val photos = adapter.data.filterIsInstance<SelectImgEntity>()

            if (item.isAdd) {
                // The limit counts the placeholder, so with 3 pictures plus the placeholder the
                // size is 4 and 10 - 4 = 6 more can be picked, which is 9 - 3.
                presenter.selectImg(photos[0].type, 10 - adapter.data.size)
            } else {
                val uris = arrayListOf<PictureEntity>()
                photos.forEach {
                    // Items without an image URL, such as the placeholder, are left out of the
                    // preview list.
                    if (it.imgUrl.orEmpty().isNotEmpty()) {
                        uris.add(PictureEntity(it.imgUrl))
                    }
                }

                startActivity(intent(PictureActivity::class.java) {
                    putExtras(
                        PictureActivity.getParams(
                            uris,
                            position
                        )
                    )
                })
            }
        }

        // The list starts with only the placeholder, so the first tap opens the picker.
        adapter.setList(mutableListOf(SelectImgEntity(true)))
    }


    /**
     * One listener serves both the cover image and the category text, dispatching on which view
     * was clicked.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.ivCover -> {
                presenter.selectCover()
            }
            binding.tvSelectCate -> {
                // The chosen category comes back through selectCateLaunch.
                selectCateLaunch.launch(intent(SelectArticleCateActivity::class.java))
            }
        }
    }

    private fun publish(isDraft: Int = 0) {
        presenter.publish(
            ArticleEntity(
                cateId = binding.tvSelectCate.getTag(R.id.tag_view_content_id) as String,
                content = binding.editContent.text.toString(),
                id = articleId,
                imgUrl = binding.ivCover.getTag(R.id.tag_view_content_id) as String,
                isDraft = isDraft,
                name = binding.editTitle.text.toString(),
                topUrl = adapter.data.filter { it.key.isNullOrEmpty().not() }.map { it.key }
                    .joinToString(","),
                type = adapter.data[0].type
            )
        )
    }

    override fun success() {
        // RESULT_OK tells the caller the save succeeded before this screen closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun articleInfoSuccess(entity: ArticleEntity) {
        binding.editTitle.setText(entity.name)
        binding.tvSelectCate.text = entity.cateName
        binding.tvSelectCate.setTag(R.id.tag_view_content_id, entity.cateId)
        binding.editContent.setText(entity.content)

        if (entity.imgUrl.isNullOrEmpty().not()) {
            GlideUtil.loadImageCircle(binding.ivCover, entity.imgUrl, 8f.dp2px())
        }
        // Keeping the loaded cover path in the tag means publishing again without picking a new
        // cover keeps the old one.
        binding.ivCover.setTag(R.id.tag_view_content_id,entity.imgUrl)

        val imgUrl = entity.topUrl
        if (!imgUrl.isNullOrEmpty()) {
            // For example, "a,b" gives two items, each with imgUrl and key set to the same path.
            val data = imgUrl.split(",")
            val photos = arrayListOf<SelectImgEntity>()
            photos.addAll(data.map {
                SelectImgEntity(
                    imgUrl = it,
                    key = it,
                    type = entity.type ?: 1
                )
            })

            // A list with fewer than nine pictures gets a trailing placeholder so more can be
            // added; a full set of nine gets none, which matches the delete logic.
            if (data.size < 9) {
                //注意 视频状态不添加占位
                if (entity.type == null || entity.type != 2) {
                    photos.add(SelectImgEntity(true))
                }
            }
            //占位
            if (data.isEmpty()) {
                photos.add(SelectImgEntity(true))
            }
            // The list is replaced only when topUrl has content; otherwise the placeholder set up
            // in initAdapter stays.
            adapter.setList(photos)
        }
    }

    override fun selectCoverSuccess(list: List<SelectImgEntity>) {
        if (list.size > 0) {
            GlideUtil.loadImageCircle(binding.ivCover, list[0].imgUrl, 8f.dp2px())
            // The view shows imgUrl, while the tag keeps key, which is what publish sends as the
            // cover.
            binding.ivCover.setTag(R.id.tag_view_content_id, list[0].key)
        }
    }

    override fun selectContentImgSuccess(list: List<SelectImgEntity>) {
        if (list.size > 0) {
            //选择视频 直接删除所有
            if (list[0].type == 2) {
                // A picked video replaces every item and adds no placeholder.
                adapter.setList(list)
            } else {
                //数据填充9张
                if (list.size + adapter.data.size == 10) {
                    val photos = adapter.data.filter { !it.isAdd }
                    adapter.setList(photos + list)
                } else if (list.size == 9) {
                    adapter.setList(list)
                } else {
                    // Otherwise the picks are inserted before the trailing placeholder: with 2
                    // pictures plus the placeholder, 3 picks go in at index 2.
                    adapter.addData(adapter.data.size - 1, list)
                }
            }
        }
    }

}
