/*
 * Holds the response payload: a pass count, an express pack and a list of pass summaries.
 */
package com.telvavia.phone.advice.epass.models.epass_valid_expire_pass

import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.epass.models.epass_card_deal.UserRechargePack
import java.io.Serializable

/**
 * The express pack field is typed with UserRechargePack from the card deal models, so Gson fills
 * that class, not this package's ExpressPackDetail.
 */
data class Data(
    @SerializedName("TotalEpassQuantity")
    val totalEpassQuantity: Int?,
    @SerializedName("ExpressPackDetail")
    val expressPackDetail: UserRechargePack?,
    @SerializedName("UserExpressPassSummaryV2")
    val userExpressPassSummaryV2: ArrayList<UserExpressPassSummaryV2>?


) : Serializable
