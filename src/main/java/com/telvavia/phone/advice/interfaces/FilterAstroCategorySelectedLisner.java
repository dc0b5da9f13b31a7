/*
 * Selection callback that passes a position, an AstroCategory item and a boolean parameter named
 * isremove.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroCategory;

public interface FilterAstroCategorySelectedLisner
{
    public abstract void clickOnAstroCategory(int pos, AstroCategory City, boolean isremove);
}
