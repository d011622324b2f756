/*
 * Collects a prescription (chief complaint, diagnosis, drug list), submits it through the
 * presenter, sends the doctor to a signing web page, and finally returns the prescription id to
 * the caller. ARouter injection in initView fills the extras first, and the rest of initialisation
 * depends on them. With a chat card the patient header is filled locally and the diagnosis comes
 * from a disease picker; without one, the presenter loads the consultation card and an existing
 * recipe. The presenter callbacks form a chain: addRecipe leads to addSuccess, then
 * templateUpload, then templateUpdate, then the sign page, then isSign, and finally btnSend.
 * recipeId and recipeEntity are shared state that these callbacks overwrite.
 */
package com.draneria.doctor.home.patient.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.activity.WebActivity
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import com.draneria.base.utils.sex
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.ActivityHomePatientRecipeBinding
import com.draneria.doctor.home.entity.ChatCardInfoEntity
import com.draneria.doctor.home.entity.HomePatientInfoEntity
import com.draneria.doctor.home.entity.IdAndNameEntity
import com.draneria.doctor.home.entity.RecipeEntity
import com.draneria.doctor.home.entity.TemplateListEntity
import com.draneria.doctor.home.entity.params.ParamRecipe
import com.draneria.doctor.home.patient.contract.HomePatientRecipeContract
import com.draneria.doctor.home.patient.presenter.HomePatientRecipePresenter
import com.draneria.doctor.home.patient.view.activity.adapter.RpAdapter
import com.draneria.doctor.home.view.activity.EditDoseActivity
import com.draneria.doctor.home.view.activity.SelectJbDetailActivity
import com.draneria.doctor.home.view.activity.TemplateListActivity
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show
import jp.wasabeef.recyclerview.animators.FadeInAnimator

