/*
 * Shows a paged message list with pull-to-refresh and load-more. One page counter is shared by all
 * paths: refresh and onResume reset it to 1, load-more increments it, and success reads it to
 * decide whether to replace or extend the list. Tapping an item opens a screen chosen by the
 * item's module type and then asks the presenter to mark that message.
 */
package com.draneria.doctor.mine.view.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.mine.contract.MessageContract
import com.draneria.doctor.mine.databinding.ActivityMessageBinding
import com.draneria.doctor.mine.entity.MessageEntity
import com.draneria.doctor.mine.presenter.MessagePresenter
import com.draneria.doctor.mine.view.adapter.MessageAdapter
import com.draneria.mvp.BaseMVPListActivity

class MessageActivity : BaseMVPListActivity<MessagePresenter, ActivityMessageBinding>(),
  MessageContract.View{

  private val adapter: MessageAdapter by lazy {
    MessageAdapter()
  }

  /**
   * Page number of the most recent request, starting at 1.
   */
  private var page = 1


  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)
    setTitleName("消息")
    initAdapter()
  }

  override fun obtainData() {
  }

  override fun initListLayout(): View {
    return binding.root
  }

  override fun onLoadMore(refreshLayout: RefreshLayout) {
    page++
    loadData()
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    page = 1
    loadData()
  }

  private fun loadData() {
    presenter.messageList(page)
  }

  private fun initAdapter() {
    recyclerView.adapter = adapter
    adapter.setOnItemClickListener { adapter, view, i ->
      val entity = adapter.getItem(i) as MessageEntity
      // Type 2 opens the consultation screen and type 3 opens the recipe card with parentId as
      // "id". Any other type opens MessageDetailActivity with the entity under "entity", the key
      // its injector reads.
      when (entity.moduleType) {
        2 -> {//问诊
          ARouter.getInstance().build("/home/consultationActivity").navigation()
        }
        3 -> {//处方
          ARouter.getInstance().build("/home/recipeCardInfoActivity").withString("id", entity.parentId).navigation()
        }
        else -> {
          this.startActivity(intent(this, MessageDetailActivity::class.java) {
            this.putExtra("entity", entity)
          })
        }
      }
      // Runs after every branch, and a null id is sent as an empty string.
      presenter.markMessage((entity.id ?: ""))
    }
  }

  override fun success(list: List<MessageEntity>) {
    finish(rootRefresh, list, adapter)
    // Page 1, as after a refresh, replaces the whole list. Page 3 appends to what is already
    // shown.
    if (page > 1) {
      adapter.addData(list)
    } else {
      adapter.setList(list)
    }
  }

  override fun statusSuccess() {

  }

  /**
   * Reloads the first page each time the screen returns to the foreground, including when coming
   * back from a detail screen.
   */
  override fun onResume() {
    super.onResume()
    page = 1
    loadData()
  }
}
