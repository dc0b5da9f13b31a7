/*
 * Wraps one nullable Amount that Gson reads from the "Amount" key.
 */
package com.telvavia.phone.advice.epass.models.initPhoneConsult

import com.google.gson.annotations.SerializedName

data class UserWallet(
    @SerializedName("Amount")
    val amount: Amount?
)
