/*
 * Holds the top-level JSON reply that Gson fills; a key missing from the reply leaves its field
 * null.
 */
package com.telvavia.phone.advice.numerology.model.apiforfiveapis

import com.google.gson.annotations.SerializedName

data class ApiResponseforFiveApi(
    @SerializedName("Data")
    val data: Data?,
    @SerializedName("Message")
    val message: Any?,
    @SerializedName("Status")
    val status: String?
)
