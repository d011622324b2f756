/*
 * Shows and edits a doctor's profile. initType first fills the text fields from the cached
 * SPUtil.userInfoEntity. The presenter's doctorInfo reply then reaches doctorInfoSuccess, which
 * fills the remaining fields and stores the DocInfoEntity that every later pick edits in place.
 * When type is 2, each row opens a picker screen or a dialog, and each result callback writes the
 * chosen value both to its field (sometimes also a view tag) and to entity. Saving sends entity to
 * editDoctorInfo, and editInfoSuccess returns RESULT_OK and closes the screen.
 */
package com.draneria.doctor.mine.view.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.entity.DepartmentEntity
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.SPUtil
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.contract.UserInfoContract
import com.draneria.doctor.mine.databinding.ActivityUserInfoBinding
import com.draneria.doctor.mine.entity.DocInfoEntity
import com.draneria.doctor.mine.entity.IdAndNameEntity
import com.draneria.doctor.mine.presenter.UserInfoPresenter
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

class UserInfoActivity : BaseMVPActivity<UserInfoPresenter, ActivityUserInfoBinding>(),UserInfoContract.View{

    /**
     * Filled from the "title" route extra by the ARouter injector, then used as the screen title
     * in initView.
     */
    @JvmField
    var title: String = ""

    /**
     * Filled from the "type" int extra; when that extra is absent it stays 2, the editable mode.
     */
    @JvmField
    var type: Int = 2

    /**
     * Null until doctorInfoSuccess runs, so picks made before then only change the views because
     * every write goes through ?.
     */
    private var entity : DocInfoEntity?= null
    /**
     * Department path from the last department pick or from the loaded profile, copied into
     * entity.deptHosPath.
     */
    private var departmentPath = ""


