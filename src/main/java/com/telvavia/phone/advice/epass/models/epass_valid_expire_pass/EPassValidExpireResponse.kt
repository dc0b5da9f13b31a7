/*
 * Top-level reply for valid and expiring passes, holding the Data payload with a message and
 * status.
 */
package com.telvavia.phone.advice.epass.models.epass_valid_expire_pass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field may be null if its key is absent, so check data before reading its contents.
 */
data class EPassValidExpireResponse(
    @SerializedName("Data")
    val `data`: Data?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: String?
) : Serializable
