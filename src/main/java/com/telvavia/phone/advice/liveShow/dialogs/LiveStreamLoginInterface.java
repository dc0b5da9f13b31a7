package com.telvavia.phone.advice.liveShow.dialogs;

/**
 * Callbacks a login prompt uses to hand sign-up or login choices back.
 */
public interface LiveStreamLoginInterface {
    void onSignUpClick();
    void onLoginClick();
}
