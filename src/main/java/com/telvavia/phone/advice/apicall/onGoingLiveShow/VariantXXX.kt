/*
 * Holds a variant's absolute URL and name as a plain immutable value.
 */
package com.telvavia.phone.advice.apicall.onGoingLiveShow

data class VariantXXX(
    val AbsoluteUrl: String,
    val Name: String
)
