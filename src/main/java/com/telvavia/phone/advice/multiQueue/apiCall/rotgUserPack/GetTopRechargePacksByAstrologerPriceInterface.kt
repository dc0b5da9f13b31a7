/*
 * Receives the result of the recharge-pack request: the parsed response on success, otherwise a
 * message.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack

interface GetTopRechargePacksByAstrologerPriceInterface {
    fun getRechargePackSuccess(getTopRechargePackResponse: GetTopRechargePackResponse?)
    fun getRechargePackError(msg: String?)
}
