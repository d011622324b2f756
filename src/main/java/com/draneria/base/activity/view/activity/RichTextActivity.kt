/*
 * Shows rich text in one content view, picked by the "type" extra: text passed straight in the
 * bundle (type 0), a help entry looked up by id, or a system page looked up by its type code. The
 * companion getParams builders write the keys that initBundle reads back, so initView must call
 * initBundle before branching. The two lookup branches show loading first and dismiss it inside
 * their callbacks, where the title and body are set.
 */
package com.draneria.base.activity.view.activity

import android.os.Bundle
import android.widget.TextView
import com.draneria.base.databinding.ActivityRichTextBinding
import com.draneria.base.entity.SystemInfoEntity
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter
import com.zzhoujay.richtext.RichText

class RichTextActivity : BaseMVPActivity<NullObjectPresenter, ActivityRichTextBinding>() {
    companion object {
        const val RICH_TYPE_HELP = 1
        const val RICH_TYPE_PRIVACY = 11
        const val RICH_TYPE_AGREEMENT = 30
        const val RICH_TYPE_ABOUT = 17
        /**
         * With 11, 30 or 17 this selects the system-info branch of initView.
         */
        fun getParams(type: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt("type", type)
            return bundle
        }

        /**
         * Type is left unset, so initBundle reads 0 and this content is shown directly with no
         * lookup.
         */
        fun getParams(title: String, content: String): Bundle {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("content", content)
            return bundle
        }

        /**
         * initView uses the id only when type is RICH_TYPE_HELP.
         */
        fun getParams(type: Int, id: String): Bundle {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("id", id)
            return bundle
        }
    }

    /**
     * 0 means direct content; a code matching no branch leaves the screen unchanged.
     */
    private var type: Int = 0
    private var content: String = ""
    private var title: String = ""
    private var id: String = ""
    override fun obtainData() {}

    override fun initView(savedInstanceState: Bundle?) {
        initBundle()
        if (type == 0) {
            titleName = title
            RichText.from(content).into(binding.tvContent as TextView)
        } else if (type == RICH_TYPE_HELP) {
            loading()
            // The help callback gives the page name and body separately.
            RichTextImpl.helpInfo(id) { name, content ->
                dismissLoading()
                titleName = name
                RichText.from(content).into(binding.tvContent as TextView)
            }
        } else if (type == RICH_TYPE_PRIVACY || type == RICH_TYPE_AGREEMENT || type == RICH_TYPE_ABOUT) {
            loading()
            RichTextImpl.systemInfo(type) {
                dismissLoading()
                // A null title becomes empty; content is passed as is.
                titleName = it.title ?: ""
                RichText.from(it.content).into(binding.tvContent as TextView)
            }
        }
    }

    private fun initBundle() {
        // With no extras every field falls back to 0 or an empty string, which routes to the
        // direct branch with nothing to show.
        type = intent.extras?.getInt("type") ?: 0
        title = intent.extras?.getString("title") ?: ""
        content = intent.extras?.getString("content") ?: ""
        id = intent.extras?.getString("id") ?: ""
    }
}
