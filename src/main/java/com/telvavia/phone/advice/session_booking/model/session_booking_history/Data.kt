/*
 * Wraps the list of booking groups with the optional pagination details that come with it in the
 * response.
 */
package com.telvavia.phone.advice.session_booking.model.session_booking_history

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("List")
    val list: List<BookingList>,
    @SerializedName("Pagination")
    val pagination: Pagination?
)
