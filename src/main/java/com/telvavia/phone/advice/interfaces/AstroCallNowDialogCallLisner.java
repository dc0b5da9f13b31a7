/*
 * Callback that hands an implementer one Mainlist entry through CallToTheAstro and returns
 * nothing.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;

public interface AstroCallNowDialogCallLisner
{
    public abstract void CallToTheAstro(Mainlist astrologerListData);
}
