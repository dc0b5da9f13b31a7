/*
 * Click callback that passes the implementer a list position and the Mainlist item at that
 * position.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public interface AstroClickFromListViewLisner
{
    public abstract void onClickAstro(int pos, Mainlist astrologerList);

}
