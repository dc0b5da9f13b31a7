/*
 * Declares one no-argument callback method for implementers to handle a chat exit.
 */
package com.telvavia.phone.advice.interfaces;

public interface UserexitChatInternetinterface {
    void UserExitChatInternetInterface();
}
