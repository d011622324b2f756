/*
 * Runs a consultation chat screen that a subclass feeds. obtainData registers the recipe message
 * type, wires the buttons and asks loadCardInfo for the patient card. The subclass then pushes
 * state back through setBaseImId, setTypeLayout, setEndTimeStr, setTypeChat and loadCardSuccess;
 * because loadCardSuccess opens the chat with baseImId, setBaseImId must come first. Accepting or
 * declining records the choice in checkStatus before checkConOrder is called, and checkSuccess
 * later branches on it. Prescribing and declining both go through activity results, and a signed
 * prescription returns to recipeInfo so the subclass can send it with sendRecipe.
 */
package com.draneria.doctor.home.patient.view.activity.chat

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.afollestad.materialdialogs.MaterialDialog
import com.draneria.base.entity.DictionaryEntity
import com.draneria.base.utils.age
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.databinding.ActivityChatViewBinding
import com.draneria.doctor.home.entity.ChatCardInfoEntity
import com.draneria.doctor.home.patient.view.activity.HomePatientRecipeActivity
import com.draneria.doctor.home.patient.view.activity.ReturnDiagnosisActivity
import com.draneria.doctor.home.patient.view.activity.expandToggle
import com.draneria.mvp.base.IBasePresenter
import com.google.gson.JsonObject
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomRecipeMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomRecipeMessageHolder
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

/**
 * 问诊聊天页：患者卡片、剩余时间、聊天与接诊 / 开方 / 通话 / 结束问诊操作
 */
abstract class ChatViewActivity<P : IBasePresenter> : BaseChatActivity<P, ActivityChatViewBinding>() {

    /** 订单id */
    var baseOrderId: String = ""

    /** 患者id */
    var patientId: String = ""

    /**
     * IM user id used both to open the chat and as the only callee of a call; it stays empty until
     * setBaseImId is called.
     */
    private var baseImId: String = ""

    /** 订单类型  1.图文咨询 2.电话咨询 3.视频咨询 5.极速问诊 */
    private var consultType = 1

    /**
     * Bar title that checkSuccess puts back after an accept.
     */
    private var oldTitle: String = ""

    /** The status asked for by the last accept (1) or decline (2). */
    private var checkStatus = 0

