/*
 * Lists the audio actions: routing targets, a button click, mute toggles, a device check and NONE.
 */
package com.telvavia.phone.advice.voip

enum class AudioVoiceAction {
    CONNECT_TO_SPEAKER,
    CONNECT_TO_BLUETOOTH,
    CONNECT_TO_WIRED,
    CONNECT_TO_PHONE,
    AUDIO_BUTTON_CLICK,
    MUTE_AUDIO,
    UN_MUTE_AUDIO,
    CHECK_ACTIVE_DEVICE,
    NONE
}
