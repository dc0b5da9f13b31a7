/*
 * Reads the bundled app_language.json asset on the IO dispatcher and posts the parsed language
 * list to languageList.
 */
package app.onboarding

import android.app.Application
import com.google.gson.Gson
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLanguagesLauncher(vm: UserOnboardingViewModel) {
    withContext(Dispatchers.IO) {
        try {
            val json = vm.getApplication<Application>().assets.open("app_language.json")
                .bufferedReader()
                .use { it.readText() }

            // The TypeToken subclass keeps the generic List type so Gson builds
            // LanguageResponseItem elements.
            val listType = LanguageListType().type
            vm.languageList.postValue(Gson().fromJson(json, listType))
        } catch (e: Exception) {
            // A missing asset and malformed JSON both end up here.
            vm.errorMessage.postValue("Something went Wrong")
        }
    }
}
