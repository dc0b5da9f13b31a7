/*
 * Top-level resend-OTP reply, all fields nullable; kotlinx.parcelize generates its Parcelable
 * code.
 */
package com.telvavia.phone.advice.resendOTP.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResendApiResponse(

	val data: ResendApiData?,

	val success: String?,

	val message: String?,

	val isSuccess: Boolean?
) : Parcelable
