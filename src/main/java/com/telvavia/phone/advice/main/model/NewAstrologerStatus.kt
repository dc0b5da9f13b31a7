/*
 * Holder for one astrologer login's chat, phone and availability texts.
 */
package com.telvavia.phone.advice.main.model

data class NewAstrologerStatus(
    val AstrologerLoginId: Int,
    val ChatStatus: String,
    val LabelAstroAvailability: String,
    val PhoneStatus: String,
    val TileText: String
)
