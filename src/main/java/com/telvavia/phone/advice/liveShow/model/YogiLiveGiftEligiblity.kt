/*
 * Holds flags and labels, parsed by Gson, that enable gift, product and call actions.
 */
package com.telvavia.phone.advice.liveShow.model

import com.google.gson.annotations.SerializedName

/**
 * All seven properties are non-null; only the gift and product actions carry an image and name,
 * while the call action has just a flag.
 */
data class YogiLiveGiftEligiblity(
    @SerializedName("GiftCTAImage")
    val giftCTAImage: String,
    @SerializedName("GiftCTAName")
    val giftCTAName: String,
    @SerializedName("IsGiftCTAEnabled")
    val isGiftCTAEnabled: Boolean,
    @SerializedName("IsProductCTAEnabled")
    val isProductCTAEnabled: Boolean,
    @SerializedName("ProductCTAImage")
    val productCTAImage: String,
    @SerializedName("ProductCTAName")
    val productCTAName: String,
    @SerializedName("IsCallCTAEnabled")
    val isCallCTAEnabled: Boolean
)
