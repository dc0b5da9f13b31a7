/*
 * Holds the fields of a reschedule payment-init request, which Gson writes under the PascalCase
 * keys given in each SerializedName annotation.
 */
package com.telvavia.phone.advice.session_booking.model.jusPayInitReschdule

import com.google.gson.annotations.SerializedName
import com.telvavia.phone.advice.session_booking.model.juspayInit.UtmParam

/**
 * Every field defaults to null, and Gson by default leaves null fields out of the JSON; only the
 * first three can be reassigned after construction.
 */
class JusPayInitRescheduleRequest(
    @SerializedName("SessionConsultationId")
    var sessionConsultationId: Int? = null,
    @SerializedName("SessionDate")
    var sessionDate: String? = null,

    @SerializedName("AstroTimeSlotId")
    var astroTimeSlotId: Int? = null,

    @SerializedName("DeviceType")
    val deviceType: String? = null,

    @SerializedName("JusPayCallBackUrl")
    val jusPayCallBackUrl: String? = null,

    @SerializedName("UserToken")
    val userToken: String? = null,

    @SerializedName("UtmParam")
    val utmParam: UtmParam?=null
) {

}
