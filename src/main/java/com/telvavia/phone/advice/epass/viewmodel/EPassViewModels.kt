/*
 * Exposes the e-pass screens' network calls as observable state: each public method starts one
 * request through the repository's remote source and reports its progress in its own
 * MutableLiveData holding an ApiState. Every call follows the same path. It sets Loading
 * synchronously on the calling thread, runs the request in a coroutine on Dispatchers.IO inside
 * viewModelScope, then posts either the mapped result or an Error from that background thread. The
 * only shared state is the bearer token read once at construction; some methods use it, while
 * others take a token argument instead. No method depends on another having run first, so the
 * screen decides the order of calls.
 */
package com.telvavia.phone.advice.epass.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQEPassPackResponse
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserMyWalletV2MainData
import com.telvavia.phone.advice.epass.models.epass_card_deal.EPassCardDealsResponse
import com.telvavia.phone.advice.epass.models.epass_recharge_summary.EPassRechargeSummaryResponse
import com.telvavia.phone.advice.epass.models.epass_valid_expire_pass.EPassValidExpireResponse
import com.telvavia.phone.advice.epass.models.faq_response.FaqResponse
import com.telvavia.phone.advice.expressqueue.apicall.claimGift.Claimgiftresponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePackV4Main
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderMainResponse
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ApiErrorMapper

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Injected with the Application and the repository. Extending AndroidViewModel lets construction
 * read the token from the application, and viewModelScope ties every launched request to this
 * ViewModel's lifetime, so pending work is cancelled when it is cleared.
 */
class EPassViewModels @Inject constructor(application: Application,var mainRepository: MainRepository) : AndroidViewModel(application) {

    /**
     * Read once when the ViewModel is built, so a token that changes later, for example after
     * getRefreshToken succeeds, is not seen here. Methods whose parameter is also named
     * mAuthentication shadow this field and send the caller's value instead.
     */
    private val mAuthentication = AdviceUtils.getBearerToken(application)

    /**
     * Each LiveData below is written by exactly one method, first with Loading and then with the
     * state mapped from the response or an Error. It holds null until that method is first called.
     * These are declared var, so assigning a new object would detach observers already attached to
     * the old one.
     */
    var mEPassCardDealsResponse: MutableLiveData<ApiState<EPassCardDealsResponse>> = MutableLiveData()

    var mJusPayloadMainDataResponse: MutableLiveData<ApiState<JusPayloadMainData>> = MutableLiveData()

    /**
     * Same type as mQEPassPackResponse but filled by a different endpoint, getEPassDetails, so
     * observers must attach to the right one.
     */
    var mEPassPaymentDetailsResponse: MutableLiveData<ApiState<MQEPassPackResponse>> = MutableLiveData()

    var mJusPayTranMainDataResponse: MutableLiveData<ApiState<JuspayTranMainData>> = MutableLiveData()

    var mUserPatchMainDataNewResponse: MutableLiveData<ApiState<UserPatchMainDataNew>> = MutableLiveData()

    var mRefreshTokenResponse: MutableLiveData<ApiState<MainBeanRefreshToken>> = MutableLiveData()

    var mUserWalletResponse: MutableLiveData<ApiState<UserMyWalletV2MainData>> = MutableLiveData()

    var mUserWalletPacketResponse: MutableLiveData<ApiState<RechargePackV4Main>> = MutableLiveData()

    var mClaimEPassGiftResponse: MutableLiveData<ApiState<Claimgiftresponse>> = MutableLiveData()

    var mValidEPassResponse: MutableLiveData<ApiState<EPassValidExpireResponse>> = MutableLiveData()

    /**
     * Holds the expired-pass summary written by getExpireEPassSummary. It shares its type and
     * endpoint with mValidEPassResponse.
     */
    var mExpressEPassResponse: MutableLiveData<ApiState<EPassValidExpireResponse>> = MutableLiveData()

    var mEPassRechargeSummaryResponse: MutableLiveData<ApiState<EPassRechargeSummaryResponse>> = MutableLiveData()

    var mVirtualOrderMainResponse: MutableLiveData<ApiState<VirtualOrderMainResponse>> = MutableLiveData()

    var mFaqEPassResponse: MutableLiveData<ApiState<FaqResponse>> = MutableLiveData()

