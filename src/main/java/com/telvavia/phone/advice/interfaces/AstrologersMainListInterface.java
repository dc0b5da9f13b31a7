/*
 * Result callback that gives the implementer a Mainlistdata object and a String parameter named
 * mainlisteror.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.astrologerslist.beandata.astrolistbeandata.Mainlistdata;

public interface AstrologersMainListInterface {
    void getAstrologerMainListint(Mainlistdata astrobrifesummerdataList, String mainlisteror);
}