    private val nameLaunch = registerForActivityResult(  ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            // A result with no "name" extra is ignored, leaving the field and entity unchanged.
            val name = it.data?.getStringExtra("name")?:return@registerForActivityResult
            binding.editName.setText(name)
            entity?.name = name
        }
    }

    private val nationLaunch = registerForActivityResult(  ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            // The field shows the dictionary name while entity keeps its value code;
            // educationLaunch below follows the same pattern.
            val dictionaryEntity = it.data?.getParcelableExtra<DictionaryEntity>("entity") ?:return@registerForActivityResult
            binding.editNation.setText(dictionaryEntity?.name)
            entity?.nation = dictionaryEntity.value
        }
    }

    private val educationLaunch = registerForActivityResult(  ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            val dictionaryEntity = it.data?.getParcelableExtra<DictionaryEntity>("entity") ?:return@registerForActivityResult
            binding.editEducation.setText(dictionaryEntity?.name)
            entity?.edu = dictionaryEntity.value
        }
    }

    /**
     * The hospital id goes on the view tag so clickDepartment can pass it on. The department,
     * field and their ids are cleared in both views and entity because they belonged to the
     * previous hospital, and then the department picker opens straight away.
     */
    private val hospitalLaunch = registerForActivityResult(  ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            val entity = it.data?.getParcelableExtra<IdAndNameEntity>("entity") ?:return@registerForActivityResult
            binding.editHospital.setText(entity.name)
            binding.editHospital.setTag(R.id.tag_view_content_id,entity.id)
            binding.editDepartment.setText("")
            binding.editDepartment.setTag(R.id.tag_view_content_id,"")
            binding.editField.setText("")
            binding.editField.setTag(R.id.tag_view_content_id,"")
            this.entity?.hospitalId = entity.id
            this.entity?.deptHosId = ""
            this.entity?.deptHosPath = ""
            this.entity?.specialty = ""
            clickDepartment()
        }
    }

    private val departmentLaunch = registerForActivityResult(  ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            val dictionaryEntity = it.data?.getParcelableExtra<DepartmentEntity>("entity") ?:return@registerForActivityResult
            // The whole DepartmentEntity is kept as the tag because clickField later reads its
            // dbDeptId; a missing "path" extra becomes an empty string.
            departmentPath = it.data?.getStringExtra("path")?:""
            binding.editDepartment.setText(dictionaryEntity?.name)
            binding.editDepartment.setTag(R.id.tag_view_content_id,dictionaryEntity)
            binding.editField.setText("")
            binding.editField.setTag(R.id.tag_view_content_id,"")
            this.entity?.deptHosId = dictionaryEntity.id
            this.entity?.deptHosPath = departmentPath
            // Specialty is cleared because a field chosen for the old department no longer
            // applies.
            this.entity?.specialty = ""
        }
    }

    private val positionLaunch = registerForActivityResult(  ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            val dictionaryEntity = it.data?.getParcelableExtra<DictionaryEntity>("entity") ?:return@registerForActivityResult
            binding.editPosition.setText(dictionaryEntity?.name)
            binding.editPosition.setTag(R.id.tag_view_content_id,dictionaryEntity?.id)
            // Both the view tag and entity.titleId receive the picked id.
            entity?.titleId = dictionaryEntity.id
        }
    }

    private val fieldLaunch = registerForActivityResult(  ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            val content = it.data?.getStringExtra("name")?:return@registerForActivityResult
            binding.editField.setText(content)
            entity?.specialty = content
        }
    }

    private val briefLaunch = registerForActivityResult(  ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            val content = it.data?.getStringExtra("name")?:return@registerForActivityResult
            binding.editBrief.setText(content)
            entity?.intro = content
        }
    }


    /**
     * One listener shared by all rows, dispatching on which row view was clicked.
     */
    private val onClickListener = View.OnClickListener {
        if (it == binding.llName) clickName()
        else if (it == binding.llSex) clickSex()
        else if (it == binding.llNation) clickNation()
        else if (it == binding.llEducation) clickEducation()
        else if (it == binding.llHospital) clickHospital()
        else if (it == binding.llDepartment) {
            // The department picker is filtered by hospitalId, so a hospital must be chosen first.
            if (binding.editHospital.text.isNullOrEmpty()) show(getString(R.string.mine_hint_hospital))
            else clickDepartment()
        }
        else if (it == binding.llPosition) {
            if (binding.editHospital.text.isNullOrEmpty()) show(getString(R.string.mine_hint_department))
            else clickPosition()
        }
        else if (it == binding.llField) clickField()
        else if (it == binding.llBrief) clickBrief()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must come before setTitleName and initType, otherwise title and type keep
        // their defaults of "" and 2.
        ARouter.getInstance().inject(this)
        setTitleName(title)
        initType()
        initEdit()
    }

    override fun obtainData() {
        // The reply arrives asynchronously in doctorInfoSuccess.
        loadData()
    }

    private fun loadData(){
        presenter.doctorInfo()
    }

    private fun saveInfo(){
        // Sends entity as it currently stands; a successful reply lands in editInfoSuccess.
        presenter.editDoctorInfo(entity)
    }

    private fun initType(){
        // Sex, nation and education are not in the cached user info; doctorInfoSuccess fills them
        // once the server replies.
        binding.editName.setText(SPUtil.userInfoEntity?.name)
        binding.editHospital.setText(SPUtil.userInfoEntity?.hospitalName)
        binding.editDepartment.setText(SPUtil.userInfoEntity?.deptName)
        binding.editPosition.setText(SPUtil.userInfoEntity?.titleName)
        binding.editField.setText(SPUtil.userInfoEntity?.specialty)
        binding.editBrief.setText(SPUtil.userInfoEntity?.intro)
        // Only type 2 is editable: pickers and the save button are wired up
        if (type !=2){
            return
        }
        initClick()
        binding.btnNext.visibility = View.VISIBLE
        binding.btnNext.setOnClickListener {
            saveInfo()
        }
    }

    private fun initClick(){
        binding.llSex.setOnClickListener(onClickListener)
        binding.llNation.setOnClickListener(onClickListener)
        binding.llEducation.setOnClickListener(onClickListener)
        binding.llHospital.setOnClickListener(onClickListener)
        binding.llDepartment.setOnClickListener(onClickListener)
        binding.llPosition.setOnClickListener(onClickListener)
        binding.llField.setOnClickListener(onClickListener)
        binding.llBrief.setOnClickListener(onClickListener)
    }

    private fun clickName(){
        nameLaunch.launch(intent(clz = UserInfoNameActivity::class.java) {
            // The current name is passed along so the editor can start prefilled.
            putExtra("name",binding.editName.text.toString())
        })
    }

    private fun clickSex(){
       MaterialDialog(this).show {
           // initialSelection is always 0, whatever the current sex. The tag and entity store "1"
           // for 男 and "0" for 女, matching how doctorInfoSuccess reads entity.sex.
           listItemsSingleChoice(items = mutableListOf("男","女"), initialSelection = 0){
               dialog, index, text ->
               val code = if (text == "男") "1" else "0"
               // The code is also kept on the view tag alongside the visible text.
               binding.editSex.setTag(R.id.tag_view_content_id,code)
               binding.editSex.setText(text)
               entity?.sex = code
           }
       }
    }

    private fun clickNation(){
        nationLaunch.launch(intent(clz = SelectNationActivity::class.java))
    }

    private fun clickEducation(){
        educationLaunch.launch(intent(clz = SelectEducationActivity::class.java))
    }

    private fun clickHospital(){
        hospitalLaunch.launch(intent(clz = SelectAreaActivity::class.java))
    }

    private fun clickDepartment(){
        departmentLaunch.launch(intent(clz = SelectDepartmentActivity::class.java) {
            // Safe cast: an unset or non-String hospital tag gives null. The tag is set in
            // doctorInfoSuccess and in the hospital callback.
            val s = binding.editHospital.getTag(R.id.tag_view_content_id) as? String
            putExtra("hospitalId",s)
        })
    }

    private fun clickPosition(){
        positionLaunch.launch(intent(clz = SelectPositionActivity::class.java))
    }

    private fun clickField(){
        // An empty department text also covers the case after a hospital change, where the
        // department was cleared.
        if (binding.editDepartment.text.isNullOrEmpty()){
            show(getString(R.string.mine_hint_department))
            return
        }
        val obj = binding.editDepartment.getTag(R.id.tag_view_content_id)
        // The tag is a DepartmentEntity once a department has been picked or loaded; otherwise the
        // click does nothing.
        if (obj is DepartmentEntity){
            fieldLaunch.launch(intent(clz = SelectFieldActivity::class.java) {
                // Uses the string resource with its spaces removed as the title of the next
                // screen.
                putExtra("title",getString(R.string.mine_must_field).replace(" ",""))
                putExtra("deptId",obj.dbDeptId)
                // The current field text is passed so the picker can show it as existing content;
                // clickBrief below does the same.
                putExtra("historyContent",binding.editField.text.toString())
            })
        }
    }
    private fun clickBrief(){
        briefLaunch.launch(intent(clz = EditContentActivity::class.java) {
            putExtra("title",getString(R.string.mine_must_brief).replace(" ",""))
            putExtra("historyContent",binding.editBrief.text.toString())
        })
    }

    private fun initEdit(){
        // With no key listener and no movement method, these fields only display text and can't be
        // typed into; their values change only through setText in the callbacks above, and long
        // text is cut off with an ellipsis.
        binding.editName.keyListener = null
        binding.editName.movementMethod = null
        binding.editName.ellipsize = TextUtils.TruncateAt.END
        binding.editSex.keyListener = null
        binding.editSex.movementMethod = null
        binding.editSex.ellipsize = TextUtils.TruncateAt.END
        binding.editNation.keyListener = null
        binding.editNation.movementMethod = null
        binding.editNation.ellipsize = TextUtils.TruncateAt.END
        binding.editEducation.keyListener = null
        binding.editEducation.movementMethod = null
        binding.editEducation.ellipsize = TextUtils.TruncateAt.END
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

    override fun success(url: String) {
        // Closes the screen without setting a result, unlike editInfoSuccess.
        finish()
    }

    override fun doctorInfoSuccess(entity: DocInfoEntity) {
        super.doctorInfoSuccess(entity)
        // From here on, every picker callback edits this object.
        this.entity = entity
        // Only "0" shows 女; any other value, null included, shows 男.
        binding.editSex.setText(if (entity.sex=="0") "女" else "男")
        binding.editNation.setText(entity.nationStr)
        binding.editEducation.setText(entity.eduStr)
        // An empty string replaces a null id so clickDepartment's String cast still gets a String.
        binding.editHospital.setTag(R.id.tag_view_content_id,entity.hospitalId?:"")
        // The department tag is rebuilt from the ids, so clickField can run without a fresh
        // department pick.
        binding.editDepartment.setTag(R.id.tag_view_content_id,DepartmentEntity(
            id = entity.departmentId,
            idHos = entity.deptHosId
        ))
        binding.editPosition.setTag(R.id.tag_view_content_id,entity.titleId?:"")
        departmentPath = entity.deptHosPath?:""
    }

    override fun editInfoSuccess() {
        super.editInfoSuccess()
        // RESULT_OK tells the launching screen that the profile was saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
