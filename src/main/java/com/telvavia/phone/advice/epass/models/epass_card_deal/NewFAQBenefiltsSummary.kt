package com.telvavia.phone.advice.epass.models.epass_card_deal

import com.google.gson.annotations.SerializedName

/**
 * Not Serializable like its siblings; Java-serializing anything holding it fails.
 */
data class NewFAQBenefiltsSummary(
    @SerializedName("Description")
    val description: String?
)
