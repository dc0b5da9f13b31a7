/*
 * Click callback that passes an int position and a UserSelectedCity object, using the same method
 * name as CityClickLisner.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.getaddressforedit.useraddressbean.UserSelectedCity;

public interface CityClickListnerloc
{
    public abstract void clickCity(int pos, UserSelectedCity cityName);
}
