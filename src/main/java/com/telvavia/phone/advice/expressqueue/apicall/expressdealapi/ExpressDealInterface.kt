/*
 * Receives a deal request's outcome: an error message on failure, or the parsed
 * EPassCardDealsResponse on success.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expressdealapi

import com.telvavia.phone.advice.epass.models.epass_card_deal.EPassCardDealsResponse

interface ExpressDealInterface {

   fun onExpressDealError(error: String)
    fun onExpressDealSucess(mExpressDealGetResponse : EPassCardDealsResponse)

}
