/*
 * Result callback that delivers an AstrologerCategoryExpo object with a String parameter named
 * paidhomescreenerror.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.HomeScreen.astroexpov2.astroexpov2bean.AstrologerCategoryExpo;

public interface FirstCategoryFragmentInterFace {
    void getAstrologerCategoryExpoData(AstrologerCategoryExpo astrologerCategoryExpo, String paidhomescreenerror);
}
