/*
 * Single callback that carries a boolean flag for the country dialog.
 */
package com.telvavia.phone.advice.interfaces;

public interface ShowCountryDialoginterface {
    void showCountryDialog(boolean b);
}
