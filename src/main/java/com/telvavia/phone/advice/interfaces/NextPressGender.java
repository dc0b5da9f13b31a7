/*
 * Callback that delivers one String, named genderData, to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

public interface NextPressGender
{
    void genderPressNext(String genderData);
}
