/*
 * Bundles a pass card deal: FAQ entries, benefit texts and titles, the user's available pass
 * count, their recharge pack and the benefit summaries, mapped by Gson and Serializable.
 */
package com.telvavia.phone.advice.epass.models.epass_card_deal

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only newFAQBenefiltsSummary is declared non-null, but Gson sets fields by reflection, so a
 * missing key can still leave it null at runtime.
 */
data class Data(
    @SerializedName("Faq")
    val faq: ArrayList<Faq>?,
    @SerializedName("PassBenefits")
    val passBenefits: String?,
    @SerializedName("PassBenefitsTitle")
    val passBenefitsTitle: String?,
    @SerializedName("NewFAQTitle")
    val newFAQTitle: String?,
    @SerializedName("UserAvailablePassCount")
    val userAvailablePassCount: Int?,
    @SerializedName("UserRechargePack")
    val userRechargePack: UserRechargePack?,
    @SerializedName("NewFAQBenefiltsSummary")
    val newFAQBenefiltsSummary: ArrayList<NewFAQBenefiltsSummary>
):Serializable
