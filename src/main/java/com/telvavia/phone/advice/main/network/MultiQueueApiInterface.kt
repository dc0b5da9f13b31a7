/*
 * Declares the Retrofit endpoints for the multi-queue consultation flow. These cover upgrading and
 * validating an e-pass, sending an OTP, pausing, reactivating, resuming and leaving a queue,
 * accepting a chat, redialling, extending a session, and reading queue, popup and active call or
 * chat summaries. Most calls are POSTs whose body is a free-form Gson JsonObject, so the compiler
 * does not check request field names; they must match what the server reads. Every call takes the
 * Authorization token and most also take Accept-language. Each suspend method returns the raw
 * Response, leaving the caller to check success and the body.
 */
package com.telvavia.phone.advice.main.network

import com.google.gson.JsonObject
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
import com.telvavia.phone.advice.resendOTP.domain.model.ResendApiResponse
import com.telvavia.phone.advice.resendOTP.domain.model.ResendOtpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface MultiQueueApiInterface {

    @POST("/api/UserComm/UpgradeEpassMQ")
    suspend fun upgradeEPassMQ(
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<UpgradeEPassResponse>


    /**
     * Same headers and body shape as the upgrade call, but a different path and a different
     * response model.
     */
    @POST("/api/UserComm/UpgradeEpassValidation")
    suspend fun ePassValidation(
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<MultiEPassValidationResponse>

    /**
     * Unlike its neighbours, this call sends a typed ResendOtpRequest body and no Accept-language
     * header.
     */
    @POST("/api/OtpComm/SendOtp")
    suspend fun resendOtpApi(
        @Header("Authorization") liveToken: String?,
        @Body request: ResendOtpRequest?
    ): Response<ResendApiResponse>

    /**
     * Pause, reactivate, resume and leave all share one shape; only the path and the response
     * model differ.
     */
    @POST("/api/UserComm/PauseUserQueue")
    suspend fun getPauseUserQueue(
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<PauseQueueResponse>

    @POST("/api/UserComm/UserAcceptChat")
    suspend fun mqUserAcceptChat(
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<MultiQueueUserAcceptChat>

    @POST("/api/UserComm/ReactivateQueue")
    suspend fun getReactivateQueue(
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<ReactivateQueueResponse>

    @POST("/api/UserComm/ResumeQueue")
    suspend fun mqResumeQueue(
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<ResumeQueueResponse>

    @POST("/api/UserComm/LeaveQueue")
    suspend fun mqLeaveQueue(
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<LeaveMultiQueueResponse>

    /**
     * The redial request also goes in a JsonObject body, so the caller builds the fields.
     */
    @POST("/api/UserComm/RedialConsultation")
    suspend fun mqRedialConsultation(
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<MultiQueueRedialConsultationResponse>

    /**
     * This is the only GET here; the login id goes in the query string and is omitted when null.
     * It is declared to return AstrologerQueueSummaryResponse, while getAstrologerQueueSummary
     * below returns UserQueueSummaryResponse, so callers must use the type declared on each
     * method.
     */
    @GET("/api/UserCommDetail/UserQueueSummary")
    suspend fun getUserQueueSummary(
        @Header("Authorization")liveToken: String?,
        @Header("Accept-language")languageCode: String?,
        @Query("userLoginId")userLoginId : Int?
        ): Response<AstrologerQueueSummaryResponse>

    @POST("/api/UserCommDetail/UserAstroQueueSummary")
    suspend fun getAstrologerQueueSummary(
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<UserQueueSummaryResponse>

    /**
     * Popup and active call/chat summaries are fetched by POST with a JsonObject body, not by
     * query.
     */
    @POST("/api/UserPopup/GetUserPopupSummary")
    suspend fun getUserPopupSummary (
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<PopupSummaryResponse>

    @POST("/api/UserCommDetail/GetUserActiveChatCall")
    suspend fun userActiveCallChat (
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Body jsonObject: JsonObject?,
    ): Response<ActiveCallChatResponse>

    /**
     * Response<Void> means the body is never parsed; callers can act only on the status code. No
     * Accept-language header is sent.
     */
    @POST("/api/UserComm/ExtendDuration")
    suspend fun extendDuration (
        @Header("Authorization") liveToken: String?,
        @Body jsonObject: JsonObject?,
    ): Response<Void>


}
