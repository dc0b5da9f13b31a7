/*
 * Callback with a single method that hands the implementer one boolean flag.
 */
package com.telvavia.phone.advice.interfaces;

public interface  AcceptOrRejectChatInterface {
    void isChatAccept(boolean isChatAccept);
}
