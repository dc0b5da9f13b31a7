package com.telvavia.phone.advice.utils

import com.telvavia.phone.advice.main.network.ApiState
import retrofit2.Response

/** The response-to-state mapping of [ApiErrorMapper] under the top-level name the view models import. */
fun <T> manageApiState(response: Response<T>): ApiState<T> = ApiErrorMapper.toApiState(response)
