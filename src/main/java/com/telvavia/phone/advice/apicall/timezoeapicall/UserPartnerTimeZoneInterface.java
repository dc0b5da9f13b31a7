/*
 * Same success-or-failure pair, but success also gets a boolean that UserPartnerTimeZoneApiCall
 * echoes from its request, so one listener can tell two lookups apart.
 */
package com.telvavia.phone.advice.apicall.timezoeapicall;

import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData;

public interface UserPartnerTimeZoneInterface {
    void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeZoneAstrolgyData, boolean isUser);
    void getTimeZoneFail(String message);

}
