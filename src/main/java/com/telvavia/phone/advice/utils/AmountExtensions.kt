package com.telvavia.phone.advice.utils

import android.content.Context

/** The amount as the mall shows it (AdviceUtils.formatAmount): whole amounts without decimals. */
fun Double.formatAmount(intValue: Int): String = AdviceUtils.formatAmount(this, intValue)

/** The "Bearer" authorization header of the signed-in user (AdviceUtils.getBearerToken). */
fun Context.getBearerToken(): String = AdviceUtils.getBearerToken(this)
