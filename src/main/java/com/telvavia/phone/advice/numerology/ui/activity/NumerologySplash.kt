/*
 * Shows a timed numerology splash and picks the next screen from the user's stored profile.
 * onCreate inflates the layout, logs a screen event and runs layoutcall. If the feature is enabled
 * and a token exists, layoutcall starts the profile request and observes its LiveData. Every timed
 * navigation is a coroutine in mActivityScope that waits 3000 ms. On success, it copies a complete
 * profile into Commonutilnumerology before opening NumerologyMainScreen; other cases go to
 * EnterDetailScreen. onBackPressed and onDestroy cancel the pending work.
 */
package com.telvavia.phone.advice.numerology.ui.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import reporting.CrashReporter
import app.binding.MotionFrameBinding
import app.preferences.AppPreferences
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology
import com.telvavia.phone.advice.numerology.model.getnumerologyprofileForuser.NumerologyProfileget
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel

@AndroidEntryPoint
class NumerologySplash : Hilt_NumerologySplash() {
    /**
     * Holds only the latest delayed navigation, because each launch overwrites it, so
     * onBackPressed can cancel just that one.
     */
    private var job: Job? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var mainBinding: MotionFrameBinding
    /**
     * Uses the Main dispatcher so startActivity and finish inside the launches run on the UI
     * thread. This scope is not tied to the lifecycle, which is why onDestroy cancels it.
     */
    private val mActivityScope = CoroutineScope(Dispatchers.Main)

    private val mNumerologyViewModel: NumerologyViewModel by viewModels()

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops a pending 3000 ms navigation, so no screen opens after the user has left the
        // splash. It also cancels the view model's request job.
        job?.cancel()
        mNumerologyViewModel.mJob?.cancel()
    }

    override fun onDestroy() {
        // Cancelling the whole scope ends any delayed navigation still waiting.
        mActivityScope.cancel()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = MotionFrameBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        layoutcall()

        // A tap reruns the whole check, for example after the disabled toast has been shown.
        mainBinding.container.setOnClickListener { layoutcall() }

        // If the analytics call throws a NullPointerException, the exception goes to CrashReporter
        // instead of ending onCreate.
        try {
            mFirebaseAnalytics.a(
                Bundle(),
                "Numerology_splash_screen"
            )
        } catch (npe: NullPointerException) {
            CrashReporter.getInstance().recordException(npe)
        }

    }

    private fun layoutcall() {
        if (AdviceUtils.numerologyEnabled) {
            // With a non-null token, the profile decides the route. Without one, the coroutine
            // below always routes to EnterDetailScreen.
            if (AppPreferences.getRealToken(this) != null) {
                apicall()
                // The observer is attached after the request starts. LiveData hands an active
                // observer its latest value, so a result posted in between still arrives.
                observer()
            } else {
                // Without a token, show the splash briefly and go straight to detail entry
                job = mActivityScope.launch {
                    delay(3000)
                    startActivity(Intent(this@NumerologySplash, EnterDetailScreen::class.java))
                    finish()
                }
            }
        } else {
            // Keeps the splash on screen and tells the user the feature is off; no navigation is
            // scheduled.
            mainBinding.container.visibility = View.VISIBLE
            AppUtils.showToast(this, resources.getString(R.string.numerology_disabled_text))
        }
    }

    private fun observer() {
        mNumerologyViewModel.mNumerologyProfileget.observe(this, Observer { apiState ->
            if (isFinishing || isDestroyed) return@Observer
            when (apiState) {
                is ApiState.Success<NumerologyProfileget> -> {
                    // A null envelope or null payload is handled like a user with no details.
                    val data = apiState.data?.data
                    if (data != null) {
                        job = mActivityScope.launch {
                            delay(3000)
                            // hasAlreadyDetails is nullable, so only true leads to the main
                            // screen; false or null go to detail entry.
                            if (data.hasAlreadyDetails == true) {
                                // NumerologyMainScreen is started only after these shared fields
                                // are filled in. A null name is stored as an empty string.
                                Commonutilnumerology.dateOfBirth = data.dateOfBirth
                                Commonutilnumerology.name = data.name ?: ""
                                Commonutilnumerology.rulingNumberId = data.rulingNumberId
                                Commonutilnumerology.psychicNumberId = data.psychicNumberId
                                Commonutilnumerology.yearNumberId = data.yearNumberId
                                Commonutilnumerology.birthPathNumberId = data.birthPathNumberId
                                Commonutilnumerology.lifePathNumberId = data.lifePathNumberId
                                Commonutilnumerology.numerologyNumberId = data.numerologyNumberId
                                startActivity(
                                    Intent(
                                        this@NumerologySplash, NumerologyMainScreen::class.java
                                    )
                                )
                                finish()
                            } else {
                                startActivity(
                                    Intent(
                                        this@NumerologySplash, EnterDetailScreen::class.java
                                    )
                                )
                                finish()
                            }
                        }
                    } else {
                        job = mActivityScope.launch {
                            delay(3000)
                            startActivity(
                                Intent(
                                    this@NumerologySplash, EnterDetailScreen::class.java
                                )
                            )
                            finish()
                        }
                    }
                }

                is ApiState.Loading -> {

                }

                is ApiState.Error -> {
                    // Unlike the success paths, an error navigates at once, without the 3000 ms
                    // wait.
                    AppUtils.showToast(this, this.resources.getString(R.string.server_error_text))
                    startActivity(Intent(this@NumerologySplash, EnterDetailScreen::class.java))
                    finish()
                }
            }
        })
    }

    private fun apicall() {
        // The result comes back through mNumerologyProfileget, which observer() handles.
        mNumerologyViewModel.numerologyapiforGetUserprofile(AdviceUtils.getBearerToken(this))
    }

    companion object {
        /** A tap on the container the click dispatcher forwards: the enabled and token check runs again. */
        @JvmStatic
        fun onViewClick(activity: NumerologySplash, view: View) {
            activity.layoutcall()
        }
    }
}
