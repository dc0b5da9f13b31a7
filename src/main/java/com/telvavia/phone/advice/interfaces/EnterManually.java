/*
 * Callback that delivers a single boolean flag to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

public interface EnterManually
{
    void enterManuallyGrant(boolean flag);
}
