package com.telvavia.phone.advice.session_booking.model.session_review

data class CreatedDate(
    val DateStr: String?,
    val TimeStr: String?,
    val Value: String?
)
