/*
 * Screen for writing a group message to selected patients. When a message id is supplied, it
 * instead shows a past group message read-only. initView injects msgId first. initTypeLayout then
 * picks the mode, and loadData asks the presenter for either today's send count or the history
 * detail. Results come back through the contract callbacks: countSuccess stores the count that
 * gates sending, success closes with RESULT_OK, and historyDetailSuccess fills the view. Recipient
 * choices from GroupSelectActivity are kept in sendType, groupId and idList and handed back to it
 * on each launch.
 */
package com.draneria.doctor.patient.view.activity

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.EditLengthWatcher
import com.draneria.base.utils.intent
import com.draneria.doctor.patient.R
import com.draneria.doctor.patient.contract.GroupSendContract
import com.draneria.doctor.patient.databinding.ActivityGroupSendBinding
import com.draneria.doctor.patient.entity.GroupHistoryEntity
import com.draneria.doctor.patient.presenter.GroupSendPresenter
import com.draneria.doctor.patient.view.adapter.GroupSendAdapter
import com.draneria.doctor.patient_export.RoutePath
import com.draneria.mvp.BaseMVPActivity
import com.draneria.utils.show

/**
 * 功能介绍：群发消息
 */
@Route(path = RoutePath.Activity.groupSendPath)
class GroupSendActivity : BaseMVPActivity<GroupSendPresenter, ActivityGroupSendBinding>(), GroupSendContract.View {

    @Autowired
    @JvmField
    var msgId = ""
    /**
     * Sends already used today, as reported by countSuccess; it stays 0 until that callback
     * arrives, so sendGroupMsg allows sending before the count has loaded.
     */
    private var count = 0
    /**
     * Daily limit; once count reaches 10, sendCount - count is no longer positive and sendGroupMsg
     * refuses to send.
     */
    private val sendCount = 10

    internal var sendType = 1
    internal var groupId = ""
    internal val idList = ArrayList<String>()

    private val personLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                // Falls back to send type 1 when either the result data or the extra is missing.
                sendType = it.data?.getIntExtra(GroupSelectActivity.PARAM_SEND_TYPE, 1) ?: 1
                // Without a returned ID list the rest of the result is skipped, so groupId and
                // idList keep their old values while sendType has already been updated.
                val list = it.data?.getStringArrayListExtra(GroupSelectActivity.PARAM_ID_LIST)
                    ?: return@registerForActivityResult
                groupId = it.data?.getStringExtra(GroupSelectActivity.PARAM_GROUP_ID).orEmpty()
                // Replaces rather than appends, so idList holds exactly the latest selection;
                // picking 3 and then 2 leaves 2.
                idList.clear()
                idList.addAll(list)
                binding.tvSelectedNum.text = getString(R.string.patient_select_num).format(list.size)
            }
        }

    private val adapter by lazy {
        GroupSendAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before initTypeLayout, which reads msgId to choose between compose and detail
        // mode.
        ARouter.getInstance().inject(this)
        initTypeLayout()
    }

    private fun initTypeLayout() {
        if (msgId.isEmpty()) {
            setTitleName(getString(R.string.patient_group_send))
            tvBarRight.apply {
                text = getString(R.string.patient_group_send_history)
                isVisible = true
            }
            binding.editContent.addTextChangedListener(
                EditLengthWatcher(300, binding.editContent))
            binding.clickSelected.setOnClickListener {
                //请选择接收对象
                personLaunch.launch(intent(GroupSelectActivity::class.java) {
                    putExtra("title", getString(R.string.patient_patient_select))
                    putExtra("sendType", sendType)
                    putExtra("groupId", groupId)
                    // The current selection goes to the picker, and personLaunch receives the new
                    // choice.
                    putStringArrayListExtra("selectList", idList)
                })
            }
            tvBarRight.setOnClickListener {
                startActivity(intent(GroupHistoryActivity::class.java))
            }

            //确定群发
            binding.tvConfirmSend.setOnClickListener { sendGroupMsg() }
        } else {
            setTitleName(getString(R.string.patient_group_send_detail))
            binding.tvConfirmSend.isVisible = false
            binding.tvReceiveInfo.isVisible = false
            binding.ivSelect.isVisible = false
            binding.tvGroupTime.isVisible = true
            binding.rvInfo.isVisible = true
            // In detail mode the field only displays the stored content, so it cannot take focus
            // and cannot be edited.
            binding.editContent.apply {
                isFocusable = false
                isFocusableInTouchMode = false
            }
            initAdapter()
        }
        loadData()
    }

    private fun initAdapter() {
        binding.rvInfo.adapter = adapter
    }

    private fun loadData() {
        if (msgId.isNotEmpty()) {
            presenter.historyDetail(msgId)
        } else {
            //请求次数
            presenter.sendCount()
        }

    }

    override fun obtainData() {}

    /**
     * 群发消息
     */
    private fun sendGroupMsg() {
        // For example, with 7 sends used, 10 - 7 = 3 remain and the request goes ahead; with 10
        // used, the limit toast is shown instead.
        if (sendCount - count > 0) {
            if (idList.size > 0) {
                // Recipients are sent as one comma-joined string, so [a, b] becomes "a,b".
                presenter.sendGroupMsg(
                    binding.editContent.text.toString(),
                    sendType,
                    if (idList.size > 0) idList.joinToString(",") else null
                )
            } else {
                //请选择接收人
                show("请选择接收人")
            }
        } else {
            show("今日群发已上限，请明日再来。")
        }
    }


    override fun countSuccess(count: Int) {
        this.count = count
        // Fills the text with the limit and the remaining sends; count 4 gives 10 and 6.
        binding.tvReceiveInfo.text =
            String.format(getString(R.string.patient_send_count), sendCount, sendCount - count)
    }

    override fun success() {
        // Reports RESULT_OK to the screen that started this one for a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun historyDetailSuccess(entity: GroupHistoryEntity?) {
        binding.editContent.setText(entity?.content)
        binding.tvGroupTime.text = entity?.createTime
        // patientNames arrives comma-separated; a null entity or a null name field passes null to
        // setList.
        adapter.setList(entity?.patientNames?.split(","))
    }


}
