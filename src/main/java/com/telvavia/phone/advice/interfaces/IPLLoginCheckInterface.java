/*
 * Callback that passes a mobile number String followed by an ISO code String.
 */
package com.telvavia.phone.advice.interfaces;

public interface IPLLoginCheckInterface {
    void checkIfUserLogin(String mobileNo, String isoCode);
}
