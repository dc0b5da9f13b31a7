package com.telvavia.phone.advice.epass.models.epass_card_deal

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable like its siblings, so anything holding it can be Java-serialized.
 */
data class NewFAQBenefiltsSummary(
    @SerializedName("Description")
    val description: String?
) : Serializable
