/*
 * Exposes numerology API results to the UI as LiveData streams, one per remote call, each carrying
 * an ApiState. Every public method follows the same path: it sets its stream to Loading on the
 * calling thread, launches a coroutine on the IO dispatcher in viewModelScope, calls the matching
 * method on the repository's remote source, and posts the mapped result back to the same stream.
 * Because the work runs in viewModelScope, pending calls are cancelled when the ViewModel is
 * cleared. The streams are independent, so calls may run concurrently and finish in any order, and
 * observers tell requests apart only by which stream updates.
 */
package com.telvavia.phone.advice.numerology.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.numerology.model.addnumerologyprofilebean.AddNumerologyProfilebean
import com.telvavia.phone.advice.numerology.model.apiforfiveapis.ApiResponseforFiveApi
import com.telvavia.phone.advice.numerology.model.dailyweekly.DailyWeeklyYearlyResponse
import com.telvavia.phone.advice.numerology.model.getnumerologyluck.GetNumerologyLuckResponse
import com.telvavia.phone.advice.numerology.model.getnumerologyprofileForuser.NumerologyProfileget
import com.telvavia.phone.advice.numerology.model.lovecompatability.Compatabilityresponse
import com.telvavia.phone.advice.numerology.model.profilefornewuser.UserProfileresponseNewUser
import com.telvavia.phone.advice.utils.ApiErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NumerologyViewModel @Inject constructor(application: Application,
                                              private val mMainRepository: MainRepository) :
    AndroidViewModel(application) {

    /**
     * Holds the job of the latest profile fetch started by numerologyapiforGetUserprofile; no
     * other method assigns it, and each call replaces the previous reference without cancelling
     * the earlier job.
     */
    var mJob: Job? = null
  /**
   * Each stream is a var holding a MutableLiveData, and observers attach to the current instance,
   * so assigning a new instance to a field would leave existing observers on the old one.
   */
  var mNumerologyProfileResponse: MutableLiveData<ApiState<AddNumerologyProfilebean>> =
        MutableLiveData()
  var mDailyWeeklyYearlyResponse: MutableLiveData<ApiState<DailyWeeklyYearlyResponse>> =
        MutableLiveData()
  var mApiResponseforFiveApi: MutableLiveData<ApiState<ApiResponseforFiveApi>> =
        MutableLiveData()
  var mGetNumerologyLuckResponse: MutableLiveData<ApiState<GetNumerologyLuckResponse>> =
        MutableLiveData()
  var mCompatabilityresponse: MutableLiveData<ApiState<Compatabilityresponse>> =
        MutableLiveData()
  var mNumerologyProfileget: MutableLiveData<ApiState<NumerologyProfileget>> =
        MutableLiveData()
  var mNumerologyProfilegetNewuser: MutableLiveData<ApiState<UserProfileresponseNewUser>> =
        MutableLiveData()


    fun numerologyForYearlyWeeklyDaily(
        authorization: String?,
        predictionYear: String?,
      dateOfBirth: String?,
        predictionDate: String?,
      rulingNumberId: String?
    ) {
        // setValue must run on the main thread, so this method must be called from it; setting
        // Loading synchronously here guarantees observers see Loading before the coroutine can
        // post any result.
        mDailyWeeklyYearlyResponse.value = ApiState.Loading()
      viewModelScope.launch(Dispatchers.IO) {
            // Any exception is caught and posted as an Error.
            try {
                // The nullable arguments are forwarded to the remote call unchanged, so a null
                // reaches the repository as is.
                val mRegisterResponse =
                    mMainRepository.mRemote.numerologyForYearlyWeeklyDaily(
                        authorization,
                        predictionYear,
                    dateOfBirth,
                        predictionDate,
                    rulingNumberId
                    )
                // postValue is needed because this runs on an IO thread; if several values are
                // posted before the main thread handles them, observers receive only the last one.
                mDailyWeeklyYearlyResponse.postValue(ApiErrorMapper.toApiState(mRegisterResponse))
            } catch (ex: Exception) {
                // localizedMessage can be null, in which case toString supplies the exception
                // class name plus its message, so the Error always carries non-null text.
                mDailyWeeklyYearlyResponse.postValue(ApiState.Error(ex.localizedMessage ?: ex.toString()))
            }
        }
    }

    fun numerologyGetUserprofilefornewuser(
        authorization: String,
        name: String,
      dateOfBirth: String
    ) {
        // Same Loading-then-post flow as the method above, written to the new-user profile stream.
        mNumerologyProfilegetNewuser.value = ApiState.Loading()
      viewModelScope.launch(Dispatchers.IO) {
            try {
                val mRegisterResponse =
                    mMainRepository.mRemote.numerologyapifornewuser(
                        authorization,
                        name,
                    dateOfBirth,
                    )
                // ApiErrorMapper.toApiState turns the raw response into the ApiState type this
                // stream holds.
                mNumerologyProfilegetNewuser.postValue(ApiErrorMapper.toApiState(mRegisterResponse))
            } catch (ex: Exception) {
            }
        }
    }

    fun numerologyProfile(
        authorization: String,
        appUserId: String,
      name: String,
        dateOfBirth: String,
        isUserUpdate: Boolean
    ) {
        // isUserUpdate is forwarded with the profile fields; this view model does not branch on
        // it.
        mNumerologyProfileResponse.value = ApiState.Loading()
      viewModelScope.launch(Dispatchers.IO) {
            try {
                val mRegisterResponse =
                    mMainRepository.mRemote.numerologyProfile(
                        authorization, appUserId, name, dateOfBirth, isUserUpdate
                    )
                mNumerologyProfileResponse.postValue(ApiErrorMapper.toApiState(mRegisterResponse))
            } catch (ex: Exception) {
            }
        }
    }

    fun numerologyapiforCompatability(
        authorization: String?,

        psychicNumberId: String?,
      dateOfBirth: String?
    ) {
        mCompatabilityresponse.value = ApiState.Loading()
      viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the psychic number and date of birth go with the authorization, and the
                // result lands only in mCompatabilityresponse.
                val mRegisterResponse =
                    mMainRepository.mRemote.numerologyapiforCompatability(
                        authorization,

                        psychicNumberId,
                    dateOfBirth,

                    )
                mCompatabilityresponse.postValue(ApiErrorMapper.toApiState(mRegisterResponse))
            } catch (ex: Exception) {
            }
        }
    }


    fun numerologyapiforGetUserprofile(
        authorization: String
    ) {
        mNumerologyProfileget.value = ApiState.Loading()
      // Unlike the other launches, this job is kept in mJob, so the profile fetch is the one
      // request that can be cancelled on its own from outside.
      mJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val mRegisterResponse =
                    mMainRepository.mRemote.numerologyapitogetprofile(
                        authorization,
                    )
                mNumerologyProfileget.postValue(ApiErrorMapper.toApiState(mRegisterResponse))
            } catch (ex: Exception) {
            }
        }
    }

  fun numerologyapiforLuck(
        authorization: String,
        rulingNumberId: String?,
      dateOfBirth: String
    ) {
        mGetNumerologyLuckResponse.value = ApiState.Loading()
      viewModelScope.launch(Dispatchers.IO) {
            try {
                // rulingNumberId may be null while dateOfBirth may not; both are passed through
                // unchanged.
                val mRegisterResponse =
                    mMainRepository.mRemote.numerologyapiforLuck(
                        authorization,
                        rulingNumberId,
                    dateOfBirth,
                    )
                mGetNumerologyLuckResponse.postValue(ApiErrorMapper.toApiState(mRegisterResponse))
            } catch (ex: Exception) {
            }
        }
    }

 fun numerologyforfiveapi(
        authorization: String,
        dayOfBirth: String?,
        number: String?,
      rulingNumberId: String?,
        dateOfBirth: String
    ) {
        mApiResponseforFiveApi.value = ApiState.Loading()
      viewModelScope.launch(Dispatchers.IO) {
            try {
                // dayOfBirth and dateOfBirth are separate arguments and are forwarded in this
                // order together with number and rulingNumberId; the single response is posted to
                // mApiResponseforFiveApi.
                val mRegisterResponse =
                    mMainRepository.mRemote.numerologyforfiveapi(
                        authorization,
                        dayOfBirth,
                    number,
                    rulingNumberId,
                    dateOfBirth

                    )
                mApiResponseforFiveApi.postValue(ApiErrorMapper.toApiState(mRegisterResponse))
            } catch (ex: Exception) {
            }
        }
    }


}
