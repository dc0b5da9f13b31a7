/*
 * Posts true to loading from a block given to CoroutineLauncher.withContext on
 * Dispatchers.Default.
 */
package app.onboarding

import coroutines.CoroutineLauncher
import coroutines.Dispatchers
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel

suspend fun UserOnboardingViewModel.postSuccessDispatchLambda() {
    CoroutineLauncher.withContext({ loading.postValue(true) }, Dispatchers.Default)
}
