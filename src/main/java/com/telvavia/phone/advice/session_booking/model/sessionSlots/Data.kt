/*
 * Gson-mapped month group that pairs a Month label with its list of SessionDate entries.
 */
package com.telvavia.phone.advice.session_booking.model.sessionSlots

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("Month")
    val month: String?,
    @SerializedName("SessionDate")
    val sessionDate: List<SessionDate>
)
