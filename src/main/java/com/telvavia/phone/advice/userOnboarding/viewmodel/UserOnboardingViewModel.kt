/*
 * Drives the onboarding screens: each public method starts a coroutine in viewModelScope, so the
 * work is cancelled when the view model is cleared, and results come back through the LiveData
 * fields. Several methods hand the view model itself to top-level functions, which can then post
 * to those fields. fetchOnboardingData loads languages and locations, picks defaults and stores
 * them in languageLocationPair. updateUserLocation later reads that pair and selectedCity to build
 * its request, so locality is blank unless the fetch has finished first.
 * addOrUpdateLanguageAndLocation sends the request and reports through loading,
 * userLanguageLocationResponse and errorMessage.
 */
package com.telvavia.phone.advice.userOnboarding.viewmodel

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.language.model.LanguageResponseItem
import app.onboarding.fetchLanguageSelection
import app.onboarding.loadConsultationLanguagesDispatchLambda
import app.onboarding.loadLanguagesLauncher
import app.onboarding.postStoredValueLambda
import app.onboarding.postSuccessDispatchLambda
import app.onboarding.reverseGeocodeLauncher
import app.onboarding.submitLanguagesDispatchLambda
import app.onboarding.updateBirthDetailLauncher
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.UpdateBirthDetailsRequest
import com.telvavia.phone.advice.main.model.userOnboarding.AddorUpdateUserLanguageandLocationRequest
import com.telvavia.phone.advice.main.model.userOnboarding.AddorUpdateUserLanguageandLocationResponse
import com.telvavia.phone.advice.main.model.userOnboarding.GeoLocation
import com.telvavia.phone.advice.main.model.userOnboarding.UserLanguage
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ApiErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class UserOnboardingViewModel(
    application: Application,
    val repository: MainRepository
) : AndroidViewModel(application), LifecycleObserver {

    val onboardingState = MutableLiveData<OnboardingViewState>()
    val errorMessage = MutableLiveData<String?>()
    val loading = MutableLiveData<Boolean?>()
    val responseStatus = MutableLiveData<Boolean>()
    val selectedLanguage = MutableLiveData<HashMap<String, LanguageResponseItem>?>()
    val userLanguageLocationResponse = MutableLiveData<AddorUpdateUserLanguageandLocationResponse>()
    val dataMap = HashMap<String, Any>()
    val selectedLocation = MutableLiveData<Any?>()
    val saveStatus = MutableLiveData<Boolean?>()
    val languageList = MutableLiveData<Any?>()
    /**
     * Sent as cityName by updateUserLocation; it stays an empty string unless assigned.
     */
    var selectedCity: String = ""
    val locationList = MutableLiveData<Any?>()
    /**
     * first holds the chosen language code and second the matched location display name, both
     * written by fetchOnboardingData; second is sent as locality by updateUserLocation.
     */
    var languageLocationPair: Pair<String, String> = Pair("", "")
    val currentLocation = MutableLiveData<Location?>()
    val currentCity = MutableLiveData<Any?>()
    val currentState = MutableLiveData<Any?>()
    val currentCountry = MutableLiveData<Any?>()

    /** Languages ticked on the consultation language screen, keyed by language; not yet sent. */
    val pendingParams = HashMap<String, LanguageResponseItem>()
    /** true when the pending languages differ from the selected ones (screen leaves on it). */
    val navigationEvent = MutableLiveData<Boolean>()
    val permissionState = MutableLiveData<Boolean>()
    val localeLiveData = MutableLiveData<List<LanguageResponseItem>>()
    val locationLiveData = MutableLiveData<List<LanguageResponseItem>>()
    val lastRequest = MutableLiveData<Pair<String, String>>()
    val updateStatus = MutableLiveData<String>()
    val errorState = MutableLiveData<String>()
    var selectedLanguageId: String? = null
    var selectedLanguageName: String? = null
    /**
     * When set, this takes precedence over the "en" default in fetchOnboardingData.
     */
    var selectedLanguageCode: String? = null

    fun loadLanguages() {
        viewModelScope.launch { loadLanguagesLauncher(this@UserOnboardingViewModel) }
    }

    fun getConsultationLanguages() {
        viewModelScope.launch { loadConsultationLanguagesDispatchLambda() }
    }

    /** Sends the pending consultation languages for the signed-in user. */
    fun setLanguageOnBackEnd() {
        // The token header is built from the application context instead of being passed in as it
        // is in submitLanguages.
        viewModelScope.launch { submitLanguagesDispatchLambda(AdviceUtils.getTokenHeader(getApplication())) }
    }

    /** Sends the pending consultation languages with the given token. */
    fun submitLanguages(token: String) {
        viewModelScope.launch { submitLanguagesDispatchLambda(token) }
    }

    /** Reads the user's saved languages; firstTime also fills pendingParams and selectedLanguage. */
    fun updateLanguage(token: String, firstTime: Boolean) {
        viewModelScope.launch { fetchLanguageSelection(this@UserOnboardingViewModel, token, firstTime) }
    }

    fun updateUserDetail(token: String?, request: UpdateBirthDetailsRequest) {
        // A null token is sent as an empty string rather than skipping the call.
        viewModelScope.launch { updateBirthDetailLauncher(this@UserOnboardingViewModel, token.orEmpty(), request) }
    }

    /** Shows loading while the device location is being found. */
    fun startLocationDataStore() {
        viewModelScope.launch { postSuccessDispatchLambda() }
    }

    /** Reverse-geocodes the location with the LocationIQ key, then submits it with token. */
    fun saveUserLocation(location: Location, apiKey: String, token: String) {
        viewModelScope.launch { reverseGeocodeLauncher(this@UserOnboardingViewModel, apiKey, location, token) }
    }

    fun postOnboardingStatus() {
        viewModelScope.launch { postStoredValueLambda() }
    }

    fun fetchOnboardingData(isComingFromProfile: Boolean) {
        // Runs on the IO dispatcher, so every update uses postValue instead of setting the value
        // directly; the two repository calls run one after the other.
        viewModelScope.launch(Dispatchers.IO) {
            onboardingState.postValue(
                OnboardingViewState.Loading
            )
            val languageResponseResult = repository.getAllLanguages(isFilter = false)
            val locationResponseResult = repository.getAllLocations(isFilter = false)

            // Both calls must succeed for a Success state; otherwise Error carries both messages,
            // with "" for whichever call did not fail.
            if (languageResponseResult is ApiState.Success<*> && locationResponseResult is ApiState.Success<*>) {
                val languageResponse = (languageResponseResult.data as BaseResponse<LanguageResponse?>).data
                val locationResponse = (locationResponseResult.data as BaseResponse<LocationResponse?>).data
                // Example: with selectedLanguageCode null and codes [hi, en] this picks "en"; with
                // [hi, ta] it picks "hi"; an empty list leaves "" via orEmpty.
                languageResponse?.data?.let { list ->
                    val languageCode = selectedLanguageCode
                        ?: list.firstOrNull { it.languageCode == "en" }?.languageCode
                        ?: list.firstOrNull()?.languageCode
                    languageLocationPair = languageLocationPair.copy(first = languageCode.orEmpty())
                }
                // Matches marketCode against the device locale's country, e.g. a device set to
                // en_IN looks for "IN"; with no match, second becomes "".
                locationResponse?.data?.let { list ->
                    languageLocationPair = languageLocationPair.copy(
                        second = list.firstOrNull {
                            it.marketCode == Locale.getDefault().country
                        }?.displayName ?: ""
                    )
                    // Only a profile visit with a matched location pre-fills selectedLocation.
                    if (isComingFromProfile && languageLocationPair.second.isNotBlank()) {
                        selectedLocation.postValue(languageLocationPair.second)
                    }
                }

                // Null data from either response becomes an empty list, so the screen always
                // receives two lists.
                onboardingState.postValue(
                    OnboardingViewState.Success(
                        languageResponse?.data ?: emptyList(),
                        locationResponse?.data ?: emptyList(),
                        languageLocationPair,
                        isComingFromProfile
                    )
                )
            } else {
                onboardingState.postValue(
                    OnboardingViewState.Error(
                        (languageResponseResult as? ApiState.Error<*>)?.message ?: "",
                        (locationResponseResult as? ApiState.Error<*>)?.message ?: ""
                    )
                )
            }
        }
    }

    /**
     * countryId comes from the device locale, not from the matched location, and locality is
     * whatever fetchOnboardingData last stored.
     */
    fun updateUserLocation(location: Location?, token: String?, languageCode: String?) {
        viewModelScope.launch {
            currentLocation.postValue(location)
            addOrUpdateLanguageAndLocation(
                token.orEmpty(),
                AddorUpdateUserLanguageandLocationRequest(
                    userLanguage = UserLanguage(primaryLanguageId = languageCode.orEmpty()),
                    geoLocation = GeoLocation(
                        countryId = Locale.getDefault().country,
                        locality = languageLocationPair.second,
                        cityName = selectedCity
                    )
                )
            )
        }
    }

    /**
     * Suspends instead of launching, so callers choose the scope; loading is set before the
     * request and cleared on both paths.
     */
    suspend fun addOrUpdateLanguageAndLocation(token: String, request: AddorUpdateUserLanguageandLocationRequest) {
        try {
            loading.postValue(true)
            val response = repository.mRemote.AddorUpdateUserLanguageandLocation(token, request)
            val state = ApiErrorMapper.toApiState(response)
            // Reached only when the call returns normally. A thrown exception clears loading in
            // the catch block.
            loading.postValue(false)
            if (state is ApiState.Success) {
                (state.data as AddorUpdateUserLanguageandLocationResponse?)?.let {
                    userLanguageLocationResponse.postValue(it)
                }
            } else {
                // An error state without a message posts no error text.
                state.message?.let { errorMessage.postValue(it) }
            }
        } catch (e: Exception) {
            // Failures clear the loading flag and post a generic error.
            loading.postValue(false)
            errorMessage.postValue("Something went Wrong")
        }
    }
}