    /**
     * Prescription screen result: only RESULT_OK is acted on, and its "id" extra, which may be
     * null, is passed to recipeInfo.
     */
    private val recipeLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                recipeInfo(it.data?.getStringExtra("id"))
            }
        }

    private val returnDiagnosisLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // A result without a DictionaryEntity under "entity" is dropped, so nothing is
                // declined.
                val entity = it.data?.getParcelableExtra<DictionaryEntity>("entity")
                    ?: return@registerForActivityResult
                // Set before the request so that checkSuccess takes the decline branch.
                checkStatus = 2
                checkConOrder(2, entity.name)
            }
        }

    /** 获取患者卡片信息 */
    abstract fun loadCardInfo()

    /** 接诊(1) / 拒绝接诊(2) */
    abstract fun checkConOrder(status: Int, reason: String?)

    /** 患者信息 */
    abstract fun patientInf()

    /** 结束问诊 */
    abstract fun endOrder()

    /** 处方已签署，发送给患者 */
    abstract fun recipeInfo(id: String?)

    override fun obtainData() {
        // Registers the "recipe_view" business id with its bean and holder, so messages built by
        // sendRecipe are shown through CustomRecipeMessageHolder.
        TUIChatService.getInstance().addCustomMessageType(
            "recipe_view", CustomRecipeMessageBean::class.java, CustomRecipeMessageHolder::class.java
        )
        binding.includeCardInfo.tvDetail.setOnClickListener { patientInf() }
        binding.includeCardInfo.expandToggle()
        // Accepting needs no reason; checkStatus is set first because checkSuccess branches on it.
        binding.tvConfirm.setOnClickListener {
            checkStatus = 1
            checkConOrder(1, null)
        }
        // Declining first opens the reason picker; the request is sent only from that screen's
        // result.
        binding.tvCancel.setOnClickListener {
            returnDiagnosisLaunch.launch(intent(ReturnDiagnosisActivity::class.java))
        }
        binding.tvEnd.setOnClickListener { loadChatView() }
        binding.tvCall.setOnClickListener {
            // The call type is "video" only for consultType 3; every other type, including 2,
            // dials "audio".
            TUICore.callService(
                "TUICallingService", "call",
                mapOf("userIDs" to arrayOf(baseImId), "type" to if (consultType == 3) "video" else "audio")
            )
        }
        // The card is requested last, after every listener is in place.
        loadCardInfo()
    }

    /** 结束问诊前确认 */
    private fun loadChatView() {
        MaterialDialog(this).show {
            title(R.string.home_chat_end)
            message(R.string.home_chat_end_hint)
            negativeButton(R.string.home_chat_cancel, click = DismissDialogAction)
            // endOrder runs only from the positive button; the negative one just dismisses the
            // dialog.
            positiveButton(R.string.home_chat_end) {
                it.dismiss()
                endOrder()
            }
        }
    }

    fun setBaseImId(imId: String) {
        baseImId = imId
    }

    /** Calls are offered for phone (2) and video (3) consultations. */
    fun setTypeLayout(consultType: Int) {
        // Kept so the call button picks video or audio when it is tapped.
        this.consultType = consultType
        binding.tvCall.visibility = if (consultType == 2 || consultType == 3) View.VISIBLE else View.GONE
        binding.tvCall.setText(if (consultType == 3) R.string.home_chat_video else R.string.home_chat_voice)
    }

    /** Counts down to endTime (milliseconds); 0 shows no time. */
    fun setEndTimeStr(endTime: Long) {
        // A zero or negative endTime hides the countdown.
        if (endTime <= 0) {
            binding.tvTime.visibility = View.GONE
            return
        }
        binding.tvTime.visibility = View.VISIBLE
        // Seconds left are (endTime - now) / 1000, so an endTime 90,000 ms ahead starts the
        // countdown at 90.
        binding.tvTime.start(
            (endTime - System.currentTimeMillis()) / 1000, getString(R.string.home_chat_time_left), "",
            getString(R.string.home_chat_day), getString(R.string.home_chat_hour),
            getString(R.string.home_chat_minute), getString(R.string.home_chat_second)
        )
    }

    fun setOldTitle(title: String) {
        oldTitle = title
    }

    fun loadCardSuccess(entity: ChatCardInfoEntity) {
        // Sex 1 shows 男 and any other value, null included, shows 女; the parts are separated by
        // four spaces.
        binding.includeCardInfo.tvInfo.text =
            "${entity.patientName}    ${if (entity.sex == 1) "男" else "女"}    ${entity.birthday?.age()}"
        binding.includeCardInfo.tvDescribe.text = entity.conditions
        // Opens the chat with baseImId, so setBaseImId must already have run.
        chat(baseImId, entity)
    }

    override fun initChat(chatInfo: ChatInfo, entity: ChatCardInfoEntity?) {
        binding.chatView.setChatInfo(chatInfo)
        // With a null card the click does nothing; otherwise RecipeParamsIntentAction fills the
        // intent with the card, order id and patient id.
        binding.tvRecipe.setOnClickListener {
            recipeLaunch.launch(
                intent(HomePatientRecipeActivity::class.java, RecipeParamsIntentAction(entity ?: return@setOnClickListener, this))
            )
        }
    }

    /** 1 待接诊: accept or decline; 2 确认接受待咨询 and 3 咨询中: chat, prescribe, call, end; otherwise finished. */
    fun setTypeChat(status: Int) {
        // Example: status 3 shows the toolbar and input and hides the waiting row and finish
        // label; status 4 shows only the finish label.
        val inProgress = status == 2 || status == 3
        binding.llWait.visibility = if (status == 1) View.VISIBLE else View.GONE
        binding.llTool.visibility = if (inProgress) View.VISIBLE else View.GONE
        binding.chatView.getInputLayout().visibility = if (inProgress) View.VISIBLE else View.GONE
        binding.tvFinish.visibility = if (status == 1 || inProgress) View.GONE else View.VISIBLE
        // The countdown text is cleared for every status that is not in progress, status 1
        // included.
        if (!inProgress) binding.tvTime.setTextX("")
    }

    /**
     * After an accept the consultation is in progress until timeDetail; after a decline the order
     * is closed and the list reloads.
     */
    fun checkSuccess(status: Int, timeDetail: Long) {
        // checkStatus comes from the last accept or decline, so this is only meaningful after one
        // of them.
        if (checkStatus == 1) {
            getTvBarTitle().text = oldTitle
            setTypeChat(2)
            setEndTimeStr(timeDetail)
        } else {
            // On decline the caller gets RESULT_OK and can reload its list.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /** 发送电子处方消息 */
    fun sendRecipe(recipeId: String, name: String, diagnosis: String) {
        val data = JsonObject().apply {
            // Must match the type registered in obtainData for the custom holder to be used.
            addProperty("businessID", "recipe_view")
            addProperty("id", recipeId)
            addProperty("name", name)
            addProperty("diagnosis", diagnosis)
        }
        binding.chatView.sendMessage(
            ChatMessageBuilder.buildCustomMessage(data.toString(), "电子处方消息", null), false
        )
    }
}
