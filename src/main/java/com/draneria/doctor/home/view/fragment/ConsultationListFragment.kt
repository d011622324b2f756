/*
 * Shows a paged list of consultation orders for one status, requesting pages from the presenter
 * and rendering each response into a lazily created adapter. page is shared state: load-more
 * increments it, while refresh, resume, a RESULT_OK from the chat screen and the status-2 timer
 * reset it to 1. success then reads page to decide between appending and replacing. For status 2,
 * obtainData starts a repeating reload that onDestroy disposes; tapping an order whose status is
 * not 0 opens the chat screen with that order's fields as extras.
 */
package com.draneria.doctor.home.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.draneria.base.utils.finish
import com.draneria.base.utils.intent
import com.draneria.doctor.home.contract.ConsultationListContract
import com.draneria.doctor.home.databinding.FragmentConsultationListBinding
import com.draneria.doctor.home.entity.ConsultationEntity
import com.draneria.doctor.home.patient.view.activity.chat.ChatActivity
import com.draneria.doctor.home.presenter.ConsultationListPresenter
import com.draneria.doctor.home.view.adapter.ConsultationAdapter
import com.draneria.mvp.BaseMVPListFragment
import com.draneria.utils.LogUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * status may be null; it is then stored as a null entry and sent to the presenter as null on every
 * request.
 */
class ConsultationListFragment(status: Int? = null) :
    BaseMVPListFragment<ConsultationListPresenter, FragmentConsultationListBinding>(),
    ConsultationListContract.View {

    init { arguments = bundleOf("status" to status) }

    /** Read from the arguments, which the system hands back to a fragment that it recreates. */
    private val status get() = requireArguments().get("status") as Int?
    private var mDisposable: Disposable? = null
    /**
     * One minute: 60 × 1000 = 60000 ms, used by Observable.interval as both the first delay and
     * the period.
     */
    private val PERIOD_TIME = (60 * 1000).toLong()


    /**
     * Registered in a property initializer so registration happens during construction, before the
     * fragment is started, as the Activity Result API requires.
     */
    private val chatLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                //二级页面更新
                page = 1
                loadData()
            }
        }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        initAdapter()
    }

    /**
     * Only status 2 gets the timer; the first page for every status is requested by onResume.
     */
    override fun obtainData() {
        if (status == 2) referConsultationData()
    }

    /**
     * Page size sent with each request.
     */
    private val limit = 10
    private var page = 1
    private val adapter by lazy {
        ConsultationAdapter()
    }

    private fun initAdapter() {
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { a, v, p ->
            val item = a.getItem(p) as ConsultationEntity
            //状态为 0 的订单不可点击
            if (item.status != 0) {
                // Orders with status 0 never open the chat screen; a RESULT_OK from that screen
                // reloads from page 1.
                chatLaunch.launch(activity.intent(ChatActivity::class.java) {
                    // Extras are keyed by name; imId takes the order's userId and endTime takes
                    // its timeDetail.
                    putExtra("orderId", item.id)
                    putExtra("imId", item.userId)
                    putExtra("status", item.status)
                    putExtra("consultType", item.consultType)
                    putExtra("endTime", item.timeDetail)
                })
            }
        }
    }

    private fun loadData() {
        // Sends the current page and size; the result arrives later through success, which reads
        // page again at that time.
        presenter.list(limit, page, status = status)
    }

    /**
     * Each tick reloads page 1 and replaces the list shown; ticks are delivered on the main
     * thread, the first one 60000 ms after subscribing and then every 60000 ms.
     */
    private fun referConsultationData() {
        //每隔一分钟刷新消息页面
        mDisposable = Observable.interval(PERIOD_TIME, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                LogUtil.i("保存数据····")
                page = 1
                presenter.list(limit, page, status = status)
            }
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so success sees page > 1 and appends; after page 1, the
        // next request asks for page 2 of 10 items.
        page++
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun success(list: List<ConsultationEntity>) {
        // Page 1 replaces the adapter's list and later pages append; if page is reset to 1 before
        // a later page's response arrives, that response replaces the list.
        rootRefresh.finish(list, adapter)
        if (page > 1) {
            adapter.addData(list)
        } else {
            adapter.setList(list)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is only started for status 2, so only then is it disposed and cleared.
        if (status == 2) {
            mDisposable?.dispose()
            mDisposable = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads from page 1 on any RESULT_OK, whatever the requestCode.
        if (resultCode == Activity.RESULT_OK) {
            //二级页面更新
            page = 1
            loadData()
        }
    }

    override fun onResume() {
        super.onResume()
        //一级页面更新
        page = 1
        // Runs each time the fragment returns to the foreground, including the first time it is
        // shown.
        loadData()
    }
}
