/*
 * Gson-mapped reply envelope: a Data list of T items, plus optional Message and Status strings.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.beans

import com.google.gson.annotations.SerializedName

data class ApiBaseResponse<T>(
    @SerializedName("Data") var data: List<T>,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Status") var status: String? = null
)
