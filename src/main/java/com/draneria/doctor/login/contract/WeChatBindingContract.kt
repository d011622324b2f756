/*
 * Empty MVP contract for WeChat binding; its View and Model add nothing beyond the base
 * interfaces.
 */
package com.draneria.doctor.login.contract

import com.draneria.mvp.base.IBaseModel
import com.draneria.mvp.base.IBaseView

interface WeChatBindingContract {

    interface View : IBaseView {
    }

    interface Model : IBaseModel {
    }

}