class HomePatientRecipeActivity :
    BaseMVPActivity<HomePatientRecipePresenter, ActivityHomePatientRecipeBinding>(),
    HomePatientRecipeContract.View {
    /**
     * 选取的疾病集合
     */
    var select: ArrayList<IdAndNameEntity>? = null

    /**
     * 模板集合
     */
    @JvmField
    var child: List<TemplateListEntity.Info>? = null

    /**
     * 图文问诊的详情
     */
    @JvmField
    var chatCardInfoEntity: ChatCardInfoEntity? = null


    /**
     * 订单编号
     */
    @JvmField
    var orderId: String = ""

    /**
     * 患者id
     */
    @JvmField
    var patientId: String = ""

    /**
     * 处方单id
     */
    @JvmField
    var recipeId = ""


    /**
     * 是否已打开签名页面
     */
    private var isSignActivity = false

    /**
     * Adapter index of the row whose dosage is being edited. It is stored before editDrugLaunch
     * starts and read back when that launcher returns its result.
     */
    private var position = 0

    /**
     * Request code for the ARouter quick-text page that fills the chief complaint. It is matched
     * in onActivityResult.
     */
    private val requestAppeal = 0x10

    /**
     * Request code for the quick-text page that fills the opinion field. It must differ from
     * requestAppeal so that onActivityResult can tell which field to fill.
     */
    private val requestSolve = 0x20

    /**
     * 处方单详情
     */
    private var recipeEntity: RecipeEntity? = null

    /**
     * Replaces the row at position with the edited dose returned under "paramDose". A missing
     * extra leaves the list unchanged.
     */
    private val editDrugLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val info = it.data?.getParcelableExtra<TemplateListEntity.Info>("paramDose")
                    ?: return@registerForActivityResult
                adapter.setData(position, info)
            }
        }

    /**
     * Appends the returned drug and hides the add button once the list holds 5 or more entries.
     * Deleting a row shows the button again when fewer than 5 remain.
     */
    private val addDrugLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val info = it.data?.getParcelableExtra<TemplateListEntity.Info>("paramDose")
                    ?: return@registerForActivityResult
                adapter.addData(info)
                if (adapter.data.size >= 5) {
                    binding.tvAddRp.visibility = View.GONE
                }
            }
        }

    /**
     * Replaces the whole drug list with the template's items. filterIsInstance drops any array
     * element that is not an Info. Missing name or code become empty strings, so the diagnosis tag
     * stays a String.
     */
    private val templateLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val data =
                    it.data?.extras?.getParcelableArray("list")
                        ?.filterIsInstance<TemplateListEntity.Info>()
                        ?: return@registerForActivityResult
                val name = it.data?.extras?.getString("name") ?: ""
                val code = it.data?.extras?.getString("code") ?: ""
                binding.editDiagnosis.setText(name)
                binding.editDiagnosis.setTag(R.id.tag_view_content_id, code)
                adapter.setList(data)
            }
        }

    /**
     * Runs only when the sign page finishes with OK. The cached auto-sign flag chooses between
     * presenter.autoSign and presenter.isSign for the same recipeId.
     */
    private val signLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                if (SPUtil.autoSignState) {
                    presenter.autoSign(recipeId)
                } else {
                    presenter.isSign(recipeId)
                }
            }
        }

    /**
     * The text holds the disease names and the tag holds their codes. For example, A with code a1
     * and B with code b2 give the text "A;B" and the tag "a1,b2". A missing "select" extra keeps
     * the earlier selection.
     */
    private val selectJbLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                select = it.data?.getParcelableArrayListExtra<IdAndNameEntity>("select")
                    ?: return@registerForActivityResult
                binding.editDiagnosis.setText(select?.joinToString(";") { s -> s.name.orEmpty() })
                binding.editDiagnosis.setTag(
                    R.id.tag_view_content_id,
                    select?.joinToString(",") { s -> s.code.orEmpty() })
            }
        }

    private val adapter: RpAdapter by lazy {
        RpAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before initViewData, which branches on chatCardInfoEntity and uses orderId and
        // recipeId.
        ARouter.getInstance().inject(this)
        val title = getString(R.string.home_issued_prescription)
        setTitleName(title)
        tvBarRight.text = getString(R.string.home_menu_template_title)
        tvBarRight.visibility = View.VISIBLE
        tvBarRight.setOnClickListener {
            templateLaunch.launch(intent(TemplateListActivity::class.java) {
                this.putExtra("type", 1)
            })
        }
        initAdapter()
        initViewData()
    }


    private fun initViewData() {
        // Without a chat card, the patient and recipe are loaded from the server and the template
        // menu set up in initView is hidden again.
        if (chatCardInfoEntity == null) {
            presenter.getApiConCardDetail(orderId)
            presenter.getRecipeInfo(recipeId)
            tvBarRight.text = ""
            tvBarRight.visibility = View.GONE
        } else {
            binding.tvName.text = chatCardInfoEntity?.patientName
            // Sex code 1 maps to male; any other value, including null, maps to female.
            binding.tvSex.text = if (chatCardInfoEntity?.sex == 1) "男" else "女"
            binding.tvAge.text = chatCardInfoEntity?.birthday?.age()
            binding.editAppeal.setText(chatCardInfoEntity?.conditions ?: "")
            // Starts the tag as an empty string, so the as? String cast in sendRecipe yields ""
            // rather than null before any disease is picked.
            binding.editDiagnosis.setTag(R.id.tag_view_content_id, "")
            binding.editDiagnosis.setOnClickListener {
                selectJbLaunch.launch(intent(SelectJbDetailActivity::class.java) {
                    if (!select.isNullOrEmpty()) {
                        // Earlier picks are passed back as codes joined with "|". This is a
                        // separator different from the "," used in the tag.
                        this.putExtra("ids", select?.joinToString("|") { it.code.orEmpty() })
                    }

                })
            }
        }
        // Runs in both branches. signStateSuccess stores the result in SPUtil, which
        // templateUpdate and signLaunch read later.
        presenter.getAutoSignState()
    }

    override fun obtainData() {
        // Asks for the order's recipe id. recipeSuccess then stores it and requests the recipe
        // details.
        loadData()
        binding.tvAddRp.setOnClickListener {
            addDrugLaunch.launch(intent(AddDrugsListActivity::class.java) {
                this.putExtra("patientId", patientId)
                // Passes the skuIds already in the list along with the patient id. The patient id
                // is empty until getConCardDetailSuccess sets it.
                this.putStringArrayListExtra("drugIds", ArrayList(adapter.data.map { it.skuId }))
            })
        }

        // Puts the main button into sign mode before any recipe is submitted.
        btnSign()

        binding.tvAppealMore.setOnClickListener {
            ARouter.getInstance().build("/mine/quickActivity")
                .withInt("selectType", 2)
                .navigation(this, requestAppeal)
        }

        binding.tvSolveMore.setOnClickListener {
            ARouter.getInstance().build("/mine/quickActivity")
                .withInt("selectType", 2)
                .navigation(this, requestSolve)
        }
    }

    /**
     * 处方首次开具
     */
    private fun sendRecipe() {
        // Checks run in order: complaint, then diagnosis, then drugs. The first failure shows its
        // message and nothing is sent.
        if (binding.editAppeal.text.toString().isEmpty()) {
            show("请输入主诉")
            return
        }
        // Text equal to the picker's placeholder counts as no diagnosis.
        if (binding.editDiagnosis.text.toString().isNullOrEmpty() || binding.editDiagnosis.text.toString() == "请选择疾病") {
            show("请输入诊断")
            return
        }
        if (adapter.data.size < 1) {
            show("请添加药品")
            return
        }
        // Arguments are positional. A tag that is not a String becomes a null code, and an empty
        // recipeId is sent as null.
        val param = ParamRecipe(
            binding.editAppeal.text.toString(),
            adapter.data,
            binding.editDiagnosis.text.toString(),
            binding.editDiagnosis.getTag(R.id.tag_view_content_id) as? String,
            null,
            binding.editSolve.text.toString(),
            orderId,
            recipeId.ifEmpty { null }
        )
        presenter.addRecipe(param)
    }

    /**
     * 更改处方单
     */
    private fun changeRecipe() {
        if (binding.editAppeal.text.toString().isEmpty()) {
            show("请输入主诉")
            return
        }
        if (binding.editDiagnosis.text.toString().isNullOrEmpty() || binding.editDiagnosis.text.toString() == "请选择疾病") {
            show("请输入诊断")
            return
        }
        if (adapter.data.size < 1) {
            show("请添加药品")
            return
        }
        val param = ParamRecipe(
            binding.editAppeal.text.toString(),
            adapter.data,
            binding.editDiagnosis.text.toString(),
            binding.editDiagnosis.getTag(R.id.tag_view_content_id) as? String,
            null,
            binding.editSolve.text.toString(),
            orderId,
            recipeId.ifEmpty { null }
        )
        // Validation and parameters are identical to sendRecipe; only the presenter call differs,
        // and it also receives recipeId.
        presenter.changeRecipe(param, recipeId)
    }

    private fun initAdapter() {
        // Only views registered here trigger the child-click listener below.
        adapter.addChildClickViewIds(R.id.itemBtnDelete, R.id.itemBtnEditDosage)
        binding.rvRp.itemAnimator = FadeInAnimator()
        binding.rvRp.adapter = adapter
        adapter.setOnItemChildClickListener { adapter1, view, position ->
            val info = adapter1.getItem(position) as TemplateListEntity.Info
            when (view.id) {
                R.id.itemBtnDelete -> {
                    // After a removal, the click handler is rebound and the add button is shown
                    // again when fewer than 5 drugs remain.
                    adapter1.removeAt(position)
                    btnSign()
                    if (adapter1.data.size < 5) {
                        binding.tvAddRp.visibility = View.VISIBLE
                    }
                }
                R.id.itemBtnEditDosage -> {
                    // Stores the row index so that editDrugLaunch's result can replace that row.
                    this.position = position
                    editDrugLaunch.launch(activity.intent(EditDoseActivity::class.java) {
                        this.putExtra("entity", info)
                    })
                    btnSign()

                }
            }
        }
    }


    private fun loadData() {
        presenter.getRecipeId(orderId)
    }

    override fun addSuccess(recipeId: String) {
        // Stores the new id before templateUpload. The presenter's templateUpdate callback carries
        // it on to signing.
        this.recipeId = recipeId
        presenter.templateUpload(recipeId)
    }

    override fun recipeSuccess(recipeId: String) {
        this.recipeId = recipeId
        presenter.getRecipeInfo(recipeId)
    }

    override fun recipeInfoSuccess(entity: RecipeEntity) {
        recipeEntity = entity
        // fromType 1 keeps deletion and adding, locks the complaint field and shows the template
        // menu. Any other value hides delete, add and the template menu and loads entity.child.
        // fromType 2 also makes btnSign call changeRecipe.
        if (entity.fromType == 1) {
            adapter.goneDelete = false
            binding.tvAddRp.visibility = View.VISIBLE
            with(binding) {
                editAppeal.isFocusable = false
                editAppeal.isFocusableInTouchMode = false
            }
            tvBarRight.visibility = View.VISIBLE
        } else {
            adapter.goneDelete = true
            binding.tvAddRp.visibility = View.GONE
            adapter.setList(entity.child)
            tvBarRight.visibility = View.GONE
        }
        binding.tvName.text = entity.patientName
        binding.tvSex.text = entity.sex.sex()
        binding.tvAge.text = entity.birthday.age()
        binding.editSolve.setText(entity.opinion ?: "")
        // Server diagnosis and complaint only overwrite the fields when they are non-empty, so
        // values already typed or injected survive an empty response.
        if (!entity.diagnosis.isNullOrEmpty()) {
            binding.editDiagnosis.setText(entity.diagnosis)
            binding.editDiagnosis.setTag(R.id.tag_view_content_id, entity.diagnosisCode)
        }
        if (!entity.chiefComplaint.isNullOrEmpty()) {
            binding.editAppeal.setText(entity.chiefComplaint)
        }
        // The drug list comes from the entity only when no chat card is present.
        if (entity.child != null && chatCardInfoEntity == null) {
            adapter.setList(entity.child)
        }
    }

    /**
     * Before submitting, every row must have total, frequency, sgDosage, sgDosageUnit, usaged and
     * days. The first incomplete row aborts the click. An empty list skips this check, but
     * sendRecipe then rejects it.
     */
    private fun btnSign() {
        binding.btnSend.text = getString(R.string.home_go_sign)
        binding.btnSend.setOnClickListener {
            if (adapter.data.size > 0) {
                adapter.data.forEach {
                    if (it.total == null || it.frequency.isNullOrEmpty() || it.sgDosage == null
                        || it.sgDosageUnit.isNullOrEmpty() || it.usaged.isNullOrEmpty() || it.days == null
                    ) {
                        show("请填写用法用量")
                        return@setOnClickListener
                    }
                }
            }
            // A null recipeEntity, or any fromType other than 2, takes the first-issue path.
            if (recipeEntity?.fromType == 2) {
                this.changeRecipe()
            } else {
                sendRecipe()
            }
        }
    }

    private fun btnSend() {
        binding.btnSend.text = getString(R.string.home_send_recipe)
        // Send status is updated only on the path that has no chat card. Clicking then returns
        // recipeId under "id" and closes the screen.
        if (chatCardInfoEntity == null) {
            presenter.updateSendStatus(recipeId)
        }
        binding.btnSend.setOnClickListener {
            setResult(Activity.RESULT_OK, intent {
                this.putExtra("id", recipeId)
            })
            finish()
        }
    }

    override fun templateUpdate(recipeId: String, url: String) {
        // Setting this flag makes onResume check the signature once the user comes back from the
        // signing page.
        isSignActivity = true
        if (SPUtil.autoSignState) {
            presenter.getPdfViewUrl(recipeId)
        } else {
            signLaunch.launch(
                intent(
                    WebActivity::class.java
                ) {
                    this.putExtras(WebActivity.params(url, WebActivity.WEB_TYPE_SIGN))
                }
            )
        }
    }

    /**
     * A successful signature locks the list (no add, no delete), redraws the rows and switches the
     * button to send mode.
     */
    override fun isSign(isSign: Boolean) {
        if (isSign) {
            binding.tvAddRp.visibility = View.GONE
            adapter.goneDelete = true
            adapter.notifyDataSetChanged()
            btnSend()
            show("签名成功")
        } else {
            show("签名失败，请重试")
        }
    }

    override fun signSuccess(url: String) {
        signLaunch.launch(
            intent(
                WebActivity::class.java
            ) {
                this.putExtras(WebActivity.params(url, WebActivity.WEB_TYPE_SIGN))
            }
        )
    }

    override fun getPdfViewUrSuccess(recipeId: String, url: String) {
        signLaunch.launch(
            intent(
                WebActivity::class.java
            ) {
                this.putExtras(WebActivity.params(url, WebActivity.WEB_TYPE_AUTO_SIGN))
            }
        )
    }

    override fun getConCardDetailSuccess(entity: HomePatientInfoEntity) {
        // Stores the patient id used by the add-drug launcher. A null userId becomes an empty
        // string.
        patientId = entity.userId ?: ""
    }


    override fun sendPresImMsgSuccess() {
        setResult(Activity.RESULT_OK, intent {
            this.putExtra("id", recipeId)
        })
        finish()
    }

    override fun signStateSuccess(signState: Boolean) {
        SPUtil.autoSignState = signState
    }

    /**
     * Handles only the two quick-text request codes; a missing "content" extra sets the field to
     * null text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == requestAppeal) {
                binding.editAppeal.setText(data.getStringExtra("content"))
            } else if (requestCode == requestSolve) {
                binding.editSolve.setText(data.getStringExtra("content"))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is reset before the check, so isSign runs once per visit to the sign page.
        if (isSignActivity) {
            isSignActivity = false
            presenter.isSign(recipeId)
        }
    }

    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        // A null message shows nothing beyond what the base class does.
        errorMsg?.let { show(it) }
    }

    companion object {
        /**
         * 图文问诊开具处方
         */
        fun getParams(
            chatCardInfoEntity: ChatCardInfoEntity? = null,
            orderId: String,
            patientId: String
        ): Bundle {
            // Keys match those read by the ARouter injector. chatCardInfoEntity may be null, which
            // selects the server-loading path.
            return Bundle().apply {
                this.putParcelable("chatCardInfoEntity", chatCardInfoEntity)
                this.putString("orderId", orderId)
                this.putString("patientId", patientId)
            }
        }

        /**
         * 修改处方单
         */
        fun getEditParams(
            orderId: String,
            recipeId: String,
            child: ArrayList<TemplateListEntity.Info>? = null
        ): Bundle {
            // Callers of the edit form pass no chat card, so initViewData loads the order's card
            // and recipe from the server.
            return Bundle().apply {
                this.putString("orderId", orderId)
                this.putParcelableArrayList("child", child)
                this.putString("recipeId", recipeId)
            }
        }
    }


}
