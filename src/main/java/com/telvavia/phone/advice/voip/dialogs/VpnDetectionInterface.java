/*
 * Declares one no-argument callback, onContinueCalled, with no return value.
 */
package com.telvavia.phone.advice.voip.dialogs;

public interface VpnDetectionInterface {
    void onContinueCalled();
}
