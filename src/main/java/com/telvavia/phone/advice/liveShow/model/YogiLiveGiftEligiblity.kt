package com.telvavia.phone.advice.liveShow.model

/**
 * Only gift and product CTAs have image and name; call has just a flag.
 */
data class YogiLiveGiftEligiblity(
    val GiftCTAImage: String,
    val GiftCTAName: String,
    val IsGiftCTAEnabled: Boolean,
    val IsProductCTAEnabled: Boolean,
    val ProductCTAImage: String,
    val ProductCTAName: String,
    val IsCallCTAEnabled: Boolean
)
