/*
 * Callback that receives the add-or-update DID user result, or null, with a message.
 */
package com.telvavia.phone.advice.apicall.didApiCall

interface AddOrUpdateDIDUserInterface {
    fun addOrUpdateDIDUserResponse(addOrUpdateDIDUserResponse: AddorUpdateDIDUserResponse?,message : String?)
}
