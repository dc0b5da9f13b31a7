/*
 * Builds an AddorUpdateUserLanguageandLocationRequest holding only consultation languages and
 * sends it with the user token through addOrUpdateLanguageAndLocation, inside
 * CoroutineLauncher.withContext on Dispatchers.Default.
 */
package app.onboarding

import coroutines.CoroutineLauncher
import coroutines.Dispatchers
import com.telvavia.phone.advice.main.model.userOnboarding.AddorUpdateUserLanguageandLocationRequest
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel

suspend fun UserOnboardingViewModel.submitLanguagesDispatchLambda(userToken: String) {
    CoroutineLauncher.withContext(
        {
            AddorUpdateUserLanguageandLocationRequest().apply {
                // The keys of pendingParams become the language list, copied into a new ArrayList.
                this.userConsultationLanguage = ArrayList(pendingParams.keys)
                addOrUpdateLanguageAndLocation(userToken, this)
            }
        }, Dispatchers.Default
    )
}
