/*
 * Gson model of one entry in the Data list. It pairs user and pack identifiers with claim and
 * availability flags, a redeem date, an amount and an expiry date. Nested objects parse into
 * RedeemDateResponse, Amount and ExpiryDate. A missing key leaves its field null, so a Boolean
 * flag can be null and is not the same as false.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ListN {

    @SerializedName("UserLoginId")
    @Expose
    var userLoginId: Int? = null

    @SerializedName("PackName")
    @Expose
    var packName: String? = null

    @SerializedName("UserRechargePackId")
    @Expose
    var userRechargePackId: Int? = null

    @SerializedName("UserQueuePassId")
    @Expose
    var userQueuePassId: Int? = null

    @SerializedName("IsClaimed")
    @Expose
    var claimed: Boolean? = null

    @SerializedName("RedeemDate")
    @Expose
    var redeemDate: RedeemDateResponse? = null

    @SerializedName("Amount")
    @Expose
    var amount: Amount? = null

    @SerializedName("ExpiryDate")
    @Expose
    var expiryDate: ExpiryDate? = null

    @SerializedName("IsAvailable")
    @Expose
    var isAvailable: Boolean? = null

    /**
     * Parsed independently of amount.currency.
     */
    @SerializedName("Currency")
    @Expose
    var currency: String? = null

}
