/*
 * Two consultation kinds, each carrying the display string "Chat" or "Call" that
 * getConsultationType returns.
 */
package com.telvavia.phone.advice.utils;

public enum ConsultationType {
    CHAT("Chat"),
    CALL("Call");

    private final String consultationType;

    ConsultationType(String consultationType) {
        this.consultationType = consultationType;
    }

    public String getConsultationType() {
        return consultationType;
    }
}
