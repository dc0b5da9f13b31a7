/*
 * Starts the onboarding flow. It sets the layout and logs an analytics screen event, recording
 * failures instead of throwing. It then registers an enabled BackPressCallback bound to this
 * activity's lifecycle. Finally it puts FillUserDetailFragment in the frame container and adds
 * that transaction to the back stack.
 */
package com.telvavia.phone.advice.userOnboarding

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import dagger.hilt.android.AndroidEntryPoint
import reporting.CrashReporter
import app.onboarding.screens.FillUserDetailFragment
import app.tasks3.BackPressCallback

@AndroidEntryPoint
class UserOnboardingActivity : Hilt_UserOnboardingActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_onboarding)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        try {
            firebaseAnalytics.logEvent("userOnboardingScreen", Bundle())
        } catch (ex: Exception) {
            CrashReporter.getInstance().recordException(ex)
        }
        val callback = BackPressCallback(true)
        // Passing the activity as owner ties the callback to this lifecycle, so it is removed when
        // the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, callback)
        val signInUserIntroFragment = supportFragmentManager.beginTransaction()
        signInUserIntroFragment.replace(R.id.frame, FillUserDetailFragment())
        signInUserIntroFragment.addToBackStack("Te.k")
        signInUserIntroFragment.commit()
    }

}
