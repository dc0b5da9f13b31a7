package com.telvavia.phone.advice.userOnboarding.viewmodel

/** What the onboarding screen shows while its language and location lists load. */
sealed class OnboardingViewState {
    object Loading : OnboardingViewState()

    /**
     * Both lists came back; [languageLocation] is the pre-selected language code and location
     * name (either may be empty).
     */
    data class Success(
        val languages: List<LanguageResponse.Language>,
        val locations: List<LocationResponse.Location>,
        val languageLocation: Pair<String, String>,
        val isComingFromProfile: Boolean
    ) : OnboardingViewState()

    /** At least one list failed; a blank message means that call did not fail. */
    data class Error(val languageError: String, val locationError: String) : OnboardingViewState()
}
