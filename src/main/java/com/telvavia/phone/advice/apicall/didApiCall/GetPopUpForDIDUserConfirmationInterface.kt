/*
 * Callback that receives the pop-up response, or null on failure, together with a message string.
 */
package com.telvavia.phone.advice.apicall.didApiCall

interface GetPopUpForDIDUserConfirmationInterface {
    fun getPopUpForDIDUserConfirmationResponse(getPopUpForDIDUserConfirmationResponse: GetPopUpForDIDUserConfirmationResponse?,message : String?)
}
