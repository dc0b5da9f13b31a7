/*
 * One callback with a number string, a countryBean and a verified flag.
 */
package app.listeners4;

import com.telvavia.phone.advice.beans.countryBean;

public interface PhoneNumberListener {
    void setPhoneNumber(String number, countryBean country, boolean isVerified);
}
