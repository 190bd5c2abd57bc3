/*
 * Runs one shared CountDownTimer: each tick's remaining milliseconds go to delayBack and
 * completion goes to finishBack. After finishBack runs, the shared reference is cleared.
 */
package com.gardetor.voice.utils.pay

import android.os.CountDownTimer

object TimeUtil {
    private var timer: CountDownTimer? = null

    fun startCountDown(
        millisInFuture: Long,
        countDownInterval: Long,
        delayBack: ((millisUntilFinished: Long) -> Unit),
        finishBack: (() -> Unit)
    ) {
        // Starting a new countdown stops any running one, and that earlier timer's finishBack is
        // not called.
        timer?.cancel()
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                delayBack.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                finishBack.invoke()
                timer?.cancel()
                timer = null
            }
        }
        timer?.start()
    }

    fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }
}
