/*
 * Declares the Retrofit endpoints for the article feed, a zodiac sign summary worked out from a
 * birth date, and a timezone/DST lookup for a coordinate and date. Each is a suspend call that
 * takes the Authorization token per call and returns the raw Response, so error replies come back
 * as values rather than exceptions, and the caller checks them.
 */
package com.telvavia.phone.advice.main.network

import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewMainDataBlogList
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData
import com.telvavia.phone.advice.horoscope.apicall.zodiacsign.beandataupdatedob.UpdateZodiacSignResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface BlogApiInterface {

    /**
     * Paging is driven by pageNumber and pageSize. Retrofit leaves out any query parameter whose
     * value is null, so a null page argument sends no such parameter at all.
     */
    @GET("/api/article/GetArticleFeedEn")
    suspend fun getNewBlogListData(
        @Header("Authorization") liveToken: String?,
        @Query("pageNumber") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("clientid") cliendId: String?
    ): Response<NewMainDataBlogList>

    @GET("/api/HoroscopeV2/ZodiacSignSumm")
    suspend fun getZodiacSign(
        @Header("Authorization") liveToken: String?,
        @Header("Accept-language") languageCode: String?,
        @Query("dateOfBirth") dateOfBirth: String?
        ): Response<UpdateZodiacSignResponse>

    /**
     * latitude and longitude are non-null Floats, so they are always sent. date is nullable and is
     * dropped from the query string when null.
     */
    @GET("/api/VedicPanchang/GetTimezoneDST")
    suspend fun getAstlogyTimeZone(
        @Header("Authorization") liveToken: String?,
        @Query("latitude") latitude: Float,
        @Query("longitude") longitude: Float,
        @Query("date") date: String?,

        ): Response<TimeZoneAstrolgyData>

}
