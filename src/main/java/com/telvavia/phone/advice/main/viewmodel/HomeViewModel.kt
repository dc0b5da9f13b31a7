/*
 * Backs the home screen by running server requests through MainRepository and publishing the
 * outcomes as ApiState values in LiveData fields, most fields belonging to one method. Most
 * request methods post ApiState.Loading right away, then launch a coroutine on viewModelScope with
 * Dispatchers.IO, call an mRemote endpoint, turn the response into an ApiState with manageApiState
 * and post it. When such a coroutine throws, its catch block posts nothing further, so Loading
 * stays the last value. Home responses are also written to the local store through mLocal, which
 * mReadHomeData reads. Global values in AdviceUtils feed some requests, and the token refresh
 * response updates one of them.
 */
package com.telvavia.phone.advice.main.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2
import com.telvavia.phone.advice.apicall.deletekundli.beandatadelete.BaseCalrolixDeleteResponse
import com.telvavia.phone.advice.apicall.geocodingapicall.geocodingdetailbean.GeoCodeMainData
import com.telvavia.phone.advice.apicall.getconsultationreview.BaseConsultationResponseModel
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackResponse
import com.telvavia.phone.advice.apicall.multiQueueLeaveJoin.MultiQueueLeaveJoinResponse
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationUpdateMainResponse
import com.telvavia.phone.advice.apicall.popularAstrologers.PopularAstrologerLeaveResponse
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.apicall.usermydetail.updateaddressbylocation.updateaddressbylocationbeandata.AddressByLocationMainData
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation
import com.telvavia.phone.advice.apicall.usermydetail.userpersonaldetailapi.userpersonaldatabean.UserPeronalMainData
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserMyWalletV2MainData
import com.telvavia.phone.advice.liveShow.apiCall.liveShowHome.DataItem
import com.telvavia.phone.advice.liveShow.apiCall.liveShowHome.LiveShowHomeResponse
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.homelivestreamastrologerapi.homelivestreambean.HomeLiveStreamMainResponse
import com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.notifymebean.NotifyMeApiResponse
import com.telvavia.phone.advice.main.db.HomeEntity
import com.telvavia.phone.advice.main.model.BaseResponseModel
import com.telvavia.phone.advice.main.model.homeExpo2.HomeExpoResponse
import com.telvavia.phone.advice.main.model.toggle.ToggleResponse
import com.telvavia.phone.advice.main.model.topbanners.BannerResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat.ActiveCallChatResponse
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryResponse
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.MultiEPassValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.leaveMultiQueue.LeaveMultiQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MultiQueueUserAcceptChat
import com.telvavia.phone.advice.multiQueue.apiCall.pauseQueue.PauseQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.popupSummary.PopupSummaryResponse
import com.telvavia.phone.advice.multiQueue.apiCall.reactivateQueue.ReactivateQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.redialConsultationMultiQueue.MultiQueueRedialConsultationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.resumeQueue.ResumeQueueResponse
import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass.UpgradeEPassResponse
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryResponse
import com.telvavia.phone.advice.panchang.viewmodel.UserCampaignMainResponse
import com.telvavia.phone.advice.resendOTP.domain.model.ResendApiResponse
import com.telvavia.phone.advice.resendOTP.domain.usecases.ResendOtpUseCase
import com.telvavia.phone.advice.tarotSelection.TarotCardRequest
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ProgressRequestBody
import com.telvavia.phone.advice.utils.manageApiState
import id.zelory.compressor.Compressor as ImageCompressor
import rating.AppRatingResponse
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import language.ApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import android.content.Context
import com.telvavia.phone.advice.utils.ApiErrorMapper

/**
 * Takes three constructor arguments. The application supplies the content resolver and cache
 * directory used by postFeedbackToCEO. The repository's mRemote serves the network calls and its
 * mLocal serves the home cache. The use case performs the OTP resend.
 */
