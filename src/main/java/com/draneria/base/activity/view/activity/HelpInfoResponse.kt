/*
 * Handles the help-entry request on the raw JSON body: a successful call first bumps the entry's
 * count through RichTextImpl.addCount, then passes name and content to info when the code is 200.
 * A successful body with any other code leaves info uncalled.
 */
package com.draneria.base.activity.view.activity

import com.alibaba.fastjson.JSONObject
import com.draneria.base.entity.BaseEntity
import com.draneria.base.http.BaseResponse
import com.draneria.utils.show
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Parses the raw help response itself; the typed onSuccess overloads do nothing.
 */
class HelpInfoResponse(private val id: String, private val info: (name: String, content: String) -> Unit, c: Class<BaseEntity>) : BaseResponse<BaseEntity>(c) {
    override fun onSuccess(json: String) {
        super.onSuccess(json)
        // The count is added for every successful response, before the code check.
        RichTextImpl.addCount(id)
        val jsOb = JSONObject.parseObject(json)
        // Only a 200 response code carries the help entry
        if (jsOb.getIntValue("code") == 200) {
            // A missing data object or field becomes "", so info never receives null; a data
            // object holding only a name gives that name and an empty content.
            info.invoke(jsOb.getJSONObject("data")?.getString("name") ?: "", jsOb.getJSONObject("data")?.getString("content") ?: "")
        }
    }

    override fun onSuccess(entity: BaseEntity) {}

    override fun onSuccess(entity: List<BaseEntity>) {}

    override fun onStartNetwork(disposable: Disposable) {}
    override fun onFinishNetwork() {}

    /**
     * On failure the message is shown and the caller's callback runs with an empty name and
     * content.
     */
    override fun onFailure(message: String) {
        message.show()
        info.invoke("", "")
    }
}
