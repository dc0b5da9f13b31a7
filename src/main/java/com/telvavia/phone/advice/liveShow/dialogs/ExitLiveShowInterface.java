/*
 * Two no-argument callbacks, onFollowAndExit and onLiveShowExit, that an implementing class must
 * supply.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

public interface ExitLiveShowInterface {
    void onFollowAndExit();
    void onLiveShowExit();
}
