/*
 * Selection callback that passes a position, a City item and a boolean parameter named isremove.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.City;

public interface FilterAstroCityClickLisner
{
    public abstract void clickOnAstroCity(int pos, City City,boolean isremove);
}
