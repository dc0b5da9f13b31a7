/*
 * Builds an AddorUpdateUserLanguageandLocationRequest holding only the given GeoLocation and sends
 * it with the user token through addOrUpdateLanguageAndLocation, inside
 * CoroutineLauncher.withContext on Dispatchers.Default.
 */
package app.onboarding

import coroutines.CoroutineLauncher
import coroutines.Dispatchers
import com.telvavia.phone.advice.main.model.userOnboarding.AddorUpdateUserLanguageandLocationRequest
import com.telvavia.phone.advice.main.model.userOnboarding.GeoLocation
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel

suspend fun UserOnboardingViewModel.submitLocationDispatchLambda(
    userToken: String,
    location: GeoLocation
) {
    CoroutineLauncher.withContext(
        {
            AddorUpdateUserLanguageandLocationRequest().apply {
                // Only geoLocation is set here, because languages go out in their own request from
                // submitLanguagesDispatchLambda.
                this.geoLocation = location
                addOrUpdateLanguageAndLocation(userToken, this)
            }
        }, Dispatchers.Default
    )
}
