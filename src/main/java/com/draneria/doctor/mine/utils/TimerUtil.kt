/*
 * Runs one countdown and reports each tick and the finish through a single callback. cancelTimer
 * stops the current timer and drops its reference.
 */
package com.draneria.doctor.mine.utils

import android.os.CountDownTimer

class TimerUtil {

    private var timer: CountDownTimer? = null

    /**
     * 倒计时
     */
    fun timerClick(millisInFuture: Long,
                   countDownInterval: Long,
                   listener: (Long,Long,Boolean) -> Unit
    ) {
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {

            override fun onTick(millisUntilFinished: Long) {
                //倒计时中...
                listener(
                    (millisUntilFinished/countDownInterval), millisInFuture,
                    false
                )
            }

            override fun onFinish() {
                cancel()
                // Finish is signalled as (0, 0, true).
                listener.invoke(0,0,true)
            }
        }
        timer?.start()
    }

    fun cancelTimer(){
        timer?.cancel()
        timer = null
    }


}
