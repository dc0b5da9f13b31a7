/*
 * Mutable holder of e-pass filter flags, a count and an API-call flag, all defaulting to false or
 * zero.
 */
package com.telvavia.phone.advice.epass.models.epass_filter_request

data class EPassFilterRequest(
    var IsRedeemed: Boolean = false,
    var IsReturned: Boolean = false,
    var IsGifted: Boolean = false,
    var IsPurchased: Boolean = false,
    var mCount: Int = 0,
    var IsCallApi: Boolean = false
)
