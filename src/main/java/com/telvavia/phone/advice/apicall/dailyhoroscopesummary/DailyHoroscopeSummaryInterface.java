/*
 * ApiCallHoroscopeSummary invokes exactly one of these per request that is not cancelled, passing
 * either the body or a localized message.
 */
package com.telvavia.phone.advice.apicall.dailyhoroscopesummary;

import com.telvavia.phone.advice.apicall.dailyhoroscopesummary.beandatahoroscopesummary.HoroscopeSummaryResponse;

public interface DailyHoroscopeSummaryInterface {

    void onDailyHoroscopeSummarySuccessdata(HoroscopeSummaryResponse data);

    void onDailyHoroscopeError(String message);


}
