/*
 * Holds the payload of the init-transaction response: an order id, an error message and a nested
 * result, each left null when its key is absent.
 */
package com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("UserRechargeOrderId")
    val userRechargeOrderId: Int?,
    @SerializedName("ErrorMessage")
    val errorMessage: String?,
    @SerializedName("JusPayInitTranResult")
    val jusPayInitTranResult: JusPayInitTranResult?
)
