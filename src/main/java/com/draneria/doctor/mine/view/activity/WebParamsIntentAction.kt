/*
 * A function applied to an Intent that adds the extras WebActivity.params builds from the stored
 * url and the value 1.
 */
package com.draneria.doctor.mine.view.activity

import android.content.Intent
import com.draneria.base.activity.WebActivity

/**
 * 用于传递url
 */
class WebParamsIntentAction(private val url: String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtras(
                WebActivity.params(
                        url, 1
                )
        )
    }

}
