/*
 * Callback that delivers one String, named email, and returns no value.
 */
package com.telvavia.phone.advice.interfaces;

public interface EmailChangeLisner
{
    public abstract void updateEmailChange(String email);


}
