/*
 * Shows one meeting's details. The id comes from the launching intent through ARouter injection,
 * and the presenter is asked for that meeting's detail. When the presenter calls success, the
 * entity is stored and the page binds the cover, name, time range, organizer, address and
 * rich-text content. The meeting status decides which buttons appear. The enter button opens
 * MeetingDetailActivity. The sign button opens MeetingCalendarSignActivity for a result, and an OK
 * result fetches the detail again.
 */
package com.draneria.doctor.home.view.activity

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.draneria.base.utils.intent
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.MeetingDetailContentContract
import com.draneria.doctor.home.databinding.ActivityMeetingDetailContentBinding
import com.draneria.doctor.home.entity.MeetingDetailContentEntity
import com.draneria.doctor.home.presenter.MeetingDetailContentPresenter
import com.draneria.image_glide.GlideUtil
import com.draneria.mvp.BaseMVPActivity
import com.zzhoujay.richtext.RichText

class MeetingDetailContentActivity :
    BaseMVPActivity<MeetingDetailContentPresenter, ActivityMeetingDetailContentBinding>(),
    MeetingDetailContentContract.View {
    @JvmField
    var id = ""

    /**
     * This is null until the first success. loadingView handles null by falling back to empty
     * strings.
     */
    private var meetingDetailContentEntity: MeetingDetailContentEntity? = null

    /**
     * This is registered as a property so it exists before the activity starts. A RESULT_OK from
     * the sign screen reloads the detail, which refreshes the status and buttons.
     */
    private val meetingLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                loadData()
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        // This must run before loadData, or presenter.detail gets the empty default id.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.str_meeting_detail))
    }

    override fun obtainData() {
        loadData()
    }

    private fun loadingView() {
        GlideUtil.loadImage(
            binding.ivCover,
            meetingDetailContentEntity?.imgUrl ?: ""
        )

        binding.tvName.text = meetingDetailContentEntity?.name

        // Start and end are joined with 至. For example, "09:00" and "10:00" give "09:00至10:00",
        // and a missing end leaves "09:00至".
        binding.tvTime.text =
            "${meetingDetailContentEntity?.startTime ?: ""}至${meetingDetailContentEntity?.endTime ?: ""}"
        binding.tvOrganizer.text = "主办方：${meetingDetailContentEntity?.organizer ?: ""}"
        binding.tvAddress.text = "会议地址：${meetingDetailContentEntity?.address ?: ""}"
        RichText.from(meetingDetailContentEntity?.content)
            .into(binding.tvRich)

        // The listener reads the field at click time, so after a reload it sends the newest
        // entity's values.
        binding.btnMeeting.setOnClickListener {
            startActivity(intent<MeetingDetailActivity> {
                putExtras(
                    MeetingDetailActivity.getParams(
                        meetingDetailContentEntity?.startTime,
                        meetingDetailContentEntity?.endTime,
                        meetingDetailContentEntity?.id,
                        meetingDetailContentEntity?.status
                    )
                )
            })
        }

        // Status 1 shows both buttons, and 0 or 2 hide the sign button. Any other value, or null,
        // leaves visibility as it already was.
        when (meetingDetailContentEntity?.status) {
            1 -> {
                //进入会议
                binding.btnMeeting.isVisible = true
                // 签到
                binding.btnSign.isVisible = true
                binding.btnSign.setOnClickListener {
                    meetingLaunch.launch(intent<MeetingCalendarSignActivity> {
                        // This passes the entity's id, not the injected one.
                        putExtra("id", meetingDetailContentEntity?.id)
                    })
                }
            }

            0, 2 -> {
                //进入会议
                binding.btnMeeting.isVisible = true
                binding.btnSign.isVisible = false
            }

        }
    }

    private fun loadData() {
        presenter.detail(id)
    }

    /**
     * Each successful load replaces the entity and rebinds the whole view, including its click
     * listeners.
     */
    override fun success(entity: MeetingDetailContentEntity) {
        meetingDetailContentEntity = entity
        loadingView()
    }


}
