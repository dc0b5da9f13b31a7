/*
 * Backs the session booking screens with one MutableLiveData per backend call, each holding an
 * ApiState. A public method sets its LiveData to Loading on the calling thread, runs the request
 * through mainRepository.mRemote on Dispatchers.IO inside viewModelScope, and posts the result of
 * ApiErrorMapper.handleResponse back to that same LiveData. Several LiveData fields share a
 * response type or an endpoint, so the method the caller picks decides which field receives the
 * data. The two suspend upload methods first build a multipart body from gallery images in the
 * caller's coroutine. They then start a separate IO job, which reports progress to
 * mImageUploadProgress and its result to its own response LiveData.
 */
package com.telvavia.phone.advice.session_booking.viewmodels

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvavia.phone.advice.apicall.newuserpatchdetailapi.newpatchdetailapibean.UserPatchMainDataNew
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.network.MainRepository
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2MainResponse
import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean.TroubleShootPaymentData
import com.telvavia.phone.advice.session_booking.model.GalleryData
import com.telvavia.phone.advice.session_booking.model.availablel_slots.AvailableSlotsResponse
import com.telvavia.phone.advice.session_booking.model.dismissPayments.DismissPaymentsResponse
import com.telvavia.phone.advice.session_booking.model.getConsultuion_docs.GetDocumentsResponse
import com.telvavia.phone.advice.session_booking.model.jusPayInitReschdule.JusPayInitRescheduleRequest
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.GetJuspayInitTranSellResponse
import com.telvavia.phone.advice.session_booking.model.juspayInit.JusPayInitRequest
import com.telvavia.phone.advice.session_booking.model.mysessions.MySessionResponse
import com.telvavia.phone.advice.session_booking.model.pendingPayments.PendingPaymentsResponse
import com.telvavia.phone.advice.session_booking.model.refundSession.RefundResponse
import com.telvavia.phone.advice.session_booking.model.reject_payment.RejectPaymentsResponse
import com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody.ReSchduledSlotsResponse
import com.telvavia.phone.advice.session_booking.model.reschduledSlotsBody.ReScheduledSlotsBody
import com.telvavia.phone.advice.session_booking.model.rescheduledAfterPayment.RescheduleAfterPaymentResponse
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.SessionBriefSummaryResponse
import com.telvavia.phone.advice.session_booking.model.session_booking_history.SessionBookingHistoryResponse
import com.telvavia.phone.advice.session_booking.model.session_faq.SessionFaqResponse
import com.telvavia.phone.advice.session_booking.model.session_review.SessionReviewResponse
import com.telvavia.phone.advice.session_booking.model.uploadImage.ImageUploadResponse
import com.telvavia.phone.advice.session_booking.model.walletPayment.WalletPaymentResponse
import com.telvavia.phone.advice.session_booking.utils.FileUtilsNew
import com.telvavia.phone.advice.utils.ApiErrorMapper
import com.telvavia.phone.advice.utils.ProgressRequestBody
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The Application is needed for getApplication, which uploadImages uses for the content resolver
 * and the cache directory. MainRepository supplies the remote API through its mRemote property.
 * Every request runs in viewModelScope, so clearing the ViewModel cancels the coroutines still
 * running.
 */
