/*
 * Shows a ticking clock and a sign-in button for one meeting id. A TimeThread sleeps a second,
 * then posts a message to a main-looper handler, which rewrites the title with the current time.
 * onDestroy clears isThread so the loop stops after its next tick. initView injects id before
 * asking the presenter whether this id is already signed, and the isSign callback sets the button.
 * A click calls presenter.sign, and signSuccess returns RESULT_OK and closes the screen.
 */
package com.draneria.doctor.home.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.draneria.doctor.home.R
import com.draneria.doctor.home.contract.MettingCalendarSignContract
import com.draneria.doctor.home.databinding.ActivityMettingCalendarSignBinding
import com.draneria.doctor.home.presenter.MettingCalendarSignPresenter
import com.draneria.mvp.BaseMVPActivity
import java.util.Date

class MeetingCalendarSignActivity : BaseMVPActivity<MettingCalendarSignPresenter, ActivityMettingCalendarSignBinding>(),
    MettingCalendarSignContract.View {

    @JvmField
    var id: String = ""

    /**
     * Message code shared by TimeThread and the handler; the handler reports any other code as
     * unhandled.
     */
    private val handlerWhat = 200

    @SuppressLint("HandlerLeak")
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            handlerWhat -> {
                binding.tvTitle.text = TimeUtils.date2String(Date(), "yyyy年MM月dd日 HH:mm:ss")
                true
            }
            else -> false
        }
    }


    // Posts a clock tick to the handler once a second until the activity is destroyed.
    inner class TimeThread : Thread() {
        override fun run() {
            super.run()
            // The do-while posts at least one tick, even if isThread is already false.
            do {
                sleep(1000)
                handler.sendEmptyMessage(handlerWhat)
            } while (isThread)
        }

    }

    private var timeThread: TimeThread? = TimeThread()
    private var isThread = true

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before presenter.isSign(id), so that id holds the extra rather than the empty
        // default.
        ARouter.getInstance().inject(this)
        setTitleName(getString(R.string.home_sign_in))
        binding.tvTitle.text = TimeUtils.date2String(Date(), "yyyy年MM月dd日 HH:mm:ss")
        timeThread?.start()
        presenter.isSign(id)
    }

    override fun obtainData() {
        binding.tvSign.setOnClickListener {
            presenter.sign(id)
        }
    }


    companion object {
        const val PARAM_ID = "id"
    }

    override fun onDestroy() {
        isThread = false
        super.onDestroy()
        timeThread = null
    }

    override fun signSuccess() {
        binding.tvSign.text = getString(R.string.home_sign_in_true)
        binding.tvSign.isEnabled = false
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun isSign(isSign: Boolean) {
        binding.tvSign.isEnabled = !isSign
        binding.tvSign.text = if (isSign) getString(R.string.home_sign_in_true) else getString(R.string.home_sign_in)
    }
}
