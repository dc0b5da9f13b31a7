/*
 * Selection callback that passes a position, a Language item and a boolean parameter named
 * isremove.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.Language;

public interface FilterAstroLanguageClickLisner
{
    public abstract void clickOnAstroLanguage(int pos, Language City, boolean isremove);


}
