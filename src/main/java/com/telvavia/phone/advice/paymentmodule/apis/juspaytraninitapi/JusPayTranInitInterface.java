/*
 * Callback pair for the transaction-init request: success receives the parsed body, and error
 * receives text to show.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi;

import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData;

public interface JusPayTranInitInterface {
    void onJusPayTranInitSuccess(JuspayTranMainData data);

    void onJusPayTranInitError(String erroMessage);
}
