/*
 * Callback pair for the app start-up request: one receives the parsed response, the other an error
 * message.
 */
package com.telvavia.phone.advice.horoscope.apicall.apprefreshtoken;

import com.telvavia.phone.advice.horoscope.apicall.apprefreshtoken.appstartupbeandata.AppstartUpApiResponse;

public interface AppStartUpResponseInterface {
    void onAppStartUpResponseSuccess(AppstartUpApiResponse appstartUpApiResponse);
    void onAppStartUpResponseError(String message);
}
