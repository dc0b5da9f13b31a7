/*
 * One callback with a number string, a validity flag and a country code.
 */
package app.listeners4;

public interface PhoneAuthListener {
    void onPhoneNoAuth(String number, boolean isValid, String countryCode);
}
