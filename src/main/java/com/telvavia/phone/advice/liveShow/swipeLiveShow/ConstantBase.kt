package com.telvavia.phone.advice.liveShow.swipeLiveShow

/**
 * Keys and timings of the live show screens.
 */
object ConstantBase {
    /** Request code of the screen that binds (logs in) the user; its OK result lets the user act. */
    const val BIND_USER = 1001

    object LiveStreamParam {
        /** The argument under which a live show page gets its login details. */
        const val LOGIN_DETAILS = "loginDetails"

        /** How long (ms) the page waits for the astrologer to answer a call request. */
        const val CALL_RESPONSE_TIMER = 30_000L
    }
}

/** The screen name the live show reports its events under. */
object AppConstants {
    const val LIVE_SHOW_SCREEN = "YogiLive"
}
