/*
 * Plays a gift animation for a given number of seconds. If the animation is not yet in the view
 * model's giftAnimation map, it is downloaded first. Each step is awaited, so playback starts only
 * after the download call returns.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun LiveShowViewModel.runGifTask(scope: CoroutineScope, animationUrl: String, time: Int) {
    if (TextUtils.isEmpty(animationUrl)) {
        return
    }
    // download the animation first when it is not cached yet
    if (!synchronized(giftAnimation) { giftAnimation.containsKey(animationUrl) }) {
        scope.async {
            downloadGifTask(animationUrl, true)
        }.await()
    }
    scope.async {
        // The time is given in seconds and converted to milliseconds, so 5 gives 5000.
        performGifTask(animationUrl, time * 1000L)
    }.await()
}
