/*
 * Holds the fields of an OTP resend request; only requestType must be non-null.
 */
package com.telvavia.phone.advice.resendOTP.domain.model

data class ResendOtpRequest(
    val phoneCode: String?,
    val mobileNumber: String?,
    val phoneDeviceId: String?,
    val countryCode: String?,
    val platform: String?,
    val requestType: String
)
