/*
 * Binds message records into rows showing title, content and the createTime string as received.
 */
package com.draneria.doctor.mine.view.adapter

import com.draneria.doctor.mine.R
import com.draneria.doctor.mine.databinding.AdapterMessageBinding
import com.draneria.doctor.mine.entity.MessageEntity
import com.draneria.mvp.adapter.BaseBindingQuickAdapter

class MessageAdapter : BaseBindingQuickAdapter<MessageEntity, AdapterMessageBinding>() {
    override fun convert(holder: BaseBindingHolder, item: MessageEntity) {
        // The status view is hidden only when status equals 1; a null or any other status leaves
        // it visible.
        holder.setText(R.id.itemTvTitle, item.title)
            .setText(R.id.itemTvContent, item.content)
            .setText(R.id.itemTvTime, item.createTime)
            .setGone(R.id.itemTvStatue, item.status?.run { this == 1 } == true)
    }
}
