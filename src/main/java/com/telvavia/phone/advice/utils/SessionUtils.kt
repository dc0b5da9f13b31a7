package com.telvavia.phone.advice.utils

import android.content.Context

/** The signed-in user's session, as the API calls send it. */
object SessionUtils {
    /** The Authorization header value of the signed-in user (AdviceUtils.getBearerToken). */
    @JvmStatic
    fun getToken(context: Context): String? = AdviceUtils.getBearerToken(context)
}
