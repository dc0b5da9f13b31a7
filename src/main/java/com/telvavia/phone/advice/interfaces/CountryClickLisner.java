/*
 * Click callback that takes a position and then three Strings of the same type, so callers must
 * keep the argument order.
 */
package com.telvavia.phone.advice.interfaces;

public interface CountryClickLisner
{
    public abstract void clickCountry(int pos, String CountryListName,String CountryCode,String CountryCodeRec);
}
