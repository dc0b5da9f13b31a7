/*
 * Groups the banner offers by screen position: bottom, strip and top.
 */
package com.telvavia.phone.advice.main.model.topbanners

import com.google.gson.annotations.SerializedName

/**
 * List elements are nullable, and StripOffer entries reuse the TopOffer type.
 */
data class Data(
    @SerializedName("BottomOffer")
    val bottomOffer: List<BottomOffer?>,
    @SerializedName("StripOffer")
    val stripOffer: List<TopOffer?>,
    @SerializedName("TopOffer")
    val topOffer: List<TopOffer?>
)
