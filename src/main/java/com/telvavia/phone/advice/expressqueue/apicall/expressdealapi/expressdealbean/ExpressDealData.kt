/*
 * Gson model of the deal payload: pack list, FAQ list, available pass count and benefit texts. The
 * unannotated UserRechargePack and Faq fields use their property names as JSON keys.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean

import com.google.gson.annotations.SerializedName

data class ExpressDealData(
    val UserRechargePack: ArrayList<UserRechargePackData>,
    @SerializedName("UserAvailablePassCount")
    val userAvailablePassCount: String,
    val Faq: ArrayList<ExpressFaqData>,
    @SerializedName("PassBenefitsTitle")
    val passBenefitsTitle : String,
     @SerializedName("PassBenefits")
     val passBenefits : String
)
