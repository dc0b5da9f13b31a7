/*
 * Pairs an image string with its list of VariantXX entries.
 */
package com.telvavia.phone.advice.apicall.onGoingLiveShow

data class ProfileImage(
    val Image: String,
    val Variant: List<VariantXX>
)
