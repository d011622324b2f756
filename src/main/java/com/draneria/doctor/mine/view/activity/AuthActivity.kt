/*
 * Shows a doctor's authentication details fetched through the presenter, and picks what to show
 * from a numeric status. initView sets the title and calls loadData, which asks the presenter for
 * auth info. The presenter answers through success, which either hands off to AuthChangeActivity
 * or fills in the avatar, three image lists and a status panel. Each image list is built from a
 * comma-separated URL string, and tapping an image opens PictureActivity at that index. When the
 * change screen launched from the error panel returns RESULT_OK, this screen closes.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.draneria.base.utils.dp2px
import com.draneria.base.utils.intent
import com.draneria.common_ui.PictureActivity
import com.draneria.common_ui.model.PictureEntity
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.AuthContract
import com.draneria.doctor.mine.databinding.ActivityAuthBinding
import com.draneria.doctor.mine.databinding.IncludeAuthAuditBinding
import com.draneria.doctor.mine.databinding.IncludeAuthErrorBinding
import com.draneria.doctor.mine.databinding.IncludeAuthSuccessBinding
import com.draneria.doctor.mine.model.ParamAuth
import com.draneria.doctor.mine.presenter.AuthPresenter
import com.draneria.doctor.mine.view.adapter.AuthAdapter
import com.draneria.image_glide.GlideUtil.loadImageCircle
import com.draneria.mvp.BaseMVPActivity

@Route(path = "/mine/authActivity")
class AuthActivity : BaseMVPActivity<AuthPresenter, ActivityAuthBinding>(), AuthContract.View {
    override fun obtainData() {

    }

    /**
     * This is registered in a property initializer so that registration happens before the
     * activity starts, as the result API requires. Only RESULT_OK closes this screen, and any
     * other result leaves it open.
     */
    private val changeLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    /**
     * Each list gets its own adapter instance, so the three RecyclerViews keep separate data and
     * click handlers.
     */
    private val academicAdapter by lazy { AuthAdapter() }
    private val educationAdapter by lazy { AuthAdapter() }
    private val practiceAdapter by lazy { AuthAdapter() }
    private val qualificationsAdapter by lazy { AuthAdapter() }
    /**
     * Each panel is inflated once, on first use, and then reused, so a repeated success call swaps
     * the same views in rather than inflating new ones.
     */
    private val errorView by lazy { IncludeAuthErrorBinding.inflate(layoutInflater) }
    private val successView by lazy { IncludeAuthSuccessBinding.inflate(layoutInflater) }
    private val auditView by lazy { IncludeAuthAuditBinding.inflate(layoutInflater) }
    override fun initView(savedInstanceState: Bundle?) {
        setTitleName(getString(R.string.mine_auth_info))
        initAdapter()

        loadData()
    }

    /**
     *打开大图浏览
     * @param pictureEntity 图片实体
     * @param position 位置
     */
    private fun startPhoto(pictureEntity: MutableList<PictureEntity>, position: Int = 0) {
        startActivity(this.intent(PictureActivity::class.java) {
            putExtras(PictureActivity.getParams(pictureEntity, position))
        })
    }

    private fun initAdapter() {

    }

    private fun loadData() {
        presenter.authInfo()
    }

    override fun success(paramAuth: ParamAuth) {
        // Status 0 skips everything below: the change screen opens and this one finishes before
        // any view is filled.
        if (paramAuth.qualificationsStatus == 0) {
            startActivity(AuthChangeActivity::class.java)
            finish()
            return
        }
        authStatus(paramAuth)
        // A null avatar becomes an empty string, so the image loader and the viewer always receive
        // a non-null URL.
        binding.ivHead.loadImageCircle(paramAuth.avatar ?: "", 8f.dp2px())
        binding.ivHead.setOnClickListener {
            startPhoto(mutableListOf(PictureEntity(paramAuth.avatar ?: "")))
        }
        // A null URL field leaves that list without an adapter, but an empty string is not null
        // and still reaches loadImg.
        paramAuth.practiceUrl?.let { qualifications ->
            binding.rvPractice.loadImg(qualificationsAdapter, qualifications)
        }
        paramAuth.qualificationsUrl?.let { it ->
            binding.rvSchooling.loadImg(practiceAdapter, it)
        }
        paramAuth.titleUrl?.let {
            binding.rvDegree.loadImg(academicAdapter, it)
        }
    }

    private fun RecyclerView.loadImg(adapter: AuthAdapter, imgUrl: String) {
        // For example, "a,b" gives ["a", "b"], while "" gives a single empty entry, which still
        // shows as one item.
        val data = imgUrl.split(",").toMutableList()
        this.adapter = adapter
        adapter.setList(data)
        // The lambda's adapter parameter shadows the outer one. It reads that adapter's current
        // data and keeps only String entries, so the viewer gets the whole list and opens at the
        // tapped position.
        adapter.setOnItemClickListener { adapter, view, position ->
            val pictureUrl: MutableList<PictureEntity> =
                ArrayList(adapter.data.filterIsInstance<String>().map {
                    PictureEntity(it)
                })

            startPhoto(pictureUrl, position)
        }

    }

    private fun authStatus(paramAuth: ParamAuth) {
        // Only 1, 2 and 9 change the panel, and any other value leaves flLayout as it was. Each
        // branch clears flLayout first, so only one panel shows at a time.
        when (paramAuth.qualificationsStatus) {
            2 -> {
                binding.flLayout.removeAllViews()
                binding.flLayout.addView(successView.root)
            }

            9 -> {
                // btnChange is made visible only in this branch, and no branch hides it again.
                binding.btnChange.visibility = View.VISIBLE
                errorView.tvAuthContent.text = paramAuth.authReason ?: ""
                binding.btnChange.setOnClickListener {
                    // The change screen is started with type 2 through changeLaunch, so its
                    // RESULT_OK closes this screen.
                    changeLaunch.launch(this.intent(AuthChangeActivity::class.java) {
                        this.putExtra("type", 2)
                    })
                }
                binding.flLayout.removeAllViews()
                binding.flLayout.addView(errorView.root)
            }

            1 -> {
                binding.flLayout.removeAllViews()
                binding.flLayout.addView(auditView.root)
            }
        }
    }
}
