/*
 * Callback that delivers one int, named positio, to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

public interface PermotingUserToSignUpOrLoginInterFace
{
    void PermotToSignUpToLogin(int positio);
}
