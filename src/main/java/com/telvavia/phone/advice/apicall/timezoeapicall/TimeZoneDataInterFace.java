/*
 * Callbacks for a time zone lookup: success gets parsed data, failure gets data and an error
 * message.
 */
package com.telvavia.phone.advice.apicall.timezoeapicall;

import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneData;

public interface TimeZoneDataInterFace {

    void getTimeZoneSuccess(TimeZoneData AddUserData);

    void getTimeZoneFail(TimeZoneData AddUserData, String error);




}
