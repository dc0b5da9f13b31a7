/*
 * Holds a banner image string together with its variants.
 */
package com.telvavia.phone.advice.apicall.onGoingLiveShow

data class BannerImage(
    val Image: String,
    val Variant: List<Variant>
)
