/*
 * Retrofit contract for three body-less suspending POST calls, each yielding a DemoEntity inside
 * Response.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessLogic.dataSources.remote

import com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessModels.entitiesDB.DemoEntity

import retrofit2.Response
import retrofit2.http.POST

interface RemoteDataSource {
    /**
     * Non-2xx replies do not throw, so check isSuccessful before reading the nullable body.
     */
    @POST("url/family/info")
    suspend fun getFInfo(): Response<DemoEntity>
    @POST("url/job/detail")
    suspend fun getJDetail(): Response<DemoEntity>
    @POST("url/personal/info")
    suspend fun getPInfo(): Response<DemoEntity>


}
