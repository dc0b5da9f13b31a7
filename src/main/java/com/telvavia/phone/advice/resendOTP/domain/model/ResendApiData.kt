/*
 * Parcelable payload of a resend-OTP reply: a response flag and nested success details.
 */
package com.telvavia.phone.advice.resendOTP.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResendApiData(

    val response: Boolean?,

    val success: ResendApiSuccessData?
) : Parcelable
