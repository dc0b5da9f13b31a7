/*
 * Callback contract for the express pass request: success passes the parsed response, and error
 * passes a display message.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall

import com.telvavia.phone.advice.expressqueue.apicall.expresspassapicall.expresspassbean.ExpressPassResponse

interface ExpressPassInterface {

    fun onExpressPassSuccess(expressData: ExpressPassResponse)
    fun onExpressPassError(msg: String?)
}
