/*
 * Starts a reverse-geocoding request for a location, sending its latitude and longitude as decimal
 * strings with the "json" format and the given API key. The call is enqueued, so the
 * PersistedInstallationManager callback built from vm and logTag handles the response. This
 * function only resets loading itself when building or enqueuing the call throws.
 */
package app.onboarding

import android.location.Location
import app.di2.PersistedInstallationManager
import com.telvavia.phone.advice.apicall.apiutilsclass.ApiUtils
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reverseGeocodeLauncher(
    vm: UserOnboardingViewModel,
    apiKey: String,
    location: Location,
    logTag: String
) {
    withContext(Dispatchers.IO) {
        try {
            vm.loading.postValue(true)
            ApiUtils.getLocationIQReverseDetail()
                .getGeoCodeDetail(
                    apiKey, "json",
                    location.latitude.toString(),
                    location.longitude.toString()
                )
                .enqueue(PersistedInstallationManager(vm, logTag))
        } catch (e: Exception) {
            vm.loading.postValue(false)
            vm.errorMessage.postValue("Something went Wrong")
        }
    }
}
