/*
 * Pairs an image string with its list of VariantX entries.
 */
package com.telvavia.phone.advice.apicall.onGoingLiveShow

data class PosterThumbnailImage(
    val Image: String,
    val Variant: List<VariantX>
)