class SessionBookingViewModel @Inject constructor(
    application: Application,
    var mainRepository: MainRepository
) : AndroidViewModel(application) {

    /**
     * Each response field is a var holding a MutableLiveData, and observers attach to that
     * instance, so a field reassigned after observation would leave them on the old one. A field
     * holds Loading while its call is in flight. It then holds whatever
     * ApiErrorMapper.handleResponse returns or, in methods that catch, an Error built from the
     * exception's localized message.
     */
    var mPendingPaymentsResponse =
        MutableLiveData<ApiState<PendingPaymentsResponse>>()
    /**
     * This field and mReschedulePenaltyResponse below share SessionBriefSummaryResponse. They are
     * filled by different calls, getSessionBriefSummaryById and getSessionDetailsForReschedule, so
     * one screen can observe both without mixing them.
     */
    var mSessionDetailsResponse =
        MutableLiveData<ApiState<SessionBriefSummaryResponse>>()
    var mReschedulePenaltyResponse =
        MutableLiveData<ApiState<SessionBriefSummaryResponse>>()
    var mDismissPaymentsResponse =
        MutableLiveData<ApiState<DismissPaymentsResponse>>()
    var mRejectPaymentResponse =
        MutableLiveData<ApiState<RejectPaymentsResponse>>()
    var mJusPayloadMainDataResponse =
        MutableLiveData<ApiState<JusPayloadMainData>>()
    /**
     * Filled by getJusPayInitTran. mJuspayTranReschduleMainData has the same type but is filled by
     * the rescheduling-fee call, so the two payment flows are observed apart.
     */
    var mJuspayTranMainData =
        MutableLiveData<ApiState<GetJuspayInitTranSellResponse>>()
    var mJuspayTranReschduleMainData =
        MutableLiveData<ApiState<GetJuspayInitTranSellResponse>>()
    var mOrderSummaryV2MainResponse =
        MutableLiveData<ApiState<OrderSummaryV2MainResponse>>()
    var mTroubleShootPaymentData =
        MutableLiveData<ApiState<TroubleShootPaymentData>>()
    /**
     * The completed, upcoming and canceled lists all come from the same getMySessionForUserList
     * endpoint. Only the statusId passed in and the LiveData written differ.
     */
    var mCompletedSessionsResponse =
        MutableLiveData<ApiState<MySessionResponse>>()
    var mUpComingSessionsResponse =
        MutableLiveData<ApiState<MySessionResponse>>()
    var mCanceledSessionsResponse =
        MutableLiveData<ApiState<MySessionResponse>>()
    var mSessionSlotsResponse =
        MutableLiveData<ApiState<AvailableSlotsResponse>>()
    /**
     * This field is written by updatePaymentAfterWalletDeduction and mWalletForRescheduleFee by
     * updatePaymentByWalletForRescheduleFee; both carry WalletPaymentResponse.
     */
    var mWalletPaymentResponse =
        MutableLiveData<ApiState<WalletPaymentResponse>>()
    var mWalletForRescheduleFee =
        MutableLiveData<ApiState<WalletPaymentResponse>>()
    /**
     * This field is written by uploadImages and mSessionUpdateResponse by
     * updateSessionStatusByUser; both carry ImageUploadResponse.
     */
    var mImageUploadResponse =
        MutableLiveData<ApiState<ImageUploadResponse>>()
    var mSessionUpdateResponse =
        MutableLiveData<ApiState<ImageUploadResponse>>()
    var mSessionReviewResponse =
        MutableLiveData<ApiState<SessionReviewResponse>>()
    var mReScheduledSlotsResponse =
        MutableLiveData<ApiState<ReSchduledSlotsResponse>>()
    var mRescheduleSessionConsultation =
        MutableLiveData<ApiState<RescheduleAfterPaymentResponse>>()
    var mGetConsultationDocsResponse =
        MutableLiveData<ApiState<GetDocumentsResponse>>()
    var mSessionFaqResponse =
        MutableLiveData<ApiState<SessionFaqResponse>>()
    var mOnlyRefreshTokenResponse =
        MutableLiveData<ApiState<OnlyRefreshDataMain>>()
    var mSessionBookingHistoryResponse =
        MutableLiveData<ApiState<SessionBookingHistoryResponse>>()
    /**
     * Receives percentages from ProgressRequestBody. Both upload methods post to this one field,
     * so a value does not say which upload it belongs to.
     */
    internal var mImageUploadProgress=MutableLiveData<Int>()
    /**
     * Assigned only inside the two upload methods and null until the first upload starts.
     */
    private var mPhotoUploadJob : Job?=null
    var mUserPatchMainDataNewResponse =
        MutableLiveData<ApiState<UserPatchMainDataNew>>()
    var mRefundResponse =
        MutableLiveData<ApiState<RefundResponse>>()
    /**
     * This is the pattern every non-upload method follows. Loading is set with .value, which
     * LiveData accepts only on the main thread, so these methods must be called from it. The IO
     * coroutine then uses postValue, which works from any thread. Here a thrown exception is
     * posted as ApiState.Error.
     */
    fun dismissPendingPaymentForUser(astrologerUpSellId: Int?, mAuthentication:String) {
        mDismissPaymentsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null astrologerUpSellId is forwarded unchanged to the remote call.
                val response = mainRepository.mRemote.dismissPendingPaymentForUser(mAuthentication, astrologerUpSellId = astrologerUpSellId)
                mDismissPaymentsResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mDismissPaymentsResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Loads the open slots for one astrologer and a session length given by duration, both
     * nullable and passed through as named arguments.
     */
    fun getAstrologerActiveSessionTimeSlot(astrologerLoginId: Int?, duration: Int?, mAuthentication:String) {
        mSessionSlotsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getAstrologerActiveSessionTimeSlot(mAuthentication,
                    astrologerLoginId = astrologerLoginId,
                    duration = duration
                )
                mSessionSlotsResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Uses the same endpoint as getCompletedSession and getUpComingSession. statusId chooses which
     * sessions come back, while pageNumber and pageSize select one page. Each call replaces the
     * previous value rather than appending to it.
     */
    fun getCanceledSession(userLoginId: Int?, statusId: Int, mAuthentication:String, pageNumber:Int, pageSize:Int) {
        mCanceledSessionsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getMySessionForUserList(mAuthentication,
                    userLoginId = userLoginId, statusId = statusId, pageNumber = pageNumber, pageSize = pageSize

                )
                mCanceledSessionsResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mCanceledSessionsResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Differs from getCanceledSession only in the LiveData it writes, so a screen can hold
     * completed and canceled pages at the same time.
     */
    fun getCompletedSession(userLoginId: Int?, statusId: Int, mAuthentication:String, pageNumber:Int, pageSize:Int) {
        mCompletedSessionsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getMySessionForUserList(mAuthentication,
                    userLoginId = userLoginId, statusId = statusId, pageNumber = pageNumber, pageSize = pageSize

                )
                mCompletedSessionsResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mCompletedSessionsResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * The detail id is a String here, unlike the Int ids used by most calls in this class.
     */
    fun getConsulatationDocuments(astrologerUpSellSessionDetailId: String,mAuthentication:String) {
        mGetConsultationDocsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getConsultationDocuments(mAuthentication,
                    astrologerUpSellSessionDetailId = astrologerUpSellSessionDetailId
                )
                mGetConsultationDocsResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Starts a payment transaction from the request body, which may be null and is passed through
     * as it is.
     */
    fun getJusPayInitTran(mJusPayInitRequest: JusPayInitRequest?, mAuthentication:String) {
        mJuspayTranMainData.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getJusPayInitTran(mAuthentication, mJusPayInitRequest)
                mJuspayTranMainData.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mJuspayTranMainData.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    fun getJusPayload(mAuthentication:String) {
        mJusPayloadMainDataResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {

                // deviceType is fixed to the literal "Android" on every payload request, so
                // callers supply only the authorization value.
                val response = mainRepository.mRemote.getJusPayPayload(
                    mAuthentication,
                    deviceType = "Android"
                )
                mJusPayloadMainDataResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
        }
    }
    /**
     * The rescheduling counterpart of getJusPayInitTran takes a JusPayInitRescheduleRequest and
     * writes to mJuspayTranReschduleMainData, so observers of the plain transaction are not
     * triggered.
     */
    fun getJuspayInitTranSessionReschedulingFee(mJusPayInitRescheduleRequest: JusPayInitRescheduleRequest?, mAuthentication:String) {
        mJuspayTranReschduleMainData.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getJuspayInitTranSessionReschedulingFee(mAuthentication, mJusPayInitRescheduleRequest)
                mJuspayTranReschduleMainData.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mJuspayTranReschduleMainData.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }
    /**
     * active is forwarded as an Int filter next to the page arguments; the meaning of its values
     * is decided by the caller and the server.
     */
    fun getPendingPaymentsForUser(userLoginId: Int, pageNumber: Int, pageSize: Int, active: Int,mAuthentication:String) {

        mPendingPaymentsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getPendingPaymentsForUser(mAuthentication,
                    userLoginId = userLoginId,
                    pageNumber = pageNumber,
                    pageSize = pageSize,
                    active = active
                )
                mPendingPaymentsResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mPendingPaymentsResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }
    /**
     * Fetches the brief summary for one upsell id into mSessionDetailsResponse and posts
     * ApiState.Error if the call throws.
     */
    fun getSessionBriefSummaryById(astrologerUpSellId: Int?,mAuthentication:String) {
        mSessionDetailsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getSessionBriefSummaryById(mAuthentication,
                    astrologerUpSellId = astrologerUpSellId

                )
                mSessionDetailsResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mSessionDetailsResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }
    /**
     * Requests the details for moving a consultation to sessionDate and astroTimeSlotId. The
     * result goes to mReschedulePenaltyResponse, not to mSessionDetailsResponse, even though both
     * have the same type.
     */
    fun getSessionDetailsForReschedule(sessionConsultationId: Int?, userLoginId: Int?, sessionDate: String?, astroTimeSlotId: Int?,mAuthentication:String) {
       mReschedulePenaltyResponse.value = ApiState.Loading()
       viewModelScope.launch(Dispatchers.IO) {
           try {
               val response = mainRepository.mRemote.getSessionDetailsForReschedule(mAuthentication,
                   sessionConsultationId = sessionConsultationId,
                   userLoginId = userLoginId,
                   sessionDate = sessionDate,
                   astroTimeSlotId = astroTimeSlotId

               )
               mReschedulePenaltyResponse.postValue(ApiErrorMapper.handleResponse(response))
           } catch (e: Exception) {
           }
        }
    }

    /**
     * The FAQ request needs only the authorization value.
     */
    fun getSessionFaq(mAuthentication:String) {
        mSessionFaqResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getSessionFaq(mAuthentication)
                mSessionFaqResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Returns one page per call, chosen by pageNumber and pageSize; the new page replaces the
     * value held before.
     */
    fun getSessionRechargeHistory(loginID: Int, pageNumber: Int, pageSize: Int,mAuthentication:String) {
        mSessionBookingHistoryResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getSessionRechargeHistory(mAuthentication,
                    loginID = loginID,
                    pageNumber = pageNumber,
                    pageSize = pageSize
                )
                mSessionBookingHistoryResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Queries the live transaction state for one order id, which may be null.
     */
    fun getTroubleshootRealTime(mOrderId: String?, mAuthentication:String) {
        mTroubleShootPaymentData.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getTroubleshootRealTimeTran(mAuthentication, orderId = mOrderId)
                mTroubleShootPaymentData.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
        }
    }

    fun getUpComingSession(userLoginId: Int?, statusId: Int, mAuthentication:String, pageNumber:Int, pageSize:Int) {
        mUpComingSessionsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getMySessionForUserList(
                    mAuthentication,
                    userLoginId = userLoginId,
                    statusId = statusId,
                    pageNumber = pageNumber,
                    pageSize = pageSize
                )
                mUpComingSessionsResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mUpComingSessionsResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }
    /**
     * Fetches the order summary for one order id into mOrderSummaryV2MainResponse.
     */
    fun getUserRechargeOrderSummary(mOrderId: String?, mAuthentication:String) {

        mOrderSummaryV2MainResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getUserRechargeOrderSummary(mAuthentication, orderId = mOrderId)
                mOrderSummaryV2MainResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Sends both the current authorization value and the token argument. The response only lands
     * in mOnlyRefreshTokenResponse, so storing any new token is up to the observer.
     */
    fun postRefreshOnlyToken(token:String,mAuthentication:String){
        mOnlyRefreshTokenResponse.value = ApiState.Loading()
        viewModelScope.launch (Dispatchers.IO){
            try {
                val response = mainRepository.mRemote.postRefreshOnlyToken(mAuthentication,token)
                mOnlyRefreshTokenResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Unlike the other methods, the authorization argument here is nullable and comes first. A
     * thrown exception is posted as ApiState.Error.
     */
    fun refundSession(mAuthentication: String?, userLoginId: Int, sessionConsultationId: Int?) {
        mRefundResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.getRefundSession(mAuthentication, userLoginId, sessionConsultationId)
                mRefundResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mRefundResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }
    /**
     * Mirrors dismissPendingPaymentForUser with the same id but a different remote call, and
     * writes to mRejectPaymentResponse.
     */
    fun rejectPendingPaymentForUser(astrologerUpSellId: Int?, mAuthentication:String) {
       mRejectPaymentResponse.value = ApiState.Loading()
       viewModelScope.launch(Dispatchers.IO) {
           try {
               val response = mainRepository.mRemote.rejectPendingPaymentForUser(mAuthentication, astrologerUpSellId = astrologerUpSellId)
               mRejectPaymentResponse.postValue(ApiErrorMapper.handleResponse(response))
           } catch (e: Exception) {
           }
        }
    }

    /**
     * Sends the whole ReScheduledSlotsBody as the request and stores the result in
     * mReScheduledSlotsResponse.
     */
    fun rescheduleAstrologerUpSellSession(mReScheduledSlotsBody: ReScheduledSlotsBody, mAuthentication:String) {
        mReScheduledSlotsResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.rescheduleAstrologerUpSellSession(mAuthentication, mReScheduledSlotsBody)
                mReScheduledSlotsResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Moves a consultation to a new date and slot. The id is a String here, while
     * getSessionDetailsForReschedule takes it as Int?.
     */
    fun rescheduleSessionConsultation(sessionConsultationId: String, sessionDate: String, astroTimeSlotId: Int,mAuthentication:String) {
        mRescheduleSessionConsultation.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.rescheduleSessionConsultation(mAuthentication,
                    sessionConsultationId = sessionConsultationId,
                    sessionDate = sessionDate,
                    astroTimeSlotId = astroTimeSlotId,

                )
                mRescheduleSessionConsultation.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Sends a review text and a rating for one call session on behalf of mUserLoginId. Every value
     * may be null and is forwarded unchanged.
     */
    fun setAstrologerSessionReview(mCallSessionId: Int?, mReview: String?, mRating: Int?,
                                    mUserLoginId: Int?,mAuthentication:String) {
        mSessionReviewResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.setAstrologerSessionReview(mAuthentication,
                    mCallSessionId = mCallSessionId,
                    mReview = mReview, mRating = mRating, mUserLoginId = mUserLoginId

                )
                mSessionReviewResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
       }
    }
    /**
     * Records an upsell as paid from the wallet; a thrown exception becomes ApiState.Error in
     * mWalletPaymentResponse.
     */
    fun updatePaymentAfterWalletDeduction(mAstrologerUpSellId: Int?,mAuthentication:String) {
         mWalletPaymentResponse.value = ApiState.Loading()
         viewModelScope.launch(Dispatchers.IO) {
        try {
            val response = mainRepository.mRemote.updatePaymentAfterWalletDeduction(
                mAuthentication,
                mAstrologerUpSellId = mAstrologerUpSellId,
            )
            mWalletPaymentResponse.postValue(ApiErrorMapper.handleResponse(response))
        } catch (e: Exception) {
            mWalletPaymentResponse.postValue(ApiState.Error(e.localizedMessage, null))
        }
        }
    }
    /**
     * Pays, from the wallet, the fee for moving a consultation to sessionDate and astroTimeSlotId,
     * and writes the result to mWalletForRescheduleFee.
     */
    fun updatePaymentByWalletForRescheduleFee(sessionConsultationId: Int?, sessionDate: String?,
                                              astroTimeSlotId: Int?,mAuthentication:String) {
        mWalletForRescheduleFee.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = mainRepository.mRemote.updatePaymentByWalletForRescheduleFee(mAuthentication,
                    sessionConsultationId = sessionConsultationId,
                    sessionDate = sessionDate, astroTimeSlotId = astroTimeSlotId,

                )
                mWalletForRescheduleFee.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
            }
        }
    }
    /**
     * Declared suspend because Compressor.compress suspends. It must run in a coroutine on the
     * main thread, since its first step sets Loading with .value. It returns after every image is
     * compressed and the job is launched, before the network request finishes.
     */
    suspend fun updateSessionStatusByUser(
        selectedImageList: ArrayList<GalleryData>,
        sessionConsultationId: Int,
        astroStatusId:Int,
        remark:String,
        mContext: Context,
        mAuthentication: String
    ) {
        mSessionUpdateResponse.value= ApiState.Loading()
        // FORM makes this a multipart/form-data body, which the image parts and the Remark field
        // share.
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)


        val options = BitmapFactory.Options()
        options.inSampleSize = 5
        // An empty list is allowed here, and the body then carries only the Remark field;
        // uploadImages rejects an empty list instead.
        if (selectedImageList.isNotEmpty()) {
            for (data in selectedImageList) {
                // For a cropped item, its content Uri is turned into a file path through
                // FileUtilsNew.getPath; an uncropped item's photoUri is used directly as a file
                // path.
                val selectedfile = if (data.isItemCroped) File(FileUtilsNew.getPath(mContext,Uri.parse(data.cropedUri))) else File(data.photoUri)
                // Compressor writes a smaller copy with its default constraints and returns that
                // new file, and the copy is what gets uploaded.
                var compressedImageFile =
                    Compressor.compress(mContext, selectedfile) { default() }
                val fileName = compressedImageFile.name
                val requestFile =
                    compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
                // Each image becomes its own part under the same form name "file", so the server
                // receives a repeated field in list order.
                val body = MultipartBody.Part
                    .createFormData("file", fileName, requestFile)
                builder.addPart(body)
            }
        }
        // Add other non-image parts to the builder
        builder.addFormDataPart("Remark", remark)
        val requestBody = builder.build()
            // Wraps the built body so that writing it reports percentages. The listener runs on
            // the thread that writes the request, which is why it uses postValue.
            val progressRequestBody = ProgressRequestBody(requestBody, object : ProgressRequestBody.Listener {
                override fun onProgressUpdate(percentage: Int) {
                    mImageUploadProgress.postValue(percentage)
                }

                // Completion is reported through mSessionUpdateResponse rather than here.
                override fun onFinish(finished :Boolean) {

                }
            })



        if (mPhotoUploadJob != null) {
            mPhotoUploadJob = null
        }
        // The session id and the status id go as separate arguments, while the multipart body
        // carries the images and the remark.
        mPhotoUploadJob = viewModelScope.launch (Dispatchers.IO){
            try {
                // The response is posted to mSessionUpdateResponse once the request completes.
                // The progress listener reports how the request is going.
                val response = mainRepository.mRemote.updateSessionStatusByUser(mAuthentication,sessionConsultationId,astroStatusId,progressRequestBody)
                mSessionUpdateResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mSessionUpdateResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    /**
     * Follows the same flow as updateSessionStatusByUser, but each image is first decoded and
     * rewritten as a JPEG in the cache directory before compression, and an empty list is
     * rejected. It must be called from the main thread because it sets Loading with .value.
     */
    suspend fun uploadImages(
        consultationId: Int?,
        consultationTypeId: Int?,
        mSelectedImageList: ArrayList<GalleryData>,
        mUpSellSessionId: Int?,
        mUpSellProductDetailId: Int,
        mSharedBy: Int,
        isHelpDoc: Boolean,
        mContext: Context,
        mAuthentication: String
    ){
        mImageUploadResponse.value= ApiState.Loading()
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val options = BitmapFactory.Options()
        options.inSampleSize = 5
        // An empty list has no parts to send, so it is reported as an error.
        if (mSelectedImageList.isEmpty()) {
            mImageUploadResponse.postValue(ApiState.Error("No images selected", null))
            return
        }
        if (mSelectedImageList.isNotEmpty()) {
            for (data in mSelectedImageList) {
                // The millisecond value makes up the cache file name, as croppedImage_ followed by
                // that number and .jpg.
                val timeStamp = System.currentTimeMillis() // Unique name

                // Both cropped and uncropped items are read here as Uris through the
                // ContentResolver, not as file paths as in updateSessionStatusByUser.
                val uri = if (data.isItemCroped) Uri.parse(data.cropedUri) else Uri.parse(data.photoUri)
                val contentResolver: ContentResolver = getApplication<Application>().contentResolver


                // Create a file to save the cropped image
                val croppedFile = File(getApplication<Application>().cacheDir, "croppedImage_${timeStamp}.jpg")

                // Decoding and re-encoding turns each source into a JPEG file that Compressor can
                // read, and quality 100 limits loss before Compressor shrinks it. A null stream
                // from openInputStream or a null bitmap from decodeStream both end in the
                // IOException.
                try {
                    // Decode the cropped image from the Uri
                    val croppedBitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                        ?: throw IOException("Unable to decode image")

                    // Compress the cropped bitmap into the file
                    FileOutputStream(croppedFile).use { croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                } catch (e: IOException) {

                    // An IOException on any single image stops the whole call. An Error is posted
                    // and no request is sent, even for images that were already processed.
                    e.printStackTrace()
                    mImageUploadResponse.postValue(ApiState.Error(e.localizedMessage, null))
                    return
                }


                // Compresses the re-encoded JPEG, and the compressed file's own name becomes the
                // part's filename.
                var compressedImageFile =
                    Compressor.compress(mContext, croppedFile) { default() }
                val fileName = compressedImageFile.name
                val requestFile =
                    compressedImageFile.asRequestBody("image/*".toMediaTypeOrNull())
                // Every part uses the form name "file", as in updateSessionStatusByUser.
                val body = MultipartBody.Part
                    .createFormData("file", fileName, requestFile)

              builder.addPart(body)
            }
        }


        // No text field is added to this body. The ids and flags travel as separate arguments of
        // uploadMultiFileNew.
        val requestBody = builder.build()
        // Progress goes to the same mImageUploadProgress that updateSessionStatusByUser uses.
        val progressRequestBody = ProgressRequestBody(requestBody, object : ProgressRequestBody.Listener {
            override fun onProgressUpdate(percentage: Int) {
                mImageUploadProgress.postValue(percentage)
            }

            override fun onFinish(finished :Boolean) {
            }
        })



        if (mPhotoUploadJob != null) {
            mPhotoUploadJob = null
        }
        // The launch returns at once, so uploadImages finishes before the upload does.
        // mImageUploadProgress reports progress and mImageUploadResponse the result. mPhotoUploadJob keeps a reference
        // to the latest upload from either upload method.
        mPhotoUploadJob = viewModelScope.launch (Dispatchers.IO){
            try {
                // The response is posted to mImageUploadResponse once the request completes. The
                // progress listener reports how the request is going.
                val response = mainRepository.mRemote.uploadMultiFileNew(mAuthentication,consultationId,consultationTypeId,mUpSellSessionId,mUpSellProductDetailId,mSharedBy,isHelpDoc,progressRequestBody)
                mImageUploadResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {
                mImageUploadResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }

    // UserPatchDetail New api implementation
    fun userPatchDetail(firstName:String?,emailAddress:String?,gender:String?,date:String?,isTimeAccurate:Boolean,googlePlaceId:String?,mAuthentication:String) {
        // Sends the profile fields. Null strings are forwarded as they are, and a thrown exception
        // becomes ApiState.Error in mUserPatchMainDataNewResponse.
        mUserPatchMainDataNewResponse.value = ApiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {

                val response = mainRepository.mRemote.userPatchDetail(mAuthentication, firstName, emailAddress, gender, date, isTimeAccurate, googlePlaceId)
                mUserPatchMainDataNewResponse.postValue(ApiErrorMapper.handleResponse(response))
            } catch (e: Exception) {

                mUserPatchMainDataNewResponse.postValue(ApiState.Error(e.localizedMessage, null))
            }
        }
    }
}
