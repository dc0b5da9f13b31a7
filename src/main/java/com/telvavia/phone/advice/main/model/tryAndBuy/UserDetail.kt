/*
 * Holds two flags, a count and two section titles that Gson reads from the user detail JSON
 * object.
 */
package com.telvavia.phone.advice.main.model.tryAndBuy

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the flags fall back to false and the count and titles to null
 * when their keys are absent.
 */
class UserDetail(
    @SerializedName("IsPromoActive")
    val isPromoActive: Boolean = false,
    @SerializedName("IsTnbActive")
    val isTnbActive: Boolean= false,
    @SerializedName("TnbCount")
    val countTryAndBuy: Int?=null,
    @SerializedName("SectionTitle1")
    val freeSectionTitle: String? = null,
    @SerializedName("SectionTitle2")
    val tryBuySectionTitle: String?= null
)