class HomeViewModel @Inject constructor(
    application: Application,
    var mainRepository: MainRepository,
    val resendOtpUseCase: ResendOtpUseCase
) : AndroidViewModel(application) {

    /**
     * Filled by getLiveStream with Loading and then the mapped result for the given user.
     */
    var mLiveStreamResponse: MutableLiveData<ApiState<HomeLiveStreamMainResponse>> =
        MutableLiveData()

    /**
     * Filled by getBanners; each call replaces the previous state, so observers only see the
     * latest request.
     */
    var mBannersResponse: MutableLiveData<ApiState<BannerResponse>> = MutableLiveData()

    /**
     * Filled by getRecommendData; a request for a new page replaces the earlier page's state
     * rather than appending to it, so accumulating pages is left to the observer.
     */
    var mRecommendResponse: MutableLiveData<ApiState<MainlistdataBrifv2>> = MutableLiveData()

    /**
     * Filled by getUserCampaignData, one page per call.
     */
    var mUserCampaignResponse: MutableLiveData<ApiState<UserCampaignMainResponse>> =
        MutableLiveData()

    /**
     * Filled by getHomeDataNew. Unlike most loaders, that method assigns the result with setValue
     * on the main thread.
     */
    var mHomeResponse: MutableLiveData<ApiState<HomeExpoResponse>> = MutableLiveData()

    /**
     * Filled by getUserNotificationSummary with one page of notifications per call.
     */
    var mNotificationResponse: MutableLiveData<ApiState<NotificationUpdateMainResponse>> =
        MutableLiveData()

    /**
     * Filled by getRefreshToken; the same response also sets AdviceUtils.isDisplayFeedBackToCEO.
     */
    var mRefreshTokenResponse: MutableLiveData<ApiState<MainBeanRefreshToken>> = MutableLiveData()

    /**
     * Filled by firebaseTokenUpdate and typed with the ApiResponse class from the language
     * package.
     */
    var mFirebaseTokenResponse: MutableLiveData<ApiState<ApiResponse>> = MutableLiveData()

    /**
     * Filled by getUserWalletData. It is kept apart from mUserWalletOnlyResponse, so observers of
     * one wallet call never receive the other call's result.
     */
    var mUserWalletResponse: MutableLiveData<ApiState<UserMyWalletV2MainData>> = MutableLiveData()

    /**
     * Filled by getUserWalletDataOnly, which calls a separate remote endpoint with the same three
     * arguments as getUserWalletData.
     */
    var mUserWalletOnlyResponse: MutableLiveData<ApiState<UserMyWalletV2MainData>> =
        MutableLiveData()

    /**
     * Filled by getGeoCodeDetail with the lookup for one latitude and longitude pair.
     */
    var mGeoCodeDetailResponse: MutableLiveData<ApiState<GeoCodeMainData>> = MutableLiveData()

    /**
     * Filled by updateAddress.
     */
    var mUpdateAddressResponse: MutableLiveData<ApiState<AddressByLocationMainData>> =
        MutableLiveData()

    /**
     * Shared by both tarotSelection overloads. The plain overload maps with manageApiState and
     * posts Loading first. The suspend overload maps with ApiErrorMapper.toApiState and posts no
     * Loading.
     */
    var mTarotSelectionResponse: MutableLiveData<ApiState<TarotListMainResponse>> = MutableLiveData()

    /**
     * Filled by getUserPersonalDetail.
     */
    var mUserPersonDetailsResponse: MutableLiveData<ApiState<UserPeronalMainData>> =
        MutableLiveData()

    /**
     * Filled by getConsultationForReview.
     */
    var mConsultationResponse: MutableLiveData<ApiState<BaseConsultationResponseModel>> =
        MutableLiveData()

    /**
     * Filled by createLiveStreamUserNotify.
     */
    var mStreamNotifyResponse: MutableLiveData<ApiState<NotifyMeApiResponse>> =
        MutableLiveData()

    /**
     * Filled by updateFeedbackOption. It has the same ToggleResponse type as
     * mUpdateConsultationLanguage but is a separate stream.
     */
    var mFeedbackResponse: MutableLiveData<ApiState<ToggleResponse>> =
        MutableLiveData()

    /**
     * Filled by updateConsultationLanguage.
     */
    var mUpdateConsultationLanguage: MutableLiveData<ApiState<ToggleResponse>> =
        MutableLiveData()

    /**
     * Converts the local home-data flow into LiveData when the ViewModel is built. It reads the
     * same local store that offlineCacheHomeData writes to, and asLiveData collects the flow only
     * while the LiveData has an active observer.
     */
    val mReadHomeData = mainRepository.mLocal.readHomeData().asLiveData()

    /**
     * Mutable backing for mReadScreenBanner; setReadSection is the only method here that writes
     * it.
     */
    var readScreenBanner = MutableLiveData<Boolean>()

    /**
     * Refers to the same LiveData object as readScreenBanner, so a value set there is seen here at
     * once.
     */
    var mReadScreenBanner: LiveData<Boolean> = readScreenBanner

    /**
     * Carries UserQueueSummaryResponse values and is filled by getAstrologerQueueSummary.
     */
    var astrologerQueueSummaryResponse: MutableLiveData<ApiState<UserQueueSummaryResponse>> =
        MutableLiveData()

    /**
     * Carries AstrologerQueueSummaryResponse values and is filled by getUserQueueSummary.
     */
    var userQueueSummaryResponse: MutableLiveData<ApiState<AstrologerQueueSummaryResponse>> =
        MutableLiveData()

    /**
     * Filled by getReactivateQueue.
     */
    var reactivateQueueResponse: MutableLiveData<ApiState<ReactivateQueueResponse>> =
        MutableLiveData()

    /**
     * Filled by getPauseQueue.
     */
    var pauseQueueResponse: MutableLiveData<ApiState<PauseQueueResponse>> =
        MutableLiveData()

    /**
     * Filled by getResumeQueue.
     */
    var resumeQueueResponse: MutableLiveData<ApiState<ResumeQueueResponse>> =
        MutableLiveData()

    /**
     * Filled by getLeaveQueue.
     */
    var leaveQueueResponse: MutableLiveData<ApiState<LeaveMultiQueueResponse>> =
        MutableLiveData()

    /**
     * Filled by getMqRedialConsultation.
     */
    var mqRedialConsultation: MutableLiveData<ApiState<MultiQueueRedialConsultationResponse>> =
        MutableLiveData()

    /**
     * Filled by getUserActiveCallChat.
     */
    var mqActiveChatCall: MutableLiveData<ApiState<ActiveCallChatResponse>> =
        MutableLiveData()

    /**
     * Filled by mSaveAppRatingAndReviewFeedBack.
     */
    var mSaveFeedbackPlayStore: MutableLiveData<ApiState<AppRatingResponse>> =
        MutableLiveData()

    /**
     * Filled by getUserAcceptRejectChat.
     */
    var mqUserAcceptRejectChat: MutableLiveData<ApiState<MultiQueueUserAcceptChat>> =
        MutableLiveData()

    /**
     * Filled by ePassValidation.
     */
    var mqEPassValidation: MutableLiveData<ApiState<MultiEPassValidationResponse>> =
        MutableLiveData()

    /**
     * Filled by getUserPopupSummary.
     */
    var popupSummaryResponse: MutableLiveData<ApiState<PopupSummaryResponse>> =
        MutableLiveData()

    /**
     * Filled by getUpgradeEPassMQ.
     */
    var multiQueueEPassUpgrade: MutableLiveData<ApiState<UpgradeEPassResponse>> =
        MutableLiveData()

    /**
     * Filled by getLeaveQueueAstrologerBriefSummary.
     */
    var popularAstrologerLeaveResponse: MutableLiveData<ApiState<PopularAstrologerLeaveResponse>> =
        MutableLiveData()

    /**
     * Filled by astrologerSummaryJoinMQ.
     */
    var multiQueueLeaveJoinResponse: MutableLiveData<ApiState<MultiQueueLeaveJoinResponse>> =
        MutableLiveData()

    /**
     * Filled by getMQUserExpressQueuePackData.
     */
    var mQEPassPackResponse: MutableLiveData<ApiState<MQEPassPackResponse>> =
        MutableLiveData()

    /**
     * Filled by getAstrologerOnGoingLiveStreamForHome.
     */
    var onGoingLiveShowHome: MutableLiveData<ApiState<LiveShowHomeResponse>> =
        MutableLiveData()

    /**
     * Filled by postFeedbackToCEO, the only method here whose own catch block posts an
     * ApiState.Error.
     */
    var feedbackToCEO: MutableLiveData<ApiState<BaseCalrolixDeleteResponse>> =
        MutableLiveData()

    /**
     * Holds only the inner data of a successful getLiveStreamExpo response. It carries no
     * ApiState, so observers get no loading or error signal from it.
     */
    private val _liveStreamExpo = MutableLiveData<DataItem>()

    /**
     * Exposes the same object as _liveStreamExpo, typed as MutableLiveData, so holders of this
     * reference can also write to it.
     */
    val mLiveStreamExpo: MutableLiveData<DataItem> = _liveStreamExpo

    /**
     * Sends the caller's JSON body unchanged to the multi-queue join endpoint and posts the mapped
     * state to multiQueueLeaveJoinResponse.
     */
    fun astrologerSummaryJoinMQ(
        mAuthentication: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject
    ) {
        // postValue can be called from any thread and hands the value to the main thread. If two
        // posts arrive before the main thread runs, only the later one is delivered, so a fast
        // result can replace Loading before observers ever see it.
        multiQueueLeaveJoinResponse.postValue(ApiState.Loading())
        // Runs the request on the IO dispatcher; viewModelScope cancels the job when the ViewModel
        // is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                multiQueueLeaveJoinResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.astrologerSummaryJoinMQ(
                            mAuthentication,
                            acceptedLanguage,
                            jsonObject
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The remote call takes mAuthentication first and the stream id second, the reverse of this
     * method's order, and the fixed value 4 is passed as its third argument.
     */
    fun createLiveStreamUserNotify(astrologerLiveStreamId: Int, mAuthentication: String?) {
        mStreamNotifyResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mStreamNotifyResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.createLiveStreamUserNotify(
                            mAuthentication,
                            astrologerLiveStreamId,
                            4
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Wraps callSessionId in a JSON body with a single field before calling the validation
     * endpoint.
     */
    fun ePassValidation(
        mAuthentication: String?,
        acceptedLanguage: String?,
        callSessionId: Int?
    ) {
        mqEPassValidation.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // When callSessionId is null, Gson's addProperty stores a JSON null, so the
                // request still carries the callSessionId key.
                mqEPassValidation.postValue(
                    manageApiState(
                        mainRepository.mRemote.ePassValidation(
                            mAuthentication,
                            acceptedLanguage,
                            JsonObject().apply { addProperty("callSessionId", callSessionId) }
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Registers the device's push token. Besides the caller's values it sends
     * AdviceUtils.firebaseTokenExtra, read at call time, and a fixed true.
     */
    fun firebaseTokenUpdate(
        deviceId: String?,
        deviceType: String,
        gcmRegistrationId: String?,
        mAuthentication: String?
    ) {
        mFirebaseTokenResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mFirebaseTokenResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.fireBaseTokenUpdate(
                            mAuthentication, deviceId, AdviceUtils.firebaseTokenExtra, true, deviceType,
                            gcmRegistrationId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Loads the live shows currently running for the home screen into onGoingLiveShowHome for the
     * given user.
     */
    fun getAstrologerOnGoingLiveStreamForHome(
        mAuthentication: String?,
        acceptedLanguage: String?,
        userLoginId: Int?
    ) {
        onGoingLiveShowHome.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                onGoingLiveShowHome.postValue(
                    manageApiState(
                        mainRepository.mRemote.getAstrologerOnGoingLiveStreamForHome(
                            mAuthentication, acceptedLanguage, userLoginId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Forwards a JSON body built by the caller, which may be null, to the queue summary endpoint.
     */
    fun getAstrologerQueueSummary(
        mAuthentication: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject?
    ) {
        astrologerQueueSummaryResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                astrologerQueueSummaryResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getAstrologerQueueSummary(
                            mAuthentication,
                            acceptedLanguage,
                            jsonObject
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Requests banners for the fixed platform Android and page HomeV2. AdviceUtils.repeatUser and
     * AdviceUtils.freeConsultation are read when the call starts, so changing them only affects
     * later calls.
     */
    fun getBanners(
        countryId: String?,
        mAuthentication: String?,
        appVersion: String?
    ) {
        mBannersResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mBannersResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getBanners(
                            mAuthentication, "Android", countryId, "HomeV2",
                            AdviceUtils.repeatUser, AdviceUtils.freeConsultation, appVersion
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Fetches the consultations awaiting review, always with the fixed language tag en-US whatever
     * the user's language.
     */
    fun getConsultationForReview(mAuthentication: String?) {
        mConsultationResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mConsultationResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getConsultationForReview(
                            mAuthentication,
                            "en-US"
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Looks up geocode details for one latitude and longitude pair, passed as strings, using the
     * caller's key and a fixed json output format.
     */
    fun getGeoCodeDetail(key: String, lat: String, lng: String) {
        mGeoCodeDetailResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mGeoCodeDetailResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getGeoCodeDetail(
                            key,
                            "json",
                            lat,
                            lng
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Loads the home sections from fromSectionSequence to toSectionSequence and caches the
     * response locally when the range starts early enough.
     */
    fun getHomeDataNew(
        queryLanguageId: String,
        countryId: String,
        userLoginId: Int?,
        userStateName: String?,
        isAstroTopicRequired: Boolean,
        fromSectionSequence: Int,
        toSectionSequence: Int,
        mAuthentication: String?,
        dltAstrologerIds: String?,
        IsDisplayFeedBackToCEO: String?,
        isDisplayTopicWithWebUrl: Boolean?
    ) {
        mHomeResponse.postValue(ApiState.Loading())
        // This coroutine stays on viewModelScope's main dispatcher instead of IO, which is what
        // permits the setValue assignment below.
        viewModelScope.launch {
            try {
                // setValue makes the result readable at once, and the next statement relies on
                // that when it reads mHomeResponse.value back.
                mHomeResponse.value = manageApiState(
                    mainRepository.mRemote.getHomeDataNew(
                        mAuthentication,
                        queryLanguageId,
                        queryLanguageId,
                        countryId,
                        userLoginId,
                        "Home",
                        userStateName,
                        isAstroTopicRequired,
                        fromSectionSequence,
                        toSectionSequence,
                        dltAstrologerIds,
                        IsDisplayFeedBackToCEO,
                        isDisplayTopicWithWebUrl
                    )
                )
                // Only responses starting within the first sections are cached for offline use
                mHomeResponse.value!!.data?.let {
                    // For example, requests starting at section 1 or 3 are cached and a request
                    // starting at section 4 is not; when data is null nothing is cached.
                    if (fromSectionSequence <= 3) {
                        // The cache write starts its own coroutine, so it does not delay the
                        // result already delivered to observers.
                        offlineCacheHomeData(it)
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Leaves the queue session identified by callSessionId and posts the outcome to
     * leaveQueueResponse.
     */
    fun getLeaveQueue(
        mAuthentication: String?,
        acceptedLanguage: String?,
        callSessionId: Int?
    ) {
        leaveQueueResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                leaveQueueResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getLeaveQueue(
                            mAuthentication,
                            acceptedLanguage,
                            callSessionId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Fetches the brief astrologer summary for the given user and country into
     * popularAstrologerLeaveResponse.
     */
    fun getLeaveQueueAstrologerBriefSummary(
        mAuthentication: String?,
        acceptedLanguage: String?,
        userLoginId: Int?,
        countryId: String?
    ) {
        popularAstrologerLeaveResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                popularAstrologerLeaveResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getLeaveQueueAstrologerBriefSummary(
                            mAuthentication,
                            acceptedLanguage,
                            userLoginId,
                            countryId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * The user id is taken as a String here, while most other calls in this class take it as Int.
     */
    fun getLiveStream(userLoginId: String?, mAuthentication: String?) {
        mLiveStreamResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mLiveStreamResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getLiveStream(
                            mAuthentication,
                            userLoginId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Posts nothing before the request and posts only on success, so observers see no change until
     * a usable result arrives. Error and other non-success states are dropped, and so is a payload
     * whose type is not BaseResponseModel.
     */
    fun getLiveStreamExpo(mAuthentication: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                when (val mResponse = manageApiState(mainRepository.mRemote.getLiveStreamExpo(mAuthentication))) {
                    is ApiState.Success -> {
                        // The cast to BaseResponseModel? lets null through but throws for any
                        // other type, and the catch below absorbs that.
                        val mData = mResponse.data as BaseResponseModel?
                        mData?.let {
                            // Only the inner data of BaseResponseModel reaches _liveStreamExpo,
                            // not the wrapper.
                            _liveStreamExpo.postValue(mData.data)
                        }
                    }
                    else -> {}
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Requests the express queue pack data for the given e-pass count.
     */
    fun getMQUserExpressQueuePackData(
        mAuthentication: String?,
        acceptedLanguage: String?,
        ePassQuantity: Int
    ) {
        mQEPassPackResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mQEPassPackResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getMQUserExpressQueuePackData(
                            mAuthentication,
                            acceptedLanguage,
                            ePassQuantity
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Pauses the queue session identified by callSessionId. The reactivate and resume methods have
     * the same shape but write their own fields.
     */
    fun getPauseQueue(mAuthentication: String?, acceptedLanguage: String?, callSessionId: Int?) {
        pauseQueueResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                pauseQueueResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getPauseQueue(
                            mAuthentication,
                            acceptedLanguage,
                            callSessionId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Reactivates the queue session identified by callSessionId.
     */
    fun getReactivateQueue(mAuthentication: String?, acceptedLanguage: String?, callSessionId: Int?) {
        reactivateQueueResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                reactivateQueueResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getReactivateQueue(
                            mAuthentication,
                            acceptedLanguage,
                            callSessionId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Loads one page of recommendations. pageNumber and pageSize pass through unchanged, so the
     * paging arithmetic is the caller's job. The remote call receives mAuthentication first and
     * languageId before country.
     */
    fun getRecommendData(
        country: String,
        languageId: String,
        isLiveChat: Boolean,
        phoneStatus: String?,
        pageNumber: Int,
        pageSize: Int,
        latitude: Double?,
        longitude: Double?,
        userStateName: String?,
        userCityName: String?,
        mAuthentication: String?
    ) {
        mRecommendResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mRecommendResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getRecommendData(
                            mAuthentication,
                            languageId,
                            country,
                            isLiveChat,
                            phoneStatus,
                            pageNumber,
                            pageSize,
                            latitude,
                            longitude,
                            userStateName,
                            userCityName
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Refreshes the session token and also updates a global flag from the same response.
     */
    fun getRefreshToken(
        mToken: String,
        mInstalledVersionCode: Int,
        mAuthentication: String?,
        countryId: String
    ) {
        mRefreshTokenResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The raw response is kept in a local variable so its body can be read again after
                // manageApiState has mapped it.
                val mRefreshTokenMainResponse = mainRepository.mRemote.getRefreshToken(
                    mAuthentication, "Android", mToken,
                    mInstalledVersionCode, countryId
                )

                mRefreshTokenResponse.postValue(manageApiState(mRefreshTokenMainResponse))
                // If the body or its data is null, the flag is set to null rather than left as it
                // was; this line runs only when the request returned without throwing.
                AdviceUtils.isDisplayFeedBackToCEO =
                    mRefreshTokenMainResponse.body()?.data?.isDisplayFeedBackToCEO
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Resumes the queue session identified by callSessionId.
     */
    fun getResumeQueue(mAuthentication: String?, acceptedLanguage: String?, callSessionId: Int?) {
        resumeQueueResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                resumeQueueResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getResumeQueue(
                            mAuthentication,
                            acceptedLanguage,
                            callSessionId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Upgrades the e-pass for a queue session; rechargeType and ePassQuantity are forwarded
     * unchanged and may be null.
     */
    fun getUpgradeEPassMQ(
        mAuthentication: String?,
        acceptedLanguage: String?,
        callSessionId: Int?,
        rechargeType: String?,
        ePassQuantity: Int?
    ) {
        multiQueueEPassUpgrade.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                multiQueueEPassUpgrade.postValue(
                    manageApiState(
                        mainRepository.mRemote.getUpgradeEPassMQ(
                            mAuthentication,
                            acceptedLanguage,
                            callSessionId,
                            rechargeType,
                            ePassQuantity
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Forwards the caller's JSON body to mqUserAcceptChat and posts the result to
     * mqUserAcceptRejectChat.
     */
    fun getUserAcceptRejectChat(
        mAuthentication: String?,
        acceptedLanguage: String?,
        jsonObject: JsonObject
    ) {
        mqUserAcceptRejectChat.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mqUserAcceptRejectChat.postValue(
                    manageApiState(
                        mainRepository.mRemote.mqUserAcceptChat(
                            mAuthentication, acceptedLanguage,
                            jsonObject
                        )
                    )
                )
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Fetches the user's active call or chat into mqActiveChatCall.
     */
    fun getUserActiveCallChat(
        mAuthentication: String?,
        acceptedLanguage: String?,
        userLoginId: Int?
    ) {
        mqActiveChatCall.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mqActiveChatCall.postValue(
                    manageApiState(
                        mainRepository.mRemote.getUserActiveCallChat(
                            mAuthentication,
                            acceptedLanguage,
                            userLoginId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Loads one page of campaign data; campaignId and the location values may be null and are
     * forwarded as they are.
     */
    fun getUserCampaignData(
        mAuthentication: String?,
        languageId: String?,
        userLoginId: Int?,
        campaignId: Int?,
        country: String?,
        userStateName: String?,
        pageNumber: Int,
        pageSize: Int
    ) {
        mUserCampaignResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mUserCampaignResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getUserCampaignData(
                            mAuthentication,
                            languageId,
                            userLoginId,
                            campaignId,
                            country,
                            userStateName,
                            pageNumber,
                            pageSize
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Loads one page of notifications; the remote call receives mAuthentication first, ahead of
     * the other arguments, which keep their order.
     */
    fun getUserNotificationSummary(
        notificationId: String,
        pageNumber: Int,
        pageSize: Int,
        isActive: Boolean,
        userLoginId: String?,
        countryId: String?,
        stateProvinceName: String?,
        mAuthentication: String?
    ) {
        mNotificationResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mNotificationResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getUserNotificationSummary(
                            mAuthentication,
                            notificationId,
                            pageNumber,
                            pageSize,
                            isActive,
                            userLoginId,
                            countryId,
                            stateProvinceName
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Fetches the user's personal details, which needs only the authentication value.
     */
    fun getUserPersonalDetail(mAuthentication: String?) {
        mUserPersonDetailsResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mUserPersonDetailsResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getUserPersonalDetail(
                            mAuthentication
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Fetches the popup summary for the given language.
     */
    fun getUserPopupSummary(
        mAuthentication: String?,
        acceptedLanguage: String?
    ) {
        popupSummaryResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                popupSummaryResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getUserPopupSummary(
                            mAuthentication,
                            acceptedLanguage
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Fetches the queue summary for the given user into userQueueSummaryResponse.
     */
    fun getUserQueueSummary(
        mAuthentication: String?,
        acceptedLanguage: String?,
        userLoginId: Int?
    ) {
        userQueueSummaryResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                userQueueSummaryResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getUserQueueSummary(
                            mAuthentication,
                            acceptedLanguage,
                            userLoginId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Loads the wallet for the given country and device into mUserWalletResponse.
     */
    fun getUserWalletData(
        mCountryID: String?,
        mAuthentication: String?,
        deviceId: String?
    ) {
        mUserWalletResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mUserWalletResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getUserWalletData(
                            mAuthentication,
                            mCountryID,
                            deviceId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Loads wallet data through the separate getUserWalletDataOnly endpoint into
     * mUserWalletOnlyResponse.
     */
    fun getUserWalletDataOnly(
        mCountryID: String?,
        mAuthentication: String?,
        deviceId: String?
    ) {
        mUserWalletOnlyResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mUserWalletOnlyResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getUserWalletDataOnly(
                            mAuthentication,
                            mCountryID,
                            deviceId
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Saves an app rating. Every flag is passed as a String, and mAuthentication is non-null here,
     * unlike in the other loaders.
     */
    fun mSaveAppRatingAndReviewFeedBack(
        mAuthentication: String,
        userLoginId: String?,
        operationId: Int,
        rating: String,
        remark: String,
        feedBackType: String,
        isAppFeedBack: String,
        isPlayStoreFeedBack: String,
        isSkipped: String
    ) {
        mSaveFeedbackPlayStore.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mSaveFeedbackPlayStore.postValue(
                    manageApiState(
                        mainRepository.mRemote.mSaveAppRatingAndReviewFeedBack(
                            mAuthentication, userLoginId, operationId, rating, remark,
                            feedBackType, isAppFeedBack, isPlayStoreFeedBack, isSkipped
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Builds a multipart form from the images and texts in the caller's coroutine, then sends it
     * from a separate IO coroutine. The function is suspend because the image compression call
     * inside the loop suspends.
     */
    suspend fun postFeedbackToCEO(
        mAuthentication: String?,
        suggestionText: String?,
        detailsText: String?,
        imageUriList: ArrayList<Uri>?
    ) {
        // The form type makes the body multipart/form-data, which the parts added below depend on.
        val mRequestBody = MultipartBody.Builder().also {
            it.setType(MultipartBody.FORM)
        }
        val options = BitmapFactory.Options().also {
            it.inSampleSize = 5
        }
        // A null list sends only the text parts; each URI either becomes one image part or is
        // skipped.
        imageUriList?.forEach {
            // The current millisecond names the temporary JPEG in cacheDir.
            val currentTimeMillis = System.currentTimeMillis()
            val resolver: ContentResolver = getApplication<Application>().contentResolver
            val croppedImage =
                File(getApplication<Application>().cacheDir, "croppedImage_$currentTimeMillis.jpg")
            try {
                // openInputStream may return null. use accepts a null receiver, and decodeStream
                // then returns null, so that image is skipped.
                val inputStream: InputStream? = resolver.openInputStream(it)
                val selectedBitmap = inputStream.use { stream -> BitmapFactory.decodeStream(stream) }
                    ?: return@forEach
                // The decoded bitmap is re-encoded as a full-quality JPEG file for the compressor
                // to read. use closes the stream even if compress throws.
                FileOutputStream(croppedImage).use { outputStream ->
                    selectedBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        outputStream
                    )
                }
            } catch (e: IOException) {
                // Only IOException skips a single image; any other exception leaves this function
                // before the request is built or sent.
                e.printStackTrace()
                return@forEach
            }
            // The compressor receives an empty configuration block and returns the file that is
            // attached below.
            val compressedImageFile = ImageCompressor.compress(
                getApplication<Application>().baseContext,
                croppedImage
            ) { }
            // Each image part takes the compressed file's name and is sent with a wildcard image
            // media type.
            mRequestBody.addFormDataPart(
                "",
                compressedImageFile.name,
                compressedImageFile.asRequestBody(
                    "image/*"
                        .toMediaTypeOrNull()
                )
            )
        }
        // Text parts are added after all images, and only when they are non-null.
        detailsText?.let {
            mRequestBody.addFormDataPart(
                "More Details",
                detailsText
            )
        }
        suggestionText?.let {
            mRequestBody.addFormDataPart(
                "Suggestion",
                suggestionText
            )
        }

        // The body is built before Loading is posted, so observers see Loading only after every
        // image has been processed.
        val multipart: MultipartBody = mRequestBody.build()
        val progressRequestBody = ProgressRequestBody(
            multipart,
            null
        )

        feedbackToCEO.postValue(ApiState.Loading())
        // The upload runs in its own coroutine, so this function returns before the upload
        // finishes.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                feedbackToCEO.postValue(
                    manageApiState(
                        mainRepository.mRemote.postFeedbackToCEO(
                            mAuthentication,
                            progressRequestBody
                        )
                    )
                )
            } catch (e: Exception) {
                // Falls back to toString when localizedMessage is null, so the error state always
                // carries some text.
                feedbackToCEO.postValue(ApiState.Error(e.localizedMessage ?: e.toString()))
            }
        }
    }

    /**
     * Public mutable backing for resendOtpApiResponse.
     */
    val _resendOtpApiResponse = MutableLiveData<ApiState<ResendApiResponse>>()

    /**
     * Read-only view of _resendOtpApiResponse for observers.
     */
    val resendOtpApiResponse: LiveData<ApiState<ResendApiResponse>>
        get() = _resendOtpApiResponse

    /**
     * Resends an OTP through the use case. The use case already returns an ApiState, so no
     * manageApiState step is applied.
     */
    fun resendOtp(
        mAuthentication: String?,
        phoneNumber: String?,
        phoneCode: String?,
        countryCode: String?,
        plateForm: String?,
        deviceId: String?,
        requestType: String
    ) {
        // Starts on the main dispatcher, posts Loading, then moves only the use-case call to IO.
        viewModelScope.launch {
            _resendOtpApiResponse.postValue(ApiState.Loading())
            withContext(Dispatchers.IO) {
                // The arguments are reordered for the use case: requestType moves to second place,
                // phoneCode comes before phoneNumber, and plateForm comes last.
                _resendOtpApiResponse.postValue(
                    resendOtpUseCase(
                        mAuthentication, requestType, phoneCode, phoneNumber, deviceId,
                        countryCode, plateForm
                    )
                )
            }
        }
    }

    /**
     * Wraps the whole response in a HomeEntity and writes it through mLocal in a new
     * viewModelScope coroutine, so the write is dropped if the ViewModel is cleared before it
     * runs.
     */
    private fun offlineCacheHomeData(mHomeExpoResponse: HomeExpoResponse) {
        val mEntity = HomeEntity(mHomeExpoResponse)
        viewModelScope.launch {
            mainRepository.mLocal.insertHomeData(mEntity)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread, and the new value reaches
     * mReadScreenBanner immediately.
     */
    fun setReadSection(isReadSection: Boolean) {
        readScreenBanner.value = isReadSection
    }

    /**
     * Sends the chosen cards to the tarot selection endpoint. A null cardsList is forwarded as is,
     * unlike the suspend overload below, which switches endpoint for null.
     */
    fun tarotSelection(cardsList: TarotCardRequest?, mAuthentication: String?) {
        mTarotSelectionResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mTarotSelectionResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.getTarotCardSelection(
                            mAuthentication,
                            cardsList
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Updates the stored address from the given GeoLocation and posts the result to
     * mUpdateAddressResponse.
     */
    fun updateAddress(geoLocation: GeoLocation, mAuthentication: String?) {
        mUpdateAddressResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mUpdateAddressResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.updateAddress(
                            mAuthentication,
                            geoLocation
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Saves the primary and secondary consultation languages and posts the result to
     * mUpdateConsultationLanguage.
     */
    fun updateConsultationLanguage(
        primaryLanguage: String,
        secondaryLanguage: String,
        mAuthentication: String?
    ) {
        mUpdateConsultationLanguage.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mUpdateConsultationLanguage.postValue(
                    manageApiState(
                        mainRepository.mRemote.updateConsultationLanguage(
                            mAuthentication,
                            primaryLanguage,
                            secondaryLanguage
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Updates the feedback option with only the authentication value and posts the result to
     * mFeedbackResponse.
     */
    fun updateFeedbackOption(mAuthentication: String?) {
        mFeedbackResponse.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mFeedbackResponse.postValue(
                    manageApiState(
                        mainRepository.mRemote.updateFeedbackOption(
                            mAuthentication
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Requests a redial for a queue consultation; callLogId, callSessionId and isRedial are
     * forwarded unchanged and all may be null.
     */
    fun getMqRedialConsultation(
        mAuthentication: String?,
        acceptedLanguage: String?,
        callLogId: Int?,
        callSessionId: Int?,
        isRedial: Boolean?
    ) {
        mqRedialConsultation.postValue(ApiState.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mqRedialConsultation.postValue(
                    manageApiState(
                        mainRepository.mRemote.getMqRedialConsultation(
                            mAuthentication,
                            acceptedLanguage,
                            callLogId,
                            callSessionId,
                            isRedial
                        )
                    )
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Suspend overload that runs in the caller's coroutine and on the caller's dispatcher. A null
     * cardsList calls getTarotCardSelected with null; otherwise getTarotCardSelection receives the
     * list.
     */
    suspend fun tarotSelection(context: Context, cardsList: TarotCardRequest?, mAuthentication: String) {
        try {
            val response = if (cardsList == null)
                mainRepository.mRemote.getTarotCardSelected(mAuthentication,null)
            else
                mainRepository.mRemote.getTarotCardSelection(mAuthentication,cardsList)

            // Maps with ApiErrorMapper.toApiState instead of manageApiState, and no Loading is
            // posted before the request.
            mTarotSelectionResponse.postValue(ApiErrorMapper.toApiState(response))
        } catch (_: Exception) {

        }
    }
}
