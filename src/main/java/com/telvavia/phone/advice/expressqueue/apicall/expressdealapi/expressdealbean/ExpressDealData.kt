package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean

/**
 * UserAvailablePassCount is held as a String, not a number.
 */
data class ExpressDealData(
    val UserRechargePack: ArrayList<UserRechargePackData>,
    val UserAvailablePassCount: String,
    val Faq: ArrayList<ExpressFaqData>,
    val PassBenefitsTitle : String,
     val PassBenefits : String
)
