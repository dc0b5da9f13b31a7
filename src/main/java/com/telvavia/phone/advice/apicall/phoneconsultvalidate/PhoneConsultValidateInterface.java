/*
 * Callback contract for consult validation: one method receives the parsed response with its
 * free-five-minute flag, the other an error text.
 */
package com.telvavia.phone.advice.apicall.phoneconsultvalidate;

import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.PhoneConsultResponsen;

public interface PhoneConsultValidateInterface
{
    void setPhoneConsultResponse(PhoneConsultResponsen mAddUserData, boolean isFreeFiveMin);
    void setPhoneConsultError(String error);
}
