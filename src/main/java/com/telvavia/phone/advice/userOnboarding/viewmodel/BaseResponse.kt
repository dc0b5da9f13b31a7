package com.telvavia.phone.advice.userOnboarding.viewmodel

import com.google.gson.annotations.SerializedName

/** The backend's envelope: the payload with its message and status. */
data class BaseResponse<T>(
    @SerializedName("Data") val data: T? = null,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Status") val status: String? = null
)
