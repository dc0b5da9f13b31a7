/*
 * Callback with no arguments and no result, so the call itself is the only signal sent.
 */
package com.telvavia.phone.advice.interfaces;

public interface DequeueActionInterface {
    void dequeueAstrologer();
}
