package com.telvavia.phone.advice.productSelling.ui

/**
 * One heading and value row of an order's track details; value may be null.
 */
data class TrackDetailsModel(
    val heading: String,
    val value: String?
)
