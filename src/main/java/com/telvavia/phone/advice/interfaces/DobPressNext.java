/*
 * Callback that delivers one String, named dobStr, to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

public interface DobPressNext
{
    void nextButtonPressDob(String dobStr);
}
