/*
 * Callback that hands one countryBean object to the implementer and returns nothing.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.countryBean;

public interface CountryListGetCountryCode
{
    public abstract void onClickCountryCode(countryBean countryCode);
}
