/*
 * Stand-in for Firebase Analytics' Kotlin extension (analytics-ktx, not served): Firebase.analytics
 * is the process's analytics, as FirebaseAnalytics.getInstance gives it. The stand-in analytics keeps
 * no state per Firebase app, so it needs no default app (nothing here initialises one: the build has
 * no Firebase project settings).
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
