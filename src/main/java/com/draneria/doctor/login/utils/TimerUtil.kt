/*
 * Runs one Android CountDownTimer for a caller. It reports the remaining whole intervals on each
 * tick and a finished flag at the end. cancelTimer stops the timer and drops it.
 */
package com.draneria.doctor.login.utils

import android.os.CountDownTimer

class TimerUtil {
    private var timer: CountDownTimer? = null

    fun timerClick(millisInFuture: Long, countDownInterval: Long, listener: ((Long, Long, Boolean) -> Unit)) {
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                //秒
                val seconds = millisUntilFinished / countDownInterval
                listener.invoke(seconds, millisInFuture, false)
            }

            override fun onFinish() {
                cancel()
                listener.invoke(0, 0, true)
            }
        }

        timer?.start()
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }
}
