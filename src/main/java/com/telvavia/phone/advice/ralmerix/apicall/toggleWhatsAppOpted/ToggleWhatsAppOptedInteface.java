package com.telvavia.phone.advice.ralmerix.apicall.toggleWhatsAppOpted;

/**
 * Receives either the toggle's response or a user-facing error message.
 */
public interface ToggleWhatsAppOptedInteface {
    void setGetToggleWhatsAppOptedSucess(ToggleWhatsAppOptedResponse toggleWhatsAppOptedResponse);
    void setGetToggleWhatsAppError(String msg);
}
