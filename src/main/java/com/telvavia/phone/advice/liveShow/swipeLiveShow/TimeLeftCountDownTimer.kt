/*
 * Counts down once per second and writes the remaining time as text into the view model's
 * _timeLeftROTG LiveData. It clears the text to an empty string when the timer ends.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.os.CountDownTimer
import java.util.Locale

class TimeLeftCountDownTimer(private val model: LiveShowViewModel, millisInFuture: Long) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        model._timeLeftROTG.postValue("")
    }

    override fun onTick(millisUntilFinished: Long) {

        // Example: 3725000 ms gives 3725 s, which splits into 1 hour, 2 minutes and 5 seconds,
        // shown as 01:02:05.
        val seconds = millisUntilFinished / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secs = seconds % 60

        if(hours>0){
            model._timeLeftROTG.postValue(
                String.format(Locale.getDefault(),
                "%02d:%02d:%02d",
                hours,minutes,secs))
        }else{
            // Below one hour the hours field is dropped, so 125 s shows as 02:05.
            model._timeLeftROTG.postValue(String.format(Locale.getDefault(), "%02d:%02d", minutes, secs))
        }
    }
}
