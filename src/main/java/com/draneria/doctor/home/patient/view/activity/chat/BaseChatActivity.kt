/*
 * Base for chat screens. chat() sends logged-out users to the login route and closes the screen;
 * otherwise it builds a one-to-one ChatInfo and hands it to the subclass's initChat. It also
 * forwards a member-picker result to the calling service.
 */
package com.draneria.doctor.home.patient.view.activity.chat

import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.draneria.doctor.home.entity.ChatCardInfoEntity
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.base.IBasePresenter

import androidx.viewbinding.ViewBinding

abstract class BaseChatActivity<P:IBasePresenter,VB: ViewBinding> :BaseMVPActivity<P,VB>(){

    fun chat(imId:String,entity: ChatCardInfoEntity){
        if (!TUILogin.isUserLogined()){
            ARouter.getInstance().build("/login/loginActivity").navigation()
            finish()
            return
        }

        initChat(getChatInfo(imId, entity), entity)
    }


    abstract fun initChat(chatInfo: ChatInfo, entity: ChatCardInfoEntity?)

    private fun getChatInfo(imId: String,entity: ChatCardInfoEntity): ChatInfo {
        val info = ChatInfo()
        info.type =  V2TIMConversation.V2TIM_C2C
        info.id = imId
        // The patient name on the card becomes the conversation title.
        info.chatName = entity.patientName
        return info
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Work continues only for result code 3 with data and request code 11; anything else is
        // ignored.
        if (resultCode != 3) {
            return
        }
        if (data == null) {
            return
        }


        if (requestCode == 11) {
            val list = data.getStringArrayListExtra("list")
            if (list.isNullOrEmpty()) {
                return
            }
            val members = list.toTypedArray()
            // This is put before the extras are copied, so the service map carries both the
            // original list and this userIDs array; for example, a list of "a" and "b" gives a
            // two-element array.
            data.putExtra("userIDs", members)
            val param = HashMap<String, Any?>()
            val bundle = data.extras
            val keys = bundle!!.keySet()
            for (key in keys) {
                param[key] = data.extras!![key]
            }
            TUICore.callService("TUICallingService", "call", param)
        }
    }
}
