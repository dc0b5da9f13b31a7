/*
 * Describes an express pack read from JSON: its id and name, a nested Amount and Validity, plus
 * currency and a cut price as separate fields.
 */
package com.telvavia.phone.advice.epass.models.epass_valid_expire_pass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExpressPackDetail(
    @SerializedName("Amount")
    val amount: Amount?,
    @SerializedName("Currency")
    val currency: String?,
    @SerializedName("CutPrice")
    val cutPrice: Int?,
    @SerializedName("PackId")
    val packId: Int?,
    @SerializedName("PackName")
    val packName: String?,
    @SerializedName("Validity")
    val validity: Validity?
) : Serializable
