/*
 * Declares the Retrofit service for the VoIP handler. Both of its methods POST a caller-built
 * JsonObject to one path and parse the reply as VoipCallResponse.
 */
package com.telvavia.phone.advice.main.network

import com.google.gson.JsonObject
import com.telvavia.phone.advice.voip.VoipCallResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface VoiceCallingInterface {

    @POST("/voiceapivoip/v1/voiphandler")
    suspend fun voiceCallAccept(@Header("Authorization") Token: String?,
                                @Header("Content-Type") name: String?,
                                @Body jsonObject: JsonObject?):Response<VoipCallResponse>


    /**
     * Has the same path and signature as voiceCallAccept, so only the JsonObject contents tell
     * accept and reject apart.
     */
    @POST("/voiceapivoip/v1/voiphandler")
    suspend fun voiceCallReject(@Header("Authorization") Token: String?,
                                @Header("Content-Type") name: String?,
                                @Body jsonObject: JsonObject?):Response<VoipCallResponse>

}
