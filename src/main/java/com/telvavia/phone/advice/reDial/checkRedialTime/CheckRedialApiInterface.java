/*
 * Receives the outcome of a redial check: the parsed response or the error text.
 */
package com.telvavia.phone.advice.reDial.checkRedialTime;

public interface CheckRedialApiInterface {
    void setCheckRedialResponse(CheckRedialResponse response);

    void setCheckRedialError(String errorMessage);
}
