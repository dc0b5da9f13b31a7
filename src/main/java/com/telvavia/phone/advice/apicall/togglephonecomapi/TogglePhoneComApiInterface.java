/*
 * Callback contract for the toggle request: one method takes the parsed response, the other an
 * error message.
 */
package com.telvavia.phone.advice.apicall.togglephonecomapi;

import com.telvavia.phone.advice.apicall.togglephonecomapi.togglephonecombean.TogglePhoneMainResponse;

public interface TogglePhoneComApiInterface {

    void setOnTogglePhoneSuccess(TogglePhoneMainResponse responseData);

    void setOnTogglePhoneError(String msg);
}
