/*
 * Parcelable success details nested in ResendApiData: title, message, infoMessage and an
 * isShowInfo flag, all nullable.
 */
package com.telvavia.phone.advice.resendOTP.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResendApiSuccessData(

    val title: String?,

    val message: String?,

    val infoMessage: String?,

    val isShowInfo: Boolean?
) : Parcelable
