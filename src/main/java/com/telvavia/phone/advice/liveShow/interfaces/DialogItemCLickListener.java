package com.telvavia.phone.advice.liveShow.interfaces;

/**
 * Listener a dialog calls when a button is clicked, passing a flag.
 */
public interface DialogItemCLickListener {

    // Callback method to get the clicked button
    void onButtonClick(boolean isEnabled);
}
