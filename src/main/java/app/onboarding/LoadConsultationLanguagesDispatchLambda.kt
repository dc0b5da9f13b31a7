/*
 * Reads two bundled JSON assets, parses each with Gson into a list of LanguageResponseItem via
 * ConsultationLanguageListType, and posts the first list to localeLiveData and the second to
 * locationLiveData. All of this runs in a block given to CoroutineLauncher.withContext with
 * Dispatchers.Default.
 */
package app.onboarding

import android.app.Application
import coroutines.CoroutineLauncher
import coroutines.Dispatchers
import com.google.gson.Gson
import com.telvavia.phone.advice.userOnboarding.viewmodel.UserOnboardingViewModel

suspend fun UserOnboardingViewModel.loadConsultationLanguagesDispatchLambda() {
    CoroutineLauncher.withContext(
        {
            try {
                val jsonString =
                    getApplication<Application>().assets.open("consultation_language.json").bufferedReader().use {
                        it.readText()
                    }
                val jsonObject =
                    getApplication<Application>().assets.open("more_consultation_language.json").bufferedReader()
                        .use { it.readText() }
                // Both files are read before anything is posted, so a failed read posts nothing. A
                // failed parse of the second file still leaves localeLiveData already posted.
                localeLiveData.postValue(
                    Gson().fromJson(jsonString, ConsultationLanguageListType().type)
                )
                locationLiveData.postValue(
                    Gson().fromJson(
                        jsonObject,
                        ConsultationLanguageListType().type
                    )
                )
            } catch (e: Exception) {
                errorMessage.postValue("Something went Wrong")

            }
        },
        Dispatchers.Default
    )
}
