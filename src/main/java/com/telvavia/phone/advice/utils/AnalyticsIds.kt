package com.telvavia.phone.advice.utils

/** Identifiers the analytics services gave this install (the Firebase app instance id, once known). */
object AnalyticsIds {
    @JvmStatic
    @Volatile
    var appInstanceId: String? = null
}
