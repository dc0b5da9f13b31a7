package com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses

/**
 * The live show's shared event of a tap on login or sign-up, on which show's channel.
 */
class LoginSignupClick {
    var channelId: String? = null
    var loginSignup: Boolean = false
}
