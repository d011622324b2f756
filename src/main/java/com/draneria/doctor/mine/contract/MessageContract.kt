/*
 * Defines an empty Model and a View that receives MessageEntity lists through success and a
 * data-free statusSuccess notification.
 */
package com.draneria.doctor.mine.contract

import com.draneria.doctor.mine.entity.MessageEntity
import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface MessageContract {

    interface Model : IBaseModel {

    }

    interface View : IBaseView {
        fun success(list: List<MessageEntity>)

        fun statusSuccess()
    }
}
