package com.telvavia.phone.advice.ralmerix;

/**
 * Called when the user taps confirm in RalmeRixDialog.
 */
public interface ConfirmWhatsAppClick {
    void getConfirmWhatsAppClick();
}
