/*
 * Result callback that delivers an AstroProfileMainData object together with a String parameter
 * named Error.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.astroprofileap.AstroProfileMainData;

public interface AstroProfileSummerGetDataLisner
{
    public abstract void getAstroProfileData(AstroProfileMainData astroProfileMainData, String Error);

}
