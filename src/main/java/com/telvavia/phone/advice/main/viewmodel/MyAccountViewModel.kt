/*
 * Runs the account screen's network requests and reports the progress of each through its own
 * LiveData of ApiState. Every public method follows one path: mark its LiveData as Loading (except
 * the phone number update), launch a coroutine on Dispatchers.IO in viewModelScope, call the
 * matching method on mMainRepository.mRemote, and post the ApiState that ApiErrorMapper.map builds
 * from the response. Calls share no state beyond these fields, so they may overlap. A repeated
 * call writes to the same LiveData, and observers end with whichever result was posted last.
 */
package com.telvavia.phone.advice.main.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvavia.phone.advice.apicall.loginOtp.loginbeans.loginmsresponse
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData
import com.telvavia.phone.advice.apicall.updatephonenumberapicall.phonenumberbean.UpdateMobileMainBean
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.UserPeronalMainData
import com.telvavia.phone.advice.apicall.usermydetail.userupdateemailid.updateemailiddatabean.EmailUpdateMainData
import com.telvavia.phone.advice.horoscope.apicall.zodiacsign.beandataupdatedob.UpdateZodiacSignResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.newProfile.model.UpdateProfileData
import com.telvavia.phone.advice.newProfile.model.UserProfileMainData
import com.telvavia.phone.advice.smaandpn.model.SMSResponse
import com.telvavia.phone.advice.smaandpn.model.deleteapi.DeleteResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper
import com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi.beandatasubscription.BaseResponseSubscModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own beyond the LiveData fields, and reaches the network only through
 * mMainRepository.mRemote.
 */
