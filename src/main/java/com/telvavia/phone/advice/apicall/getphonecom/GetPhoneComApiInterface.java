/*
 * Listener that GetFeedbackComApiCall notifies with either a parsed response or an error message.
 */
package com.telvavia.phone.advice.apicall.getphonecom;

import com.telvavia.phone.advice.apicall.getphonecom.getphonecombean.GetPhoneComMainResponse;

public interface GetPhoneComApiInterface {

    void onPhoneComApiError(String msg);
    void onPhoneComApiSuccess(GetPhoneComMainResponse Data);
}
