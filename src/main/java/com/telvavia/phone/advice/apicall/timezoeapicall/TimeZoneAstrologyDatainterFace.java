/*
 * Callback pair for one time-zone request: success receives the parsed TimeZoneAstrolgyData,
 * failure a message string.
 */
package com.telvavia.phone.advice.apicall.timezoeapicall;

import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData;

public interface TimeZoneAstrologyDatainterFace {
    void getTimeZoneSuccessAstrologyAPi(TimeZoneAstrolgyData timeZoneAstrolgyData);
    void getTimeZoneFail(String message);

}
