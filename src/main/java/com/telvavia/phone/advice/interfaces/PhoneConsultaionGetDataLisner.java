/*
 * Result callback that delivers a PhoneConsultValidationMainData object with a String parameter
 * named Error, and returns nothing to the caller.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.phoneconsultvalidateapi.phoneconsultvalidatedatabean.PhoneConsultValidationMainData;

public interface PhoneConsultaionGetDataLisner
{
    public abstract void getPhoneConsultaionValidationData(PhoneConsultValidationMainData validationMainata, String Error);

}
