/*
 * Carries a time as three strings: minutes text, time text and value.
 */
package com.telvavia.phone.advice.apicall.onGoingLiveShow

data class FromTime(
    val TimeInMinStr: String,
    val TimeStr: String,
    val Value: String
)
