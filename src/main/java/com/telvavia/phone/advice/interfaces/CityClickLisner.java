/*
 * Click callback that passes an int position and a City object to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.City;

public interface CityClickLisner
{
    public abstract void clickCity(int pos, City cityName);
}
