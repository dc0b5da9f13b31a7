/*
 * Callback pair through which a payload request reports either a parsed result or a message text.
 */
package com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi;

import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData;

public interface JuspayLoadApiInterface {
    void onJuspayLoadError(String message);

    void onJuspayLoadSuccess(JusPayloadMainData data);

}