    var mQEPassPackResponse: MutableLiveData<ApiState<MQEPassPackResponse>> = MutableLiveData()

    var mOrderSummaryV2MainResponse: MutableLiveData<ApiState<OrderSummaryV2MainResponse>> = MutableLiveData()




    /**
     * This pattern is shared by every method. Loading is set with value before launch because
     * value may only be set on the main thread. Inside the IO coroutine postValue is used instead,
     * since it can be called from a background thread. If two posts land before the main thread
     * runs, observers see only the last one.
     */
    fun getExpressDeal(countryID: String, languageID: String?) {
        mEPassCardDealsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.getExpressDeal(mAuthentication, countryID, languageID).also {
                    // ApiErrorMapper turns the raw response into a success or error state. The
                    // catch below only covers exceptions thrown while calling or mapping, such as
                    // connection failures.
                    mEPassCardDealsResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                // The error carries only the exception's localized message, with null as data, so
                // the screen gets no response body in this case.
                mEPassCardDealsResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    fun getJusPayload() {
        mJusPayloadMainDataResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // "Android" is a fixed platform string sent with every request, so the screen
                // supplies no arguments to this call.
                mainRepository.mRemote.getJusPayPayload(mAuthentication,"Android").also {
                    mJusPayloadMainDataResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mJusPayloadMainDataResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }


    /*Get Express EPass Details*/
    fun getEPassPaymentDetailsResponse(packId: Int,quantity:Int,countryId: String) {
        mEPassPaymentDetailsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Fetches details for the given pack id, quantity and country using the stored
                // token. The result lands in mEPassPaymentDetailsResponse, not
                // mQEPassPackResponse.
                mainRepository.mRemote.getEPassDetails(mAuthentication, packId,quantity,countryId).also {
                    mEPassPaymentDetailsResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mEPassPaymentDetailsResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Sends the caller-built transaction request unchanged with the stored token; nothing here
     * checks or alters the request object.
     */
    fun getExpressPayInitTran(mJusPayTranMainRequest: JusPayTranMainRequest) {
        mJusPayTranMainDataResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.getExpressPayInitTran(mAuthentication,mJusPayTranMainRequest).also {
                    mJusPayTranMainDataResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mJusPayTranMainDataResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }



    /**
     * All profile fields are nullable and forwarded as given, along with the isTimeAccurate flag.
     * The only value this method adds is the stored token.
     */
    fun userPatchDetail(firstName: String?, emailAddress: String?, gender: String?, date: String?, isTimeAccurate: Boolean, googlePlaceId: String?) {
        mUserPatchMainDataNewResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.userPatchDetail(mAuthentication, firstName, emailAddress, gender, date, isTimeAccurate,googlePlaceId).also {
                    mUserPatchMainDataNewResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mUserPatchMainDataNewResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }



    /**
     * The mAuthentication parameter shadows the stored token, so the refresh request uses whatever
     * the caller passes, possibly null. The result is only posted; nothing here updates the stored
     * token.
     */
    fun getRefreshToken(mToken:String,mInstalledVersionCode:Int,mAuthentication: String?,countryID: String) {
        mRefreshTokenResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.getRefreshToken(mAuthentication, "Android",mToken,mInstalledVersionCode,countryID).also {
                    mRefreshTokenResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mRefreshTokenResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Chooses the endpoint by country. For example, getUserWalletData("12", t, d) calls
     * getUserWalletV2 with country "12", while getUserWalletData(null, t, d) calls
     * getUserWalletV2WithOutCountry and sends no country. Both results go to the same LiveData.
     */
    fun getUserWalletData(mCountryID: String?, mAuthentication: String?,deviceId: String?) {
        mUserWalletResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = if (mCountryID != null) {
                    mainRepository.mRemote.getUserWalletV2(mAuthentication, mCountryID,deviceId)
                }else{
                    mainRepository.mRemote.getUserWalletV2WithOutCountry(mAuthentication,deviceId)
                }
                response.also {
                    mUserWalletResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mUserWalletResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }
    /**
     * Unlike getUserWalletData, this method forwards the nullable country id directly to a single
     * endpoint without branching.
     */
    fun getUserWalletPacketData(mCountryID: String?, mAuthentication: String?,deviceId: String?) {
        mUserWalletPacketResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.getUserWalletPacket(mAuthentication, mCountryID,deviceId).also {
                    mUserWalletPacketResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mUserWalletPacketResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Uses the token passed in, not the stored one; the call has no other inputs.
     */
    fun getClaimEPassGift(mAuthentication: String?) {
        mClaimEPassGiftResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.getClaimEPassGift(mAuthentication).also {
                    mClaimEPassGiftResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mClaimEPassGiftResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }



    /**
     * Calls the same summary endpoint as getExpireEPassSummary. The two differ only in which
     * LiveData they fill, so the valid and expired lists can load at the same time without
     * overwriting each other. isExpired is passed through as given, so the caller must supply the
     * value that matches this method.
     */
    fun getValidEPassSummary(authorization:String?,countryID:String,isExpired:Boolean) {
        mValidEPassResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.getExpressPassSummary(authorization,countryID,isExpired).also {
                    mValidEPassResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mValidEPassResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }



    /**
     * Mirrors getValidEPassSummary but writes to mExpressEPassResponse.
     */
    fun getExpireEPassSummary(authorization:String?,countryID:String,isExpired:Boolean) {
        mExpressEPassResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.getExpressPassSummary(authorization,countryID,isExpired).also {
                    mExpressEPassResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mExpressEPassResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }


    /**
     * Forwards all filters and paging values unchanged, and pageSize may be null. Each new page
     * replaces the previous state in mEPassRechargeSummaryResponse, so any accumulation of a
     * longer list must happen in the observer.
     */
    fun getEPassRechargeHistory(
        authorization: String?,
        acceptedLanguage: String?,
        userLoginId: Int,
        fromDate: String?,
        toDate: String?,
        isRedeem: Boolean,
        isReturned: Boolean,
        isGifted: Boolean,
        isPurchased: Boolean,
        pageNumber: Int,
        pageSize: Int?
    ) {
        mEPassRechargeSummaryResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.getEPassRechargeHistory(authorization,acceptedLanguage,userLoginId,fromDate,toDate,isRedeem,isReturned,isGifted,isPurchased,pageNumber,pageSize).also {
                    mEPassRechargeSummaryResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mEPassRechargeSummaryResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Both the token and the request are nullable and are passed straight through; no null check
     * happens before the network call.
     */
    fun generateVirtualOrderV2(authorization: String?,virtualBeanRequest:VirtualBeanRequest?){
        mVirtualOrderMainResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.generateVirtualOrderV2(authorization,virtualBeanRequest).also {
                    mVirtualOrderMainResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mVirtualOrderMainResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Loads e-pass FAQ content for the given language id using the passed token rather than the
     * stored one.
     */
    fun faqEPassResponse(authorization: String?,languageId:String?){
        mFaqEPassResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.faqEPass(authorization,languageId).also {
                    mFaqEPassResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                mFaqEPassResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Fills mQEPassPackResponse for the requested quantity. The quantity is not validated here, so
     * zero or negative values are forwarded as given.
     */
    fun getMQUserExpressQueuePackData(mAuthentication:String?,acceptedLanguage: String?, ePassQuantity:Int) {
        mQEPassPackResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.getMQUserExpressQueuePackData(mAuthentication,acceptedLanguage,ePassQuantity).also {
                    mQEPassPackResponse.postValue(ApiErrorMapper.toApiState(it))
                }
            } catch (e: Exception) {
                // Failures are posted as an error state
                mQEPassPackResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Looks up a single order by id with the caller's token. The named lambda parameter response
     * is the same value the other methods refer to as it.
     */
    fun getOrderSummaryV2data(
        mAuthentication: String?,
        orderId:String?
    ) {
        mOrderSummaryV2MainResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mainRepository.mRemote.getOrderSummaryV2MainResponse(
                    mAuthentication,orderId
                ).also {response ->
                    mOrderSummaryV2MainResponse.postValue(ApiErrorMapper.toApiState(response))
                }
            } catch (e: Exception) {
                mOrderSummaryV2MainResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

}
