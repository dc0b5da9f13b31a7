/*
 * Gson-mapped response that pairs a user detail block with two lists of Mainlist entries, read
 * from the "PromoList" and "TnbList" JSON keys.
 */
package com.telvavia.phone.advice.main.model.tryAndBuy

import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import java.util.ArrayList

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
class AstrologerPromoTnbListingSummary(
    @SerializedName("userDetail")
    val userDetail: UserDetail? = null,
    @SerializedName("PromoList")
    val promoList: ArrayList<Mainlist>? = null,
    @SerializedName("TnbList")
    val tryBuyList: ArrayList<Mainlist>? = null
)
