/*
 * Asks the remote repository whether the user has already picked consultation languages and
 * whether location was given, then publishes the answer on the view model's LiveData. Loading is
 * posted true before the call and false once a response arrives or an exception is thrown. With
 * fillPending set, the language names become keys in pendingParams and selectedLanguage, the two
 * maps compareLanguageSelection checks against each other.
 */
package app.onboarding

import app.language.model.LanguageResponseItem
import com.telvavia.phone.advice.main.model.userOnboarding.LanguageSelectedResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import com.telvavia.phone.advice.utils.ApiErrorMapper

suspend fun fetchLanguageSelection(
    vm: UserOnboardingViewModel,
    token: String,
    fillPending: Boolean
) {
    try {
        vm.loading.postValue(true)
        val response = vm.repository.mRemote.GetIsLanguageSelected(token)
        val apiState = ApiErrorMapper.toApiState<LanguageSelectedResponse>(response)
        vm.loading.postValue(false)

        if (apiState is ApiState.Success) {
            apiState.data?.let { selectedResponse ->
                if (fillPending) {
                    val languageMap = HashMap<String, LanguageResponseItem>()
                    selectedResponse.data?.userConsultationLanguage?.let { languages ->
                        // one shared placeholder item for every selected language
                        val emptyItem = LanguageResponseItem("", "", "")
                        // Null entries are skipped, and a repeated name ends up as a single key.
                        languages.filterNotNull().forEach {
                            languageMap[it] = emptyItem
                        }
                    }
                    // putAll merges into the existing pending entries instead of replacing them,
                    // so pendingParams can end up with more keys than selectedLanguage.
                    vm.pendingParams.putAll(languageMap)
                    vm.selectedLanguage.postValue(languageMap)
                }
                // The location flag is posted whether or not fillPending is set.
                selectedResponse.data?.isLocationGiven?.let { vm.selectedLocation.postValue(it) }
            }
        } else {
            apiState.message?.let { vm.errorMessage.postValue(it) }
        }
    } catch (e: Exception) {
        // Resetting loading here keeps the flag from staying true after a thrown call.
        vm.loading.postValue(false)
        vm.errorMessage.postValue("Something went Wrong")
    }
}
