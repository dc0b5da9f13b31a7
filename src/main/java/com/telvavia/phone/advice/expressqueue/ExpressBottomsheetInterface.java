/*
 * Callback that delivers the payment dialog's chosen action together with the queue-list response.
 */
package com.telvavia.phone.advice.expressqueue;

import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

public interface ExpressBottomsheetInterface {
    void getbottomsheetinterface(String getaction, GetUserQueListResponse mGetUserQueListResponse);
}
