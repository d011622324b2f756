/*
 * Lets a doctor fill in or view profile and identity details, in a mode set by the routed `type`:
 * 1 makes the rows clickable pickers with a Next button, and 2 only shows stored values. Each
 * picker is started through a registered result launcher. Its result writes the display text into
 * an EditText and the matching id or code into that view's tag under R.id.tag_view_content_id. For
 * any type other than 2, a draft is restored from SPUtil and the same views are written back into
 * it every 10 seconds. saveUserInfo reads those texts and tags, plus photos kept in imgPath, and
 * submits them through the presenter; a url later passed to success opens a WebActivity, and an OK
 * result from it moves on to AuthChangeActivity.
 */
package com.draneria.doctor.mine.view.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lannevan.home_export.entity.OSSEntity
import com.lannevan.home_export.service.OSSService
import com.draneria.base.activity.WebActivity
import com.draneria.base.entity.DepartmentEntity
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.entity.UserInfoEditorEntity
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.intent
import com.draneria.base.utils.pathToFile
import com.draneria.base.utils.sex
import com.draneria.base.utils.takePhoto
import com.draneria.common_ui.pictureImg
import com.draneria.doctor.login_export.service.LoginService
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.UserInfoContract
import com.draneria.doctor.mine.databinding.ActivityUserInfoEditorBinding
import com.draneria.doctor.mine.entity.DocInfoEntity
import com.draneria.doctor.mine.entity.IdAndNameEntity
import com.draneria.doctor.mine.presenter.UserInfoPresenter
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.LogUtil
import com.draneria.utils.ScreenUtils
import com.draneria.utils.show
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import top.zibin.luban.Luban

/**
 * Opened through ARouter by this path; title, type and the two services are filled in by
 * ARouter.inject in initView.
 */
