/*
 * Result callback that delivers a MainData model and a String parameter named message.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.HomeScreen.beandata.MainData;

public interface HomeScreenAppiGetDataInterface {
    void getHomeScreenDetails(MainData model, String message);
}
