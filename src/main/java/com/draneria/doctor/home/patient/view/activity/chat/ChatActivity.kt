/*
 * Chat screen for one consultation order, opened by route with the IM id, order id, consult type,
 * end time and status as extras. initView injects those fields and passes them to the base chat
 * view. loadCardInfo then asks the presenter for the card info with form 1, and success sets the
 * title and the chat state. Order checks go through the presenter, and their success reloads the
 * card with form 2, which only runs checkSuccess.
 */
package com.draneria.doctor.home.patient.view.activity.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.tencent.liteav.trtccalling.model.impl.DoctorAddRoom
import com.tencent.qcloud.tuikit.tuichat.util.DoctorMessage
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.entity.ChatCardInfoEntity
import com.draneria.doctor.home.patient.contract.WaitForContract
import com.draneria.doctor.home.patient.presenter.WaitForPresenter
import com.draneria.doctor.home.patient.view.activity.HomePatientInfoActivity

import java.text.ParseException

@Route(path = "/home/chatActivity")
class ChatActivity : ChatViewActivity<WaitForPresenter>(), WaitForContract.View{



    override fun isSwipeBack(): Boolean {
        return false
    }

    @Autowired
    @JvmField
    var imId:String = ""

    @Autowired
    @JvmField
    var orderId:String = ""

    @Autowired
    @JvmField
    var consultType = 1 //订单类型  1.图文咨询 2.电话咨询 3.视频咨询 5.极速问诊

    @Autowired
    @JvmField
    var endTime:Long = 0

    @Autowired
    @JvmField
    var status: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        // The fields are filled here, so every line below reads the injected values; placed above
        // this call, they would pass the defaults.
        ARouter.getInstance().inject(this)
        baseOrderId = orderId
        setBaseImId(imId)
        setTypeLayout(consultType)
        setEndTimeStr(endTime)
    }

    override fun loadCardInfo() {
        // Each calling event is forwarded to the presenter together with this order's id.
        DoctorAddRoom.getInstance().setOnCallingListener{
            presenter.addRoom(orderId, it)
        }
        DoctorMessage.getInstance().orderId =  orderId
        presenter.getCardInfo(orderId,1)
    }

    override fun checkConOrder(status: Int, reason: String?) {
        presenter.checkConOrder(orderId,status,reason)
    }

    override fun templateUpdate(url: String) {
    }

    override fun patientInf() {
        startActivity(intent(HomePatientInfoActivity::class.java){
            putExtra("orderId",orderId)
            putExtra("title",getString(R.string.home_patient_doctor_info))
        })
    }

    @Throws(ParseException::class)
    override fun success(entity: ChatCardInfoEntity,form:Int) {
        // Form 1 comes from loadCardInfo; every other value, such as the 2 from
        // checkConOrderSuccess, takes the else branch.
        if (form == 1){
            // A missing user id is stored as an empty string.
            patientId = entity.userId?: ""
            getTvBarTitle().text = String.format(getString(R.string.home_im_title),entity.patientName?: "")
            setOldTitle(String.format(getString(R.string.home_im_title),entity.patientName?: ""))
            loadCardSuccess(entity)
            setTypeChat(status)
        }else{
            // This uses the status injected at launch, not a value from the order check.
            checkSuccess(status, entity.timeDetail)
        }
    }

    override fun checkConOrderSuccess(status:Int) {
        presenter.getCardInfo(orderId,2)
    }

    override fun chatRecipeSuccess(recipeId: String, name: String, diagnosis: String) {
        sendRecipe(recipeId, name, diagnosis)
    }

    override fun endOrder() {
        presenter.endOrder( orderId)
    }

    override fun endOrderSuccess() {
        // Reports RESULT_OK to the screen that opened this one, then closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun recipeInfo(id: String?) {
         // A null id is sent as an empty string.
         presenter.updateSendStatus(id?: "")
    }

    private val signLaunch: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        val resultCode = it.resultCode
    }
}
