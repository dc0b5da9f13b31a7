/*
 * Describes one clickable strip inside a page section, read by Gson from keys such as
 * "StripTitle", "ClickAction" and "ClickUrl".
 */
package com.telvavia.phone.advice.main.model.homeExpo2

import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.main.model.topbanners.AstroCategory
import com.telvavia.phone.advice.main.model.topbanners.AstroTopic

/**
 * isNew and stripIcon are typed Any, so Gson stores whatever JSON type arrives, such as a Double
 * for a number. The last three fields are nullable and default to null only when Kotlin code
 * leaves them out.
 */
data class PageSectionStripDetail(

    @SerializedName("ClickAction") val clickAction: String,
    @SerializedName("ClickUrl") val clickUrl: String,
    @SerializedName("IsNew") val isNew: Any,
    @SerializedName("PageSectionStripId") val pageSectionStripId: Int,
    @SerializedName("PageSectionStripKey") val pageSectionStripKey: String,
    @SerializedName("StripIcon") val stripIcon: Any,
    @SerializedName("StripTitle") val stripTitle: String,

    @SerializedName("AstroCategory") var astroCategory: AstroCategory? = null,
    @SerializedName("AstroTopic") var astroTopic: AstroTopic? = null,
    @SerializedName("IsSignUp") var isSignUp: Boolean? = null
)
