/*
 * Receives ExpressPassHistoryApiCall results; that caller always passes null as the failure's
 * response argument, with the message second.
 */
package com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall;

import com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans.Expresspasshistoryresponse;

public interface ExpressPassHistoryApiCallInterface {
    void getExpresshistorySuccess(Expresspasshistoryresponse response);
    void getExpresshistoryFail(Expresspasshistoryresponse responseError, String strError);
}