@Route(path = "/mine/userInfoEditorActivity")
class UserInfoEditorActivity : BaseMVPActivity<UserInfoPresenter, ActivityUserInfoEditorBinding>(),
    UserInfoContract.View {

    /**
     * Stays null until ARouter.inject runs; used only by the type 1 back button to log out.
     */
    @Autowired
    @JvmField
    var loginService: LoginService? = null

    /**
     * The autosave timer; stays null when type is 2 because saveData never runs, and is disposed
     * in onDestroy.
     */
    private var mDisposable: Disposable? = null

    /**
     * Draft loaded by echoDoctorData; both save methods fall back to its image keys and urls when
     * no new photo was uploaded in this session.
     */
    private var mUserInfoEditorEntity: UserInfoEditorEntity? = null

    /**
     * Used only for the hand-held card upload; when it is null that upload is silently skipped.
     */
    @Autowired
    @JvmField
    var ossService: OSSService? = null

    /**
     * Every launcher is registered as a property initializer, so registration happens during
     * construction, before the activity starts, as the Activity Result API requires. Each one
     * ignores results other than OK and returns early when the expected extra is missing, which
     * leaves the field unchanged.
     */
    private val nameLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val name = result.data?.getStringExtra("name") ?: return@registerForActivityResult
                binding.editName.setText(name)
            }
        }
    /**
     * Reuses the name editor screen, so the ID card value comes back under the same "name" extra.
     */
    private val idCardLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val name = result.data?.getStringExtra("name") ?: return@registerForActivityResult
                binding.editCardId.setText(name)
            }
        }
    /**
     * The text shows the nation's name, while the tag keeps entity.value as the code that both
     * save methods read back.
     */
    private val nationLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val entity = result.data?.getParcelableExtra<DictionaryEntity>("entity")
                    ?: return@registerForActivityResult
                binding.editNation.setText(entity.name)
                binding.editNation.setTag(R.id.tag_view_content_id, entity.value)
            }
        }
    private val educationLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val entity = result.data?.getParcelableExtra<DictionaryEntity>("entity")
                    ?: return@registerForActivityResult
                binding.editEducation.setText(entity.name)
                binding.editEducation.setTag(R.id.tag_view_content_id, entity.value)
            }
        }
    /**
     * The tag keeps the hospital id as a String, which clickDepartment casts and the save methods
     * read.
     */
    private val hospitalLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val entity = result.data?.getParcelableExtra<IdAndNameEntity>("entity")
                    ?: return@registerForActivityResult
                binding.editHospital.setText(entity.name)
                binding.editHospital.setTag(R.id.tag_view_content_id, entity.id)

                // 重置科室
                binding.editDepartment.setText("")
                // Department and field depend on the hospital, so they are cleared. The department
                // tag becomes an empty DepartmentEntity rather than null, so later casts still get
                // an entity and only its default id.
                binding.editDepartment.setTag(R.id.tag_view_content_id, DepartmentEntity())

                // 领域
                binding.editField.setText("")
                binding.editField.setTag(R.id.tag_view_content_id, "")

                // Opens the department picker at once; the hospital tag set just above is what
                // clickDepartment needs.
                clickDepartment()
            }
        }
    /**
     * Keeps the "path" extra in deptPath, or "" when it is absent, and the whole DepartmentEntity
     * in the tag; its id and dbDeptId are read later.
     */
    private val departmentLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val entity = result.data?.getParcelableExtra<DepartmentEntity>("entity")
                    ?: return@registerForActivityResult
                deptPath = result.data?.getStringExtra("path") ?: ""
                binding.editDepartment.setText(entity.name)
                binding.editDepartment.setTag(R.id.tag_view_content_id, entity)
            }
        }
    /**
     * The position tag stores entity.id, whereas nation and education store entity.value.
     */
    private val positionLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val entity = result.data?.getParcelableExtra<DictionaryEntity>("entity")
                    ?: return@registerForActivityResult
                binding.editPosition.setText(entity.name)
                binding.editPosition.setTag(R.id.tag_view_content_id, entity.id)
            }
        }
    /**
     * The field and brief results set only text; no tag is used for them.
     */
    private val fieldLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val name = result.data?.getStringExtra("name") ?: return@registerForActivityResult
                binding.editField.setText(name)
            }
        }
    private val briefLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val name = result.data?.getStringExtra("name") ?: return@registerForActivityResult
                binding.editBrief.setText(name)
            }
        }

    /**
     * An OK result from the web page moves on to AuthChangeActivity and finishes this screen so it
     * leaves the back stack; any other result leaves the editor open.
     */
    private val authWebLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startActivity(intent(AuthChangeActivity::class.java))
                finish()
            }
        }

    /**
     * Route parameter used as the screen title; it is only valid after ARouter.inject.
     */
    @Autowired
    @JvmField
    var title: String = ""

    /**
     * 1 gives the editable flow and 2, the default, gives display only. Other values attach no
     * listeners but still restore and autosave the draft.
     */
    @Autowired
    @JvmField
    var type: Int = 2

    /**
     * Set by the department picker or restored from the draft; both the draft and the submission
     * carry it.
     */
    private var deptPath: String = ""

    private val imgCode = 1
    /**
     * Bit values used as imgPath keys: 1 shl 1 = 2, 1 shl 2 = 4, 1 shl 3 = 8.
     */
    val cardFrontCode = 1.shl(1) //身份证正面
    val cardReverseCode = 1.shl(2) //身份证反面
    val cardHandCode = 1.shl(3) //手持身份证信息

    /**
     * 1000 × 10 = 10000 ms between autosaves.
     */
    private val PERIOD_TIME = (1000 * 10).toLong() //每10秒保存一次数据

    /**
     * Photos uploaded in this session, keyed by card code; an entry here wins over the draft's
     * values in both save methods.
     */
    val imgPath: MutableMap<Int, OSSEntity> = mutableMapOf()


    /**
     * Injection must come first, because title, type and both services keep their defaults until
     * then, and initType branches on type.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        setTitleName(title)
        initType()

        initEdit()
    }

    /**
     * The draft is restored before the timer starts, so each autosave writes back the restored
     * values together with any edits. The first write happens 10 s after the timer starts.
     */
    override fun obtainData() {
        presenter.authRegister()
        if (type != 2) {
            echoDoctorData()
            saveData()
        }
    }


    /**
     * Only delegates to the base implementation.
     */
    override fun doctorInfoSuccess(entity: DocInfoEntity) {
        super.doctorInfoSuccess(entity)

    }

    override fun editInfoSuccess() {
        super.editInfoSuccess()
    }


    /**
     * @des 回显数据 从SP中获取
     */
    private fun echoDoctorData() {
        // When no draft is stored, every safe call yields null and setText(null) leaves the field
        // empty.
        mUserInfoEditorEntity = SPUtil.getUserInfoEditorEntity()

        binding.editName.setText(mUserInfoEditorEntity?.name)
        binding.editHospital.setText(mUserInfoEditorEntity?.hospitalName)
        deptPath = mUserInfoEditorEntity?.deptHosPath.toString()
        binding.editHospital.setTag(R.id.tag_view_content_id, mUserInfoEditorEntity?.hospitalId)
        binding.editCardId.setText(mUserInfoEditorEntity?.idCard)
        binding.editSex.setText(sex(mUserInfoEditorEntity?.sex))
        // The sex tag uses the same encoding as clickSex: "1" for 男, "0" for 女, none while unknown.
        binding.editSex.setTag(
            R.id.tag_view_content_id,
            sex(mUserInfoEditorEntity?.sex).takeIf { it.isNotEmpty() }?.let { if (it == "男") "1" else "0" }
        )
        binding.editDepartment.setText(mUserInfoEditorEntity?.deptHosName)
        // Restores the DepartmentEntity tag so that clickField and both save methods can read its
        // ids again.
        binding.editDepartment.setTag(R.id.tag_view_content_id, mUserInfoEditorEntity?.entity)
        binding.editPosition.setText(mUserInfoEditorEntity?.titleName)
        binding.editPosition.setTag(R.id.tag_view_content_id, mUserInfoEditorEntity?.titleId)
        binding.editNation.setText(mUserInfoEditorEntity?.nationName)
        binding.editNation.setTag(R.id.tag_view_content_id, mUserInfoEditorEntity?.nation)
        binding.editBrief.setText(mUserInfoEditorEntity?.intro)
        binding.editEducation.setText(mUserInfoEditorEntity?.eduName)
        binding.editEducation.setTag(R.id.tag_view_content_id, mUserInfoEditorEntity?.edu)
        binding.editField.setText(mUserInfoEditorEntity?.specialty)

        // The front view shows identityHandUrl, which temporarySaveData fills from the front
        // card's url, so a front photo taken earlier reappears here. The reverse view shows
        // identityBankUrl in the same way; both pass 8 dp converted to pixels.
        mUserInfoEditorEntity?.identityHandUrl?.let {
            GlideUtil.loadImageCircle(
                binding.ivUserCardFront,
                it,
                ScreenUtils.dp2px(8f)
            )
        }
        mUserInfoEditorEntity?.identityBankUrl?.let {
            GlideUtil.loadImageCircle(
                binding.ivUserCardReverse,
                it,
                ScreenUtils.dp2px(8f)
            )
        }
    }

    /**
     * Observable.interval emits every 10000 ms, with the first tick after one full period.
     * observeOn moves each tick to the main thread because temporarySaveData reads views. The
     * timer runs until onDestroy disposes it.
     */
    private fun saveData() {
        mDisposable = Observable.interval(PERIOD_TIME, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                LogUtil.i("保存数据·····")
                temporarySaveData()
            }
    }

    /**
     * Takes a snapshot of every field, including display names, so echoDoctorData can show them
     * again without fetching; each call overwrites the previous draft.
     */
    private fun temporarySaveData() {
        // Falls back to an empty DepartmentEntity while no department is set, so entity.id can
        // always be read.
        val entity =
            (binding.editDepartment.getTag(R.id.tag_view_content_id) as DepartmentEntity?)
                ?: DepartmentEntity()

        val deptName = binding.editDepartment.text.toString()
        val hospitalName = binding.editHospital.text.toString()
        val hospitalId = binding.editHospital.getTag(R.id.tag_view_content_id) as String? ?: ""
        val positionId = binding.editPosition.getTag(R.id.tag_view_content_id) as String? ?: ""
        val positionName = binding.editPosition.text.toString()
        // Safe casts give null while sex, nation or education has no tag yet.
        val sex = binding.editSex.getTag(R.id.tag_view_content_id) as? String
        val nation = binding.editNation.getTag(R.id.tag_view_content_id) as? String
        val nationName = binding.editNation.text.toString()
        val educationName = binding.editEducation.text.toString()
        val education = binding.editEducation.getTag(R.id.tag_view_content_id) as? String
        val intro = binding.editBrief.text.toString()
        val name = binding.editName.text.toString()
        val specialty = binding.editField.text.toString()
        val idCard = binding.editCardId.text.toString()

        // Example: if a front photo uploaded in this session has key "k1", identityPositive
        // becomes "k1" and identityHandUrl becomes its url. Without one, the draft's values are
        // kept, so an earlier upload is not lost.
        val identityPositive = if (imgPath[cardFrontCode] != null) {
            imgPath[cardFrontCode]?.key
        } else {
            mUserInfoEditorEntity?.identityPositive
        }
        val identityBank = if (imgPath[cardReverseCode]?.key != null) {
            imgPath[cardReverseCode]?.key
        } else {
            mUserInfoEditorEntity?.identityBank
        }
        val identityBankUrl = if (imgPath[cardReverseCode] != null) {
            imgPath[cardReverseCode]?.url
        } else {
            mUserInfoEditorEntity?.identityBankUrl
        }
        val identityHandUrl = if (imgPath[cardFrontCode]?.key != null) {
            imgPath[cardFrontCode]?.url
        } else {
            mUserInfoEditorEntity?.identityHandUrl
        }

        // The first eight arguments are positional, so their order must follow the constructor's
        // parameter order; the rest are named.
        val userInfoEditorEntity = UserInfoEditorEntity(
            entity.id,
            deptName,
            deptPath,
            hospitalName,
            hospitalId,
            idCard,
            identityBank,
            identityHandUrl,
            identityBankUrl = identityBankUrl,
            identityPositive = identityPositive,
            intro = intro,
            name = name,
            specialty = specialty,
            titleId = positionId,
            titleName = positionName,
            edu = education,
            eduName = educationName,
            sex = sex,
            nation = nation,
            nationName = nationName,
            entity = entity
        )
        SPUtil.setUserInfoEditorEntity(userInfoEditorEntity)
    }

    private fun initType() {
        when (type) {
            1 -> {
                initClick()
                // In type 1 the back button logs out instead of leaving; both callbacks are empty,
                // so this screen does not react to the outcome.
                ibBarBack.setOnClickListener {
                    //点击返回按钮，调用退出
                    loginService?.logout(object : LoginService.LoginListener {
                        override fun failure(error: String) {
                        }

                        override fun success() {
                        }
                    })
                }
                // The Next button is shown and wired only in type 1.
                binding.btnNext.visibility = View.VISIBLE
                binding.btnNext.setOnClickListener {
                    saveUserInfo()
                }
            }
            // Shows stored user info as text only, without tags. No row listeners are attached, so
            // nothing here can be picked.
            2 -> {
                binding.editName.setText(SPUtil.getUserInfoEntity()?.name)
                binding.editHospital.setText(SPUtil.getUserInfoEntity()?.hospitalName)
                binding.editDepartment.setText(SPUtil.getUserInfoEntity()?.deptName)
                binding.editPosition.setText(SPUtil.getUserInfoEntity()?.titleName)
                binding.editField.setText(SPUtil.getUserInfoEntity()?.specialty)
                binding.editBrief.setText(SPUtil.getUserInfoEntity()?.introduction)
            }
        }
    }

    /**
     * All rows and the three image views share one listener, which dispatches on the clicked view.
     */
    private fun initClick() {
        binding.llName.setOnClickListener(onClickListener)
        binding.llCardId.setOnClickListener(onClickListener)
        binding.llHospital.setOnClickListener(onClickListener)
        binding.llSex.setOnClickListener(onClickListener)
        binding.llNation.setOnClickListener(onClickListener)
        binding.llEducation.setOnClickListener(onClickListener)
        binding.llDepartment.setOnClickListener(onClickListener)
        binding.llPosition.setOnClickListener(onClickListener)
        binding.llField.setOnClickListener(onClickListener)
        binding.llBrief.setOnClickListener(onClickListener)
        binding.ivUserCardFront.setOnClickListener(onClickListener)
        binding.ivUserCardReverse.setOnClickListener(onClickListener)
        binding.ivHandCard.setOnClickListener(onClickListener)

    }

    /**
     * Unlike the autosave, this sends only ids, codes and free text, with no display names or
     * image urls.
     */
    private fun saveUserInfo() {

        val entity =
            (binding.editDepartment.getTag(R.id.tag_view_content_id) as DepartmentEntity?)
                ?: DepartmentEntity()

        val hospitalId = binding.editHospital.getTag(R.id.tag_view_content_id) as String? ?: ""
        val positionId = binding.editPosition.getTag(R.id.tag_view_content_id) as String? ?: ""
        val sex = binding.editSex.getTag(R.id.tag_view_content_id) as? String
        val nation = binding.editNation.getTag(R.id.tag_view_content_id) as? String
        val education = binding.editEducation.getTag(R.id.tag_view_content_id) as? String
        val intro = binding.editBrief.text.toString()
        val name = binding.editName.text.toString()
        val specialty = binding.editField.text.toString()
        val idCard = binding.editCardId.text.toString()
        // A photo uploaded in this session is sent; without one, the restored draft's key.
        val identityPositive = imgPath[cardFrontCode]?.key ?: mUserInfoEditorEntity?.identityPositive
        val identityBank = imgPath[cardReverseCode]?.key ?: mUserInfoEditorEntity?.identityBank

        val userInfoEditorEntity = UserInfoEditorEntity(
            entity.id,
            deptHosPath = deptPath,
            hospitalId = hospitalId,
            idCard = idCard,
            identityBank = identityBank,
            identityPositive = identityPositive,
            intro = intro,
            name = name,
            specialty = specialty,
            titleId = positionId,
            edu = education,
            sex = sex,
            nation = nation
        )

        // The outcome comes back through the View callbacks, success(url) or onFailed.
        presenter.submitAuthInfo(userInfoEditorEntity)
    }

    /**
     * Removing the keyListener stops keyboard input and a null movementMethod stops cursor
     * movement, so these seven fields change only through their pickers. Long values end in an
     * ellipsis.
     */
    private fun initEdit() {
        binding.editName.keyListener = null
        binding.editName.movementMethod = null
        binding.editName.ellipsize = TextUtils.TruncateAt.END

        binding.editCardId.keyListener = null
        binding.editCardId.movementMethod = null
        binding.editCardId.ellipsize = TextUtils.TruncateAt.END

        binding.editHospital.keyListener = null
        binding.editHospital.movementMethod = null
        binding.editHospital.ellipsize = TextUtils.TruncateAt.END

        binding.editDepartment.keyListener = null
        binding.editDepartment.movementMethod = null
        binding.editDepartment.ellipsize = TextUtils.TruncateAt.END

        binding.editPosition.keyListener = null
        binding.editPosition.movementMethod = null
        binding.editPosition.ellipsize = TextUtils.TruncateAt.END

        binding.editField.keyListener = null
        binding.editField.movementMethod = null
        binding.editField.ellipsize = TextUtils.TruncateAt.END

        binding.editBrief.keyListener = null
        binding.editBrief.movementMethod = null
        binding.editBrief.ellipsize = TextUtils.TruncateAt.END

    }

    /**
     * Enforces the fill-in order: the ID card needs a name first, and both department and position
     * need a hospital first.
     */
    private val onClickListener = View.OnClickListener {
        when (it) {
            binding.llName -> clickName()
            binding.llCardId -> {
                if (binding.editName.text.isNullOrEmpty()) {
                    show(getString(R.string.mine_hint_name))
                    return@OnClickListener
                }
                clickIdCard()
            }
            binding.llSex -> clickSex()
            binding.llNation -> clickNation()
            binding.llEducation -> clickEducation()
            binding.llHospital -> clickHospital()
            binding.llDepartment -> {
                if (binding.editHospital.text.isNullOrEmpty()) {
                    show(getString(R.string.mine_hint_hospital))
                    return@OnClickListener
                }
                clickDepartment()
            }
            binding.llPosition -> {
                if (binding.editHospital.text.isNullOrEmpty()) {
                    show(getString(R.string.mine_hint_department))
                    return@OnClickListener
                }
                clickPosition()
            }
            binding.llField -> clickField()
            binding.llBrief -> clickBrief()
            binding.ivUserCardFront -> clickFrontCard()
            binding.ivUserCardReverse -> clickReverseCard()
            binding.ivHandCard -> clickHandCard()
        }
    }

    /**
     * Passes the current value so the editor opens with it.
     */
    private fun clickName() {
        nameLaunch.launch(intent(UserInfoNameActivity::class.java) {
            putExtra("name", binding.editName.text.toString())
        })
    }

    private fun clickIdCard() {
        idCardLaunch.launch(intent(UserInfoNameActivity::class.java) {
            putExtra("name", binding.editCardId.text.toString())
            putExtra("hintText", getString(R.string.mine_hint_id_card))
        })
    }

    /**
     * Always preselects 男, whatever is currently shown; the tag becomes "1" or "0", the encoding
     * echoDoctorData also uses.
     */
    private fun clickSex() {
        val dialog = MaterialDialog(this)
        dialog.listItemsSingleChoice(
            items = mutableListOf("男", "女"),
            initialSelection = 0
        ) { dialog, index, text ->
            binding.editSex.setTag(R.id.tag_view_content_id, if (text == "男") "1" else "0")
            binding.editSex.text = text
        }
        dialog.show()
    }


    //【点击】民族
    private fun clickNation() {
        nationLaunch.launch(intent(SelectNationActivity::class.java))
    }

    private fun clickEducation() {
        educationLaunch.launch(intent(SelectEducationActivity::class.java))
    }

    //【点击】医院
    private fun clickHospital() {
        hospitalLaunch.launch(intent(SelectAreaActivity::class.java))
    }

    //【点击】科室
    private fun clickDepartment() {
        // The non-null cast needs a String hospital tag. The row click checks the hospital text
        // first, and the hospital result sets the tag just before calling this.
        departmentLaunch.launch(intent(SelectDepartmentActivity::class.java) {
            putExtra("hospitalId", binding.editHospital.getTag(R.id.tag_view_content_id) as String)
        })
    }

    //【点击】职称
    private fun clickPosition() {
        positionLaunch.launch(intent(SelectPositionActivity::class.java))
    }

    //【点击】擅长领域
    private fun clickField() {

        // A department is required. Past that check, the picker opens only if the tag holds a
        // DepartmentEntity; otherwise the click does nothing.
        if (binding.editDepartment.text.isNullOrEmpty()) {
            show(getString(R.string.mine_hint_department))
            return
        }

        val tag = binding.editDepartment.getTag(R.id.tag_view_content_id)

        if (tag is DepartmentEntity) {

            fieldLaunch.launch(intent(SelectFieldActivity::class.java) {
                // The title comes from a string resource with its spaces removed; the current text
                // is passed as history so the picker can start from it.
                putExtra("title", getString(R.string.mine_must_field).replace(" ", ""))
                putExtra("deptId", tag.dbDeptId)
                putExtra("historyContent", binding.editField.text.toString())
            })
        }
    }

    //【点击】个人简介
    private fun clickBrief() {

        // Opens the content editor with the current brief as its starting text.
        briefLaunch.launch(intent(EditContentActivity::class.java) {
            putExtra("title", getString(R.string.mine_must_brief).replace(" ", ""))
            putExtra("historyContent", binding.editBrief.text.toString())
        })

    }

    //【点击】身份证正面
    private fun clickFrontCard() {
        // Ignores a cancel or an empty result, compresses the first picked file with Luban, and
        // hands the compressed result to FrontCardCompressListener together with this activity.
        takePhoto(
            this, pictureImg,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {

                    if (result.isNullOrEmpty()) {
                        return
                    }

                    //oss服务上传 然后回填图片
                    Luban.with(context).load(pathToFile(result[0]))
                        .setCompressListener(FrontCardCompressListener(this@UserInfoEditorActivity))
                        .launch()
                }

                override fun onCancel() {
                }
            },
            null
        )
    }

    //【点击】身份证反面
    private fun clickReverseCard() {
        // Same flow as the front card, but the compressed file goes to
        // ReverseCardCompressListener.
        takePhoto(
            this, pictureImg,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {

                    if (result.isNullOrEmpty()) {
                        return
                    }

                    //oss服务上传 然后回填图片
                    Luban.with(context).load(pathToFile(result[0]))
                        .setCompressListener(ReverseCardCompressListener(this@UserInfoEditorActivity))
                        .launch()
                }

                override fun onCancel() {
                }
            },
            null
        )
    }

    //【点击】手持身份证
    private fun clickHandCard() {
        // Unlike the two card sides, the first picked file is uploaded without compression,
        // through ossService with HandCardUploadCallback.
        takePhoto(
            this, pictureImg,
            object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        return
                    }

                    //oss服务上传 然后回填图片
                    ossService?.upload(
                        pathToFile(result[0]),
                        "auth",
                        1,
                        HandCardUploadCallback(this@UserInfoEditorActivity)
                    )
                }

                override fun onCancel() {
                }
            },
            null
        )
    }

    /**
     * Opens the given url in WebActivity; authWebLaunch handles what comes back.
     */
    override fun success(url: String) {
        //跳转认证页面
        authWebLaunch.launch(intent(WebActivity::class.java) {
            putExtra("url", url)
        })
    }

    /**
     * Shows the message only when one is given, after the base handling.
     */
    override fun onFailed(errorMsg: String?) {
        super.onFailed(errorMsg)
        errorMsg?.let { show(it) }
    }

    /**
     * Disposing the timer stops any further view reads and draft writes once the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDisposable?.dispose()
    }


}
