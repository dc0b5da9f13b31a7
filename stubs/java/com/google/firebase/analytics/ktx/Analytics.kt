/*
 * Stand-in for Firebase Analytics' Kotlin extension (analytics-ktx, not served): Firebase.analytics
 * is the analytics of the default app, as FirebaseAnalytics.getInstance gives it.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
