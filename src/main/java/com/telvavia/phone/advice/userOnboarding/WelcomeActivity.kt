/*
 * Shows a welcome message built from the "name" extra and records whether the screen was opened
 * for a live stream and with which id. It logs an analytics event, recording failures instead of
 * throwing. One second later it posts a TaskRunnable, which gets this activity, on the main
 * looper.
 */
package com.telvavia.phone.advice.userOnboarding

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity
import reporting.CrashReporter
import app.tasks3.TaskRunnable
import welcomebinding.ActivityWelcomeBinding

class WelcomeActivity : AppCompatActivity() {
    /**
     * Stays -1 when the intent has no "liveStreamId" extra.
     */
    var liveStreamId: Int = -1
    /**
     * False unless the intent carries LiveStreamingActivity.LIVE_STREAM_TAG set to true.
     */
    var isLiveStream: Boolean = false
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var binding: ActivityWelcomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        isLiveStream = intent.getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false)
        liveStreamId = intent.getIntExtra("liveStreamId", -1)
        try {
            firebaseAnalytics?.logEvent("welcomeScreen", Bundle())
        } catch (exception: Exception) {
            CrashReporter.getInstance().recordException(exception)
        }
        val message =
            String.format(getString(R.string.welcome_message), intent.getStringExtra("name"))
        binding.textView.text = message
        // Posting on the main looper runs the runnable on the UI thread, 1000 ms after onCreate.
        Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(this, 0), 1000)
    }
}
