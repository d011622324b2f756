/*
 * Displays one message's title, content and time from a MessageEntity injected from the intent,
 * and requests no data.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.doctor.mine.databinding.ActivityMessageDetailBinding
import com.draneria.doctor.mine.entity.MessageEntity
import com.draneria.mvp.BaseMVPActivity
import com.draneria.mvp.NullObjectPresenter

class MessageDetailActivity : BaseMVPActivity<NullObjectPresenter, ActivityMessageDetailBinding>(){

  @JvmField
  var entity: MessageEntity? = null

  override fun initView(savedInstanceState: Bundle?) {
    // Must run before initContent. Otherwise entity is still null and all three views receive null
    // text.
    ARouter.getInstance().inject(this)
    setTitleName("消息详情")
    initContent()
  }

  private fun initContent() {
    binding.includeView.itemTvTitle.text = entity?.title
    binding.includeView.itemTvContent.text = entity?.content
    binding.includeView.itemTvTime.text = entity?.createTime
  }

  override fun obtainData() {
  }

}
