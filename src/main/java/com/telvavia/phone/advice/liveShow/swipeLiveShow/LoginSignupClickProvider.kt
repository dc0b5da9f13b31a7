/*
 * A no-argument function object that returns a new LoginSignupClick each call.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.swipeLiveShow.modelClasses.LoginSignupClick

internal object LoginSignupClickProvider : () -> LoginSignupClick {
    override fun invoke() = LoginSignupClick()
}
