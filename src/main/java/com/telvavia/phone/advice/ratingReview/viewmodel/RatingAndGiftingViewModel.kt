/*
 * Loads the list of post-consultation gifts, gift-wise recharge packs and gift-send validation,
 * and sends gifts, all through mMainRepository.mRemote, publishing each result as LiveData for the
 * UI. Each request method follows the same pattern: it posts View.VISIBLE to progress, maps the
 * raw result with ApiErrorMapper.toApiState, reads only ApiState.Success, and then posts
 * View.GONE. Callers pass their own fallback text, which goes to errorMessage when the server
 * gives no usable message. The isFromDialog flag picks which of two paired LiveData gets the
 * result, so a dialog and its host can observe the same ViewModel separately. The clear methods
 * reset only some of these holders, as noted on each.
 */
package com.telvavia.phone.advice.ratingReview.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.telvavia.phone.advice.liveShow.model.GiftSendValidation
import com.telvavia.phone.advice.liveShow.model.VirtualGift
import com.telvavia.phone.advice.main.model.RechargePackDetails
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.ratingReview.model.GiftListAfterSummaryResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RatingAndGiftingViewModel @Inject constructor(
    var mMainRepository:MainRepository
):ViewModel() {

    /**Error Message*/
    private val _errorMessage = MutableLiveData<String>()
    /**
     * Holds either the server's own errorMessage or the fallback string that the caller passed to
     * the request. Each request method takes its own fallback.
     */
    val errorMessage : LiveData<String> get() = _errorMessage

    /**Progress*/
    private val _progress = MutableLiveData<Int>()
    /**
     * Carries View.VISIBLE while a request runs and View.GONE afterwards, so an observer can pass
     * the value straight to setVisibility.
     */
    val progress : LiveData<Int> get() = _progress


    /**Posted when the request comes from the dialog*/
    private val _giftList = MutableLiveData<ArrayList<VirtualGift>>()
    val giftList : LiveData<ArrayList<VirtualGift>> get() = _giftList

    /**Posted when the request does not come from the dialog*/
    private val _giftListActivity = MutableLiveData<ArrayList<VirtualGift>>()
    val giftListActivity : LiveData<ArrayList<VirtualGift>> get() = _giftListActivity


    /**Custom Error Code*/
    final val WHILE_IN_QUEUE_ERROR_CODE = 106
    final val INSUFFICIENT_ERROR_CODE = 105


    /**
     * A pair of the blessing message and the astrologer name, set only by dialog sends. The name
     * is "" when the server omits it or sends something other than a string. clearAllData posts
     * null here, so observers must accept null.
     */
    private val _blessingMessageForScroll = MutableLiveData<Pair<String, String>>()
    val blessingMessageForScroll : LiveData<Pair<String, String>> get() = _blessingMessageForScroll


    /**
     * A triple of the blessing message, the animation URL and the duration as an Int, set only by
     * non-dialog sends.
     */
    private val _blessingMessageAnimation = MutableLiveData<Triple<String,String,Int>>()
    val blessingMessageAnimation : LiveData<Triple<String,String,Int>> get() = _blessingMessageAnimation

    /**Posted when the request comes from the dialog*/
    private val _giftSendValidation = MutableLiveData<GiftSendValidation>()
    /**
     * giftingValidationClear resets this dialog-side value to null, but nothing here resets the
     * Activity counterpart below.
     */
    var giftSendValidation : LiveData<GiftSendValidation> = _giftSendValidation

    /**Posted when the request does not come from the dialog*/
    private val _giftSendValidationActivity = MutableLiveData<GiftSendValidation>()
    var giftSendValidationActivity : LiveData<GiftSendValidation> = _giftSendValidationActivity


    /**Posted when the request comes from the dialog*/
    private val _rechargePackDetailsList = MutableLiveData<ArrayList<RechargePackDetails>>()
    /**
     * rechargePackListClear replaces this with an empty list rather than null, so observers should
     * treat an empty list as cleared.
     */
    var rechargePackDetailsList : LiveData<ArrayList<RechargePackDetails>> = _rechargePackDetailsList

    /**Posted when the request does not come from the dialog*/
    private val _rechargePackDetailsListActivity = MutableLiveData<ArrayList<RechargePackDetails>>()
    var rechargePackDetailsListActivity : LiveData<ArrayList<RechargePackDetails>> = _rechargePackDetailsListActivity

    fun getPostConsultGiftListSummary(authorization:String,userLoginId:Int,astrologerLoginId:Int,currency:String, errorMessage:String, isFromDialog:Boolean = true) {
        viewModelScope.launch {
            try {
                _progress.postValue(View.VISIBLE)
                // isFromDialog also changes the request: a dialog call sends "" as the last
                // argument and any other call sends "ALL".
                when(
                    val mData = ApiErrorMapper.toApiState(mMainRepository.mRemote.getPostConsultGiftListSummary(authorization,userLoginId,currency,astrologerLoginId,if (isFromDialog) "" else "ALL"))
                ){
                    is ApiState.Success ->{
                        mData.data?.let { mResponse ->
                            var mGiftListAfterSummaryResponse = (mResponse.data as GiftListAfterSummaryResponse?)
                            mGiftListAfterSummaryResponse?.let {
                                // With code 0, a non-empty list goes to giftList or
                                // giftListActivity. An empty list posts nothing and a null list
                                // posts the fallback.
                                if (it.errorCode?.toInt() == 0) {
                                    it.astrologerGiftListAfterPcSummaryResponses?.let {
                                        if (it.size > 0) {
                                            if (isFromDialog) {
                                                _giftList.postValue(it)
                                            }else{
                                                _giftListActivity.postValue(it)
                                            }

                                        }

                                    } ?: _errorMessage.postValue(errorMessage)
                                }else if (it.errorCode?.toInt() == 147) {
                                    if (isFromDialog) {
                                        it.astrologerGiftListAfterPcSummaryResponses?.let {
                                            if (it.size > 0) {
                                                _giftList.postValue(it)
                                            }else{
                                                _errorMessage.postValue(errorMessage)
                                            }

                                        } ?: _errorMessage.postValue(errorMessage)
                                    }else{
                                        it.errorMessage?.let {
                                            _errorMessage.postValue(it)
                                        } ?: _errorMessage.postValue(errorMessage)
                                    }
                                } else if (it.errorCode != null) {
                                    it.errorMessage?.let {
                                        _errorMessage.postValue(it)
                                    } ?: _errorMessage.postValue(errorMessage)
                                } else {
                                    _errorMessage.postValue(errorMessage)
                                }
                            } ?: _errorMessage.postValue(errorMessage)
                        } ?: _errorMessage.postValue(errorMessage)
                    }
                    else -> {
                        _errorMessage.postValue(errorMessage)
                    }
                }
                // Progress is hidden on every path. An exception hides it and posts the fallback
                // error.
                _progress.postValue(View.GONE)
            }catch (ex:Exception){
                _progress.postValue(View.GONE)
                _errorMessage.postValue(errorMessage)
            }
        }
    }

    fun getRechargePackListGiftWise(
        mAuthentication: String?,
        acceptedLanguage: String?,
        amount: Double?,
        userLoginId: Int,
        currency: String,
        errorMessage: String,
        isFromDialog : Boolean = true
    ){
        // This runs on Dispatchers.IO. Because every update uses postValue, which hands the value
        // over to the main thread, posting from this background dispatcher works.
        viewModelScope.launch(Dispatchers.IO){
            try {
                _progress.postValue(View.VISIBLE)

                when(
                    val mData = ApiErrorMapper.toApiState(mMainRepository.mRemote.getRechargePackListGiftWise(mAuthentication,acceptedLanguage,amount,userLoginId,currency))
                ){
                    is ApiState.Success ->{
                        // If the Success envelope itself is null, nothing is posted except the
                        // final View.GONE. A null list posts the fallback. The cast to a generic
                        // ArrayList does not check the element type.
                        mData.data?.let { mResponse ->
                            (mResponse.data as ArrayList<RechargePackDetails>?)?.let {
                                if (isFromDialog) {
                                    _rechargePackDetailsList.postValue(it)
                                }else{
                                    _rechargePackDetailsListActivity.postValue(it)
                                }
                            } ?: _errorMessage.postValue(errorMessage)
                        }
                    }
                    else ->{
                        _errorMessage.postValue(errorMessage)
                    }
                }
                _progress.postValue(View.GONE)
            }catch (ex:Exception){
                _progress.postValue(View.GONE)
                _errorMessage.postValue(errorMessage)
            }
        }
    }

    /**
     * Only the dialog-side validation is cleared, and it is set to null rather than an empty
     * value.
     */
    fun giftingValidationClear() {
        _giftSendValidation.postValue(null)
    }

    /**
     * Builds the request body field by field. The optional arguments are added only when they are
     * non-null, so a missing value is left out of the JSON rather than sent as null. The keys keep
     * their exact mixed casing, userLoginId and currency in lower camel case and the others
     * capitalized.
     */
    fun postSendGiftAfterPostConsultation(
        authorization:String,
        userLoginId:Int,
        astrologerLoginId:Int?,
        virtualGift: VirtualGift?,
        currency:String,
        operationType:String?,
        operationId:Int?,
        errorMessage:String,
        isFromDialog : Boolean = true
    ){
        viewModelScope.launch {
            try {
                var jsonObject = JsonObject()
                jsonObject.addProperty("userLoginId",userLoginId)
                jsonObject.addProperty("currency",currency)
                astrologerLoginId?.let {jsonObject.addProperty("AstrologerLoginId",it)}
                virtualGift?.let {jsonObject.addProperty("GiftId",it.giftId)}
                operationId?.let { jsonObject.addProperty("OperationId", it) }
                operationType?.let { jsonObject.addProperty("OperationType", it) }
                _progress.postValue(View.VISIBLE)
                when( val mData = ApiErrorMapper.toApiState(mMainRepository.mRemote.postSendGiftAfterPostConsultation(authorization,jsonObject))
                ){
                    is ApiState.Success ->{
                        mData.data?.let{ mResponse ->
                            mResponse.data?.let {
                                try {
                                    // For an untyped JSON object, Gson produces a LinkedTreeMap.
                                    // Any other shape of data, or a map with no BlessingMessage,
                                    // posts nothing.
                                    if (it is LinkedTreeMap<*, *>) {
                                        var blessingMessage = (it as LinkedTreeMap<*, *>)["BlessingMessage"]
                                        blessingMessage?.let { bMessage ->
                                            if (bMessage is String) {
                                                // A dialog send feeds the scrolling pair. Any other
                                                // send feeds the animation triple and needs
                                                // AnimationUrl as well.
                                                if (isFromDialog) {
                                                    var astrologerName = (it as LinkedTreeMap<*, *>)["AstrologerName"]
                                                    astrologerName?.let { aName ->
                                                        if (aName is String) {
                                                            _blessingMessageForScroll.postValue(Pair(bMessage,aName))
                                                        } else {
                                                            _blessingMessageForScroll.postValue(Pair(bMessage,""))
                                                        }
                                                    } ?: _blessingMessageForScroll.postValue(Pair(bMessage,""))
                                                } else {
                                                    var animationUrl = (it as LinkedTreeMap<*, *>)["AnimationUrl"]
                                                    // A non-dialog response with no AnimationUrl posts
                                                    // nothing. One whose AnimationUrl is not a string
                                                    // posts the fallback.
                                                    animationUrl?.let { animationUrl ->
                                                        if (animationUrl is String) {
                                                            val animationDuration = (it as LinkedTreeMap<*, *>)["AnimationDuration"]
                                                            // The duration falls back to 5 when it is absent or
                                                            // not a number. For example, {BlessingMessage:"b",
                                                            // AnimationUrl:"u"} posts ("b", "u", 5).
                                                            animationDuration?.let { duration ->
                                                                if (duration is Number) {
                                                                    // Gson turns untyped JSON numbers into Number
                                                                    // objects, and toInt drops any fraction, so a
                                                                    // duration of 2.5 posts 2.
                                                                    _blessingMessageAnimation.postValue(Triple(bMessage,animationUrl,duration.toInt()))
                                                                } else {
                                                                    _blessingMessageAnimation.postValue(Triple(bMessage,animationUrl,5))
                                                                }
                                                            } ?: _blessingMessageAnimation.postValue(Triple(bMessage,animationUrl,5))
                                                        } else {
                                                            _errorMessage.postValue(errorMessage)
                                                        }
                                                    }
                                                }
                                            } else {
                                                _errorMessage.postValue(errorMessage)
                                            }

                                        }
                                    }
                                }catch (ex:Exception){
                                    _errorMessage.postValue(errorMessage)
                                }
                            } ?: _errorMessage.postValue(errorMessage)
                        } ?: _errorMessage.postValue(errorMessage)
                    }
                    else -> {
                        _errorMessage.postValue(errorMessage)
                    }
                }
                _progress.postValue(View.GONE)
            }catch (ex:Exception){
                _progress.postValue(View.GONE)
            }
        }
    }

    /**
     * Only the scrolling blessing pair is cleared. The animation triple keeps its last value.
     */
    fun clearAllData() {
        _blessingMessageForScroll.postValue(null)
    }

    fun rechargePackListClear() {
        _rechargePackDetailsList.postValue(ArrayList())
    }

    fun validateSendAstrologerGift(
        mAuthentication: String?,
        acceptedLanguage: String?,
        userLoginId: Int,
        currency: String,
        giftId: Int,
        errorMessage: String,
        isFromDialog : Boolean = true
    ){
        // Like the recharge request, this runs on IO and relies on postValue for every update.
        viewModelScope.launch(Dispatchers.IO){
            try {
                _progress.postValue(View.VISIBLE)

                val jsonObject = JsonObject()
                jsonObject.addProperty("userLoginId",userLoginId)
                jsonObject.addProperty("currency",currency)
                // GiftId is always sent here, whereas postSendGiftAfterPostConsultation adds it
                // only when a gift is given.
                jsonObject.addProperty("GiftId",giftId)

                // The endpoint path is passed to the remote call as an argument rather than fixed
                // there.
                when(
                    val mData = ApiErrorMapper.toApiState(mMainRepository.mRemote.validateSendAstrologerGift(mAuthentication,acceptedLanguage,jsonObject,"/api/LiveStreamConsultation/ValidateSendAfterPcAstrologerGift"))
                ){
                    is ApiState.Success ->{
                        mData.data?.let { mResponse ->
                            (mResponse.data as GiftSendValidation?)?.let {
                                // Codes 105, 106 and 0 all post the validation object itself,
                                // routed by isFromDialog, so the observer has to read errorCode to
                                // tell insufficient balance, queue and success apart. For example,
                                // a response with code 105 reaches the observer as an object, not
                                // as an error message.
                                when(it.errorCode?.toInt()){
                                    INSUFFICIENT_ERROR_CODE->{
                                        if (isFromDialog) {
                                            _giftSendValidation.postValue(it)
                                        } else {
                                            _giftSendValidationActivity.postValue(it)
                                        }
                                    }
                                    WHILE_IN_QUEUE_ERROR_CODE->{
                                        if (isFromDialog) {
                                            _giftSendValidation.postValue(it)
                                        } else {
                                            _giftSendValidationActivity.postValue(it)
                                        }
                                    }
                                    0->{
                                        if (isFromDialog) {
                                            _giftSendValidation.postValue(it)
                                        } else {
                                            _giftSendValidationActivity.postValue(it)
                                        }
                                    }
                                    // Code 147 never reaches the validation LiveData. Only its
                                    // message is shown, or the fallback if the message is null.
                                    147->{
                                        it.errorMessage?.let {
                                            _errorMessage.postValue(it)
                                        } ?: _errorMessage.postValue(errorMessage)
                                    }
                                    // A response with no error code is posted the same way as code
                                    // 0.
                                    null->{
                                        if (isFromDialog) {
                                            _giftSendValidation.postValue(it ?: null)
                                        } else {
                                            _giftSendValidationActivity.postValue(it ?: null)
                                        }
                                    }
                                    else->{
                                        // Any other error code posts nothing
                                    }
                                }
                            } ?: _errorMessage.postValue(errorMessage)
                        }
                    }
                    else ->{
                        _errorMessage.postValue(errorMessage)
                    }
                }
                // Progress is hidden here after any Success or non-Success result. If an exception
                // is thrown, the catch below hides it instead and also posts the fallback.
                _progress.postValue(View.GONE)
            }catch (ex:Exception){
                _progress.postValue(View.GONE)
                _errorMessage.postValue(errorMessage)
            }
        }
    }



}
