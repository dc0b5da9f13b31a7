/*
 * Response envelope holding Message, which may be null, along with Status and the ExpressDealData
 * payload.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean

data class ExpressDealMainResponse(
    val Message: String?,
    val Status: String,
    val Data: ExpressDealData,

)
