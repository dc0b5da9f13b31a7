/*
 * Wraps a list of Data entries with a message of any type and a status string.
 */
package com.telvavia.phone.advice.apicall.onGoingLiveShow

data class OnGoingLiveShowResponse(
    val Data: List<Data>,
    val Message: Any,
    val Status: String
)
