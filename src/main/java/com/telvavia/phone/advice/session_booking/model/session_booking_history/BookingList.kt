/*
 * Holds one group of booking-history entries and its recharge date, read by Gson from the
 * annotated JSON keys.
 */
package com.telvavia.phone.advice.session_booking.model.session_booking_history

import com.google.gson.annotations.SerializedName

data class BookingList(
    @SerializedName("objHistory")
    val objHistory: ArrayList<ObjHistory>,
    @SerializedName("RechargeDate")
    val rechargeDate: String?
)
