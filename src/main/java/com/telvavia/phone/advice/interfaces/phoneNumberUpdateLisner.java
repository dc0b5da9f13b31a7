package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.countryBean;

/**
 * The phone number entered in the mobile number dialog, its country and whether it passed validation.
 */
public interface phoneNumberUpdateLisner {
    void setPhoneNumber(String phoneNumber, countryBean country, boolean isValid);
}
