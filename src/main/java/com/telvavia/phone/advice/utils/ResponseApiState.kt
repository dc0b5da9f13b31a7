package com.telvavia.phone.advice.utils

import com.telvavia.phone.advice.main.network.ApiState
import retrofit2.Response

/** The response as the screens' ApiState, mapped as ApiErrorMapper does. */
fun <T> Response<T>.toApiState(): ApiState<T> = ApiErrorMapper.toApiState(this)
