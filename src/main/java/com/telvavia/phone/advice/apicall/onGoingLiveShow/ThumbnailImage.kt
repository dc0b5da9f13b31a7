/*
 * Pairs an image string with its list of VariantXXX entries.
 */
package com.telvavia.phone.advice.apicall.onGoingLiveShow

data class ThumbnailImage(
    val Image: String,
    val Variant: List<VariantXXX>
)
