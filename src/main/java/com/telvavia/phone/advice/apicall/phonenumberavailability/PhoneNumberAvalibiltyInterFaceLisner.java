/*
 * A single callback receives the availability data, which is null on failure, together with a
 * status or error message.
 */
package com.telvavia.phone.advice.apicall.phonenumberavailability;

import com.telvavia.phone.advice.apicall.phonenumberavailability.phonenumberavailabilitybeandata.MainDataAvailabilPhoneNumber;

public interface PhoneNumberAvalibiltyInterFaceLisner {
    void getPhoneNumberAvalibiltyData(MainDataAvailabilPhoneNumber mainDataAvailabilPhoneNumber, String message);
}
