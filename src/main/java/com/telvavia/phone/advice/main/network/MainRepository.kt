package com.telvavia.phone.advice.main.network

import com.telvavia.phone.advice.main.db.LocalDataSource
import com.telvavia.phone.advice.userOnboarding.viewmodel.BaseResponse
import com.telvavia.phone.advice.userOnboarding.viewmodel.LanguageResponse
import com.telvavia.phone.advice.userOnboarding.viewmodel.LocationResponse
import com.telvavia.phone.advice.utils.ApiErrorMapper
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Injected holder for the remote and local data sources; its own methods are the onboarding list calls.
 */
class MainRepository @Inject constructor(val mRemote : RemoteDataSource, val mLocal : LocalDataSource) {

    // onboarding lists; a failed call (no network, bad reply) gives Error with its message
    suspend fun getAllLanguages(isFilter: Boolean): ApiState<BaseResponse<LanguageResponse?>> =
        try {
            ApiErrorMapper.toApiState(mRemote.getAllLanguages(isFilter))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiState.Error(e.message ?: "")
        }

    suspend fun getAllLocations(isFilter: Boolean): ApiState<BaseResponse<LocationResponse?>> =
        try {
            ApiErrorMapper.toApiState(mRemote.getAllLocations(isFilter))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiState.Error(e.message ?: "")
        }

}
