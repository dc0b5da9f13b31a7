/*
 * Gson wrapper that unpacks the JSON object under the "hora" key.
 */
package com.telvavia.phone.advice.panchang.beans

import com.google.gson.annotations.SerializedName

data class SubhHoraDetailResponse(@SerializedName("hora") var hora: SubhHoraResponse)
