package com.telvavia.phone.advice.main.model

import com.google.gson.annotations.SerializedName

/**
 * This is base model to handle response in Generic Format.
 */

data class BaseResponseModel<T>(
    @SerializedName("Status")
    val status:String?=null,
    @SerializedName("Message")
    val message: String?=null,
    @SerializedName("Data")
    val data: T?=null)
