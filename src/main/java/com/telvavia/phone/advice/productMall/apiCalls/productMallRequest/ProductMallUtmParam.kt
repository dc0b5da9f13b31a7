/*
 * Groups the five UTM values sent nested as "UtmParam" inside ProductMallInitRequest, each an
 * optional string under its own capitalised key.
 */
package com.telvavia.phone.advice.productMall.apiCalls.productMallRequest

import com.google.gson.annotations.SerializedName

data class ProductMallUtmParam(
    @SerializedName("UtmCampaign")
    val utmCampaign: String? = null,
    @SerializedName("UtmContent")
    val utmContent: String? = null,
    @SerializedName("UtmMedium")
    val utmMedium: String? = null,
    @SerializedName("UtmSource")
    val utmSource: String? = null,
    @SerializedName("UtmTerm")
    val utmTerm: String? = null
)
