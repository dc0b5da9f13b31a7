/*
 * Callback for GetWhatsAppOptedApicall results: the parsed body on success, otherwise a message.
 */
package com.telvavia.phone.advice.ralmerix.apicall.getWhatsAppOpted;

public interface GetWhatsAppOptedInterface {
    void setGetWhatsAppOpted(GetWhatsAppOptedResponse mAddUserData);
    void setJGetWhatsAppOptedError(String message);
}
