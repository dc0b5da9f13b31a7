package com.instabug.bug

import com.google.firebase.analytics.FirebaseAnalytics

/*
 * Event helpers of the minified app code as extensions of the analytics instance: an event of that
 * name without parameters (as InstabugReporter.logEvent).
 */

fun FirebaseAnalytics.q(event: String) = InstabugReporter.logEvent(this, event)

fun FirebaseAnalytics.logAnalyticsEvent(event: String) = InstabugReporter.logEvent(this, event)
