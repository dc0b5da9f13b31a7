/*
 * Declares four Retrofit GET endpoints for numerology readings: a daily, weekly or yearly
 * prediction, a combined reading, a luck reading and a love compatibility reading. Each passes the
 * Authorization token as a header and every query value as a nullable String. The caller must
 * therefore format numbers and dates as text, and any null value is left out of the URL. Each
 * suspend call returns the raw Response for the caller to check.
 */
package com.telvavia.phone.advice.main.network

import com.telvavia.phone.advice.numerology.model.apiforfiveapis.ApiResponseforFiveApi
import com.telvavia.phone.advice.numerology.model.dailyweekly.DailyWeeklyYearlyResponse
import com.telvavia.phone.advice.numerology.model.getnumerologyluck.GetNumerologyLuckResponse
import com.telvavia.phone.advice.numerology.model.lovecompatability.Compatabilityresponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface NumerologyApiInterface {

    /**
     * Both predictionYear and predictionDate are optional at this level; a null one is simply not
     * sent.
     */
    @GET("/api/NumerologyV2/GetNumerologyForYearlyWeeklyDailyV1")
    suspend fun numerologyForYearlyWeeklyDaily(
        @Header("Authorization") liveToken: String?,
        @Query("predictionYear") predictionYear: String?,
        @Query("dateOfBirth") dateOfBirth: String?,
        @Query("predictionDate") predictionDate: String?,
        @Query("rulingNumberId") rulingNumberId: String?,
    ): Response<DailyWeeklyYearlyResponse>


    /**
     * Takes dayOfBirth and dateOfBirth as separate strings, plus a number and a rulingNumberId,
     * all optional in the query.
     */
    @GET("/api/NumerologyV2/GetNumerologyForFiveAPI")
    suspend fun numerologyForFiveApi(
        @Header("Authorization") liveToken: String?,
        @Query("dayOfBirth") dayOfBirth: String?,
        @Query("number") number: String?,
        @Query("rulingNumberId") rulingNumberId: String?,
        @Query("dateOfBirth") dateOfBirth: String?,
    ): Response<ApiResponseforFiveApi>


    @GET("/api/NumerologyV2/GetNumerologyLuck")
    suspend fun numerologyApiForLuck(
        @Header("Authorization") liveToken: String?,
        @Query("rulingNumberId") rulingNumberId: String?,
        @Query("dateOfBirth") dateOfBirth: String?
    ): Response<GetNumerologyLuckResponse>


    /**
     * Keyed by psychicNumberId rather than the rulingNumberId used by the other three calls.
     */
    @GET("/api/NumerologyV2/GetLoveCompatNumerology")
    suspend fun numerologyApiForCompatibility(
        @Header("Authorization") liveToken: String?,
        @Query("psychicNumberId") psychicNumberId: String?,
        @Query("dateOfBirth") dateOfBirth: String?
    ): Response<Compatabilityresponse>
}
