/*
 * Callback pair for the e-pass pack request: the result with the requested quantity and upgrade
 * flag, or an error text.
 */
package com.telvavia.phone.advice.apicall.multiQueueEPassPack;

public interface MQEPassPackInterface {
    void getMQEPassPackResponse(MQEPassPackResponse response, int requestEpass, boolean isUpgrade);
    void getMQEPassPackError(String message);
}