class MyAccountViewModel @Inject constructor(
    application: Application,
    var mMainRepository: MainRepository
) : AndroidViewModel(application) {
    /**
     * Each field is written by exactly one method of this class. mUserProfileDetailsResponse and
     * mUpdateUserProfileData carry the same data type but are separate fields, so a profile fetch
     * and a profile update are observed apart.
     */
    var mUserPersonDetailsResponse = MutableLiveData<ApiState<UserPeronalMainData>>()
    var mUserProfileDetailsResponse = MutableLiveData<ApiState<UserProfileMainData>>()
    var mEmailUpdateResponse = MutableLiveData<ApiState<EmailUpdateMainData>>()
    var mAstlogyTimeZone = MutableLiveData<ApiState<TimeZoneAstrolgyData>>()
    var mSubscribeYouniverse = MutableLiveData<ApiState<BaseResponseSubscModel>>()
    var mUpdateUserProfileData = MutableLiveData<ApiState<UserProfileMainData>>()
    var mGetZodiacSign = MutableLiveData<ApiState<UpdateZodiacSignResponse>>()
    var sendOtpApiResponse = MutableLiveData<ApiState<loginmsresponse>>()
    var updateMobileMainBean = MutableLiveData<ApiState<UpdateMobileMainBean>>()
    var mSMSResponse = MutableLiveData<ApiState<SMSResponse>>()
    var deleteresponse = MutableLiveData<ApiState<DeleteResponse>>()

    fun callSendOtpApi(
        mAuthentication: String?,
        phoneNumber: String?,
        phoneCode: String?,
        countryCode: String?,
        plateForm: String?,
        isResend: String?,
        deviceId: String?
    ) {
        // Because postValue is used, this method may be called from any thread. If the result is
        // posted before the main thread delivers Loading, LiveData keeps only the newest pending
        // value, and observers may see the result alone.
        sendOtpApiResponse.postValue(ApiState.Loading())
        // viewModelScope cancels this request when the ViewModel is cleared. A failure, the
        // cancellation too, is posted below as an error.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.callSendOtpApi(
                    mAuthentication,
                    phoneNumber,
                    phoneCode,
                    countryCode,
                    plateForm,
                    isResend,
                    deviceId
                )
                sendOtpApiResponse.postValue(ApiErrorMapper.map(response))
            } catch (e: Exception) {
                // Falls back to toString when the exception has no message, so the Error state
                // never holds a null message.
                sendOtpApiResponse.postValue(ApiState.Error(e.localizedMessage ?: e.toString()))
            }
        }
    }

    //get astrology timezone
    fun getAstlogyTimeZone(
        latitude: Float,
        longitude: Float,
        date: String?,
        mAuthentication: String?
    ) {
        // Assigning value directly throws unless this runs on the main thread. The result later
        // arrives through postValue from the IO coroutine.
        mAstlogyTimeZone.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The remote call takes the token first, then latitude, longitude and date, which
                // is a different order from this method's parameters.
                val response = mMainRepository.mRemote.getAstlogyTimeZone(
                    mAuthentication,
                    latitude,
                    longitude,
                    date
                )
                mAstlogyTimeZone.postValue(ApiErrorMapper.map(response))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Get Sms and Pn history
     * @param mAuthentication
     * @param userLoginId
     * @param type
     * @param pageNumber
     * @param pageSize
     */
    fun getSmsPn(
        mAuthentication: String,
        userLoginId: String?,
        type: String,
        pageNumber: Int,
        pageSize: Int
    ) {
        // Loading is posted rather than set, so getSmsPn can be called off the main thread.
        // pageNumber and pageSize are forwarded unchanged, so paging is left to the caller and the
        // data source.
        mSMSResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getpnandsmsdatasource(
                    mAuthentication,
                    userLoginId,
                    type,
                    pageNumber,
                    pageSize
                )
                mSMSResponse.postValue(ApiErrorMapper.map(response))
            } catch (e: Exception) {
            }
        }
    }

    //Get user personal detail
    suspend fun getUserPersonalDetail(mAuthentication: String?) {
        // Although declared suspend, the method returns as soon as the coroutine is launched and
        // does not wait for the response. Since it sets value directly, the caller's coroutine
        // must run on the main thread.
        mUserPersonDetailsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getUserPersonalDetail(mAuthentication)
                mUserPersonDetailsResponse.postValue(ApiErrorMapper.map(response))
            } catch (e: Exception) {
            }
        }
    }

    fun getUserProfileDetail(mAuthentication: String?) {
        mUserProfileDetailsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.getUserProfileDetail(mAuthentication)
                // The inner try covers only mapping and posting. An exception from
                // ApiErrorMapper.map is printed here, while one from the network call reaches the
                // outer catch.
                try {
                    mUserProfileDetailsResponse.postValue(ApiErrorMapper.map(response))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    //Get zodiac sign for the date of birth
    fun getZodiacSign(language: String, dateOfBirth: String, mAuthentication: String?) {
        mGetZodiacSign.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The token goes first, then language and date of birth, which is a different
                // order from this method's parameters.
                val response = mMainRepository.mRemote.getZodiacSign(mAuthentication, language, dateOfBirth)
                mGetZodiacSign.postValue(ApiErrorMapper.map(response))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //Update user email id
    fun postUpdateEmailId(emailAddress: String?, mAuthentication: String?) {
        mEmailUpdateResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The email address is passed after the token, the reverse of this method's
                // parameter order.
                val response =
                    mMainRepository.mRemote.postUpdateEmailid(mAuthentication, emailAddress)
                mEmailUpdateResponse.postValue(ApiErrorMapper.map(response))
            } catch (e: Exception) {
            }
        }
    }

    //this api for updaing the number
    fun postUpdatePhoneNumber(
        mAuthentication: String?,
        otp: String?,
        phoneNumber: String?,
        phoneCode: String?
    ) {
        // No Loading state is posted before this request, so observers of updateMobileMainBean
        // receive only the mapped result or an Error built from the exception.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.postUpdatePhoneNumber(
                    mAuthentication,
                    otp,
                    phoneNumber,
                    phoneCode
                )
                updateMobileMainBean.postValue(ApiErrorMapper.map(response))
            } catch (e: Exception) {
                updateMobileMainBean.postValue(ApiState.Error(e.localizedMessage ?: e.toString()))
            }
        }
    }

    // this api for Delete record items
    fun postdeleteresponse(mAuthentication: String?, templateLogId: String?) {
        deleteresponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.postdeleteresponse(
                    mAuthentication,
                    templateLogId
                )
                deleteresponse.postValue(ApiErrorMapper.map(response))
            } catch (e: Exception) {
            }
        }
    }

    //Subscribe to Youniverse
    fun subscribeYouniverse(
        subscriptionPackName: String?,
        userTypeId: Int?,
        userLoginId: Int?,
        mAuthentication: String?
    ) {
        mSubscribeYouniverse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.subscribeYouniverse(
                    mAuthentication,
                    "en-US",
                    subscriptionPackName,
                    userTypeId,
                    userLoginId
                )
                mSubscribeYouniverse.postValue(ApiErrorMapper.map(response))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //for update the user profile
    fun updateUserProfile(userProfileMainData: UpdateProfileData?, mAuthentication: String?) {
        // Sets Loading synchronously, so it must run on the main thread. The updated profile
        // arrives in mUpdateUserProfileData as UserProfileMainData, not in
        // mUserProfileDetailsResponse.
        mUpdateUserProfileData.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mMainRepository.mRemote.updateUserProfile(
                    mAuthentication,
                    userProfileMainData
                )
                mUpdateUserProfileData.postValue(ApiErrorMapper.map(response))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
