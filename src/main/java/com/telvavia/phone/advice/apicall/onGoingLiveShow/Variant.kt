/*
 * Holds two strings, AbsoluteUrl and Name, compared by value as a data class.
 */
package com.telvavia.phone.advice.apicall.onGoingLiveShow

data class Variant(
    val AbsoluteUrl: String,
    val Name: String
)
