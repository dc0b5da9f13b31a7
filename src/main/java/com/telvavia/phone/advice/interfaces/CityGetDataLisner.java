/*
 * Result callback that delivers a CityMainData object and a String parameter named Error.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.staticdata.getcity.citydatabean.CityMainData;

public interface CityGetDataLisner {
    public abstract void getCityData(CityMainData GetCity, String Error);

}
