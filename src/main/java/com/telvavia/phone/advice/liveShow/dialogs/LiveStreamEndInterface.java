/*
 * Callback run by the exit button of LiveStreamEndDialog.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

public interface LiveStreamEndInterface {
    void onLiveStreamEndClick();
}
