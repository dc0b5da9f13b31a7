/*
 * Listener that receives state and province data as a StateMainData bean together with a status
 * string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.staticdata.getstateprovince.statedatabean.StateMainData;

public interface StateGetDataLisner {
    void getStateData(StateMainData countryListData, String status);
}
