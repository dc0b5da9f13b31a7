/*
 * Listener for the daily nakshatra request: success receives the parsed body, and error receives a
 * message for HTTP errors or network failures.
 */
package com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra;

import com.telvavia.phone.advice.calrolix.apicall.kundlidailynakshatra.beandatadailynakshatra.MainDataNakshatraReport;

public interface DailyNakshatraInterface {
    void onDailyNakshatraSuccess(MainDataNakshatraReport data);

    void onDailyNakshatraError(String error);
}
