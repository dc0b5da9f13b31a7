/*
 * Click callback that passes a position int and a FilterFieldsForAstroList object to the
 * implementer.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;

public interface AstroListClick
{
    public abstract void onClickAstro(int pos, FilterFieldsForAstroList astrologerList);

}
