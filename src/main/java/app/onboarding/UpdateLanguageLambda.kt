/*
 * Passes this view model, the language and the isAsc flag to fetchLanguageSelection, in a block
 * run through CoroutineLauncher.withContext on Dispatchers.Default.
 */
package app.onboarding

import coroutines.CoroutineLauncher
import coroutines.Dispatchers
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel

suspend fun UserOnboardingViewModel.updateLanguageLambda(language: String, isAsc: Boolean) {
    CoroutineLauncher.withContext({ fetchLanguageSelection(this@updateLanguageLambda, language, isAsc) }, Dispatchers.Default)
}
