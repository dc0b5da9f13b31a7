/*
 * Injector contract that Hilt_VoipFullScreenActivity casts its generated component to, so it can
 * inject the activity's members.
 */
package com.telvavia.phone.advice.voip;

public interface VoipFullScreenActivity_GeneratedInjector {
    void injectVoipFullScreenActivity(VoipFullScreenActivity voipFullScreenActivity);
}
