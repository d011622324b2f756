/*
 * Model for WeChat binding that declares no requests; detachView is empty.
 */
package com.draneria.doctor.login.model

import com.draneria.doctor.login.contract.WeChatBindingContract

class WeChatBindingModel : WeChatBindingContract.Model {
    override fun detachView() {

    }
}
