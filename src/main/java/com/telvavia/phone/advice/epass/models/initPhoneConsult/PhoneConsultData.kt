/*
 * Holds one JSON object of a phone consultation setup, mapped field by field through Gson's
 * SerializedName keys, so the Kotlin property names can change without breaking parsing. It
 * carries the astrologer details, queue estimates, pass and loyalty pricing, and which payment
 * routes are open.
 */
package com.telvavia.phone.advice.epass.models.initPhoneConsult

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON stays null, and callers must check
 * each field before use. Error and OngoingQueuedEstimate are typed Any, so Gson keeps them as
 * generic maps, lists or primitives. IsUserAvailableForEpassJoin is read as an Int, not a Boolean.
 */
data class PhoneConsultData(
    @SerializedName("AstrologerName")
    val astrologerName: String?,
    @SerializedName("AvailableLoyaltyPoint")
    val availableLoyaltyPoint: Int?,
    @SerializedName("CallQueuedEstimate")
    val callQueuedEstimate: CallQueuedEstimate?,
    @SerializedName("Error")
    val error: Any?,
    @SerializedName("Estimate")
    val estimate: Estimate?,
    @SerializedName("ExpressQueuedEstimate")
    val expressQueuedEstimate: ExpressQueuedEstimate?,
    @SerializedName("HasAstrologerOptinEpass")
    val hasAstrologerOptinEpass: Boolean?,
    @SerializedName("IsAstrologerOnCall")
    val isAstrologerOnCall: Boolean?,
    @SerializedName("IsExpressQueueAvaillable")
    val isExpressQueueAvaillable: Boolean?,
    @SerializedName("IsLoyaltyPayableAvailable")
    val isLoyaltyPayableAvailable: Boolean?,
    @SerializedName("IsPassAvailable")
    val isPassAvailable: Boolean?,
    @SerializedName("IsUserAvailableForEpassJoin")
    val isUserAvailableForEpassJoin: Int?,
    @SerializedName("IsWalletPayableAvailable")
    val isWalletPayableAvailable: Boolean?,
    @SerializedName("OngoingQueuedEstimate")
    val ongoingQueuedEstimate: Any?,
    @SerializedName("PackAmount")
    val packAmount: Int?,
    @SerializedName("PassPrice")
    val passPrice: Int?,
    @SerializedName("ProfileImage")
    val profileImage: String?,
    @SerializedName("RequiredEpassQuantity")
    val requiredEpassQuantity: Int?,
    @SerializedName("RequiredLoyaltyPoint")
    val requiredLoyaltyPoint: Int?,
    @SerializedName("Success")
    val success: Boolean?,
    @SerializedName("UserCompleteness")
    val userCompleteness: UserCompleteness?,
    @SerializedName("UserCurrenrEpassQuantity")
    val userCurrenrEpassQuantity: Int?,
    @SerializedName("UserRechargePackId")
    val userRechargePackId: Int?
)
