/*
 * Callback that the consult API classes use to return a response or a message, together with a
 * promotional flag.
 */
package com.telvavia.phone.advice.apicall.phoneconsult;

import com.telvavia.phone.advice.apicall.phoneconsult.phoneconsultdatabean.MainCallData;

public interface PhoneConsultGetDataLisner {
    void getPhoneCallData(MainCallData callBack, String massage, boolean isPromotional);
}
