/*
 * One callback with a number string, a countryBean and a verify flag.
 */
package app.listeners4;

import com.telvavia.phone.advice.beans.countryBean;

public interface PhoneUpdateListener {
    void onPhoneNoUpdate(String number, countryBean country, boolean verify);
}
