/*
 * Posts languageLocationPair to lastRequest with no dispatcher switch.
 */
package app.onboarding

import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel

suspend fun UserOnboardingViewModel.postStoredValueLambda()=
    lastRequest.postValue(languageLocationPair)
