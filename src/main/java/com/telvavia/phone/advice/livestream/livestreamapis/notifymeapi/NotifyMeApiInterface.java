/*
 * Listener for the notify-me request: it receives the parsed response on success, or a
 * ready-to-show error message otherwise.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi;

import com.telvavia.phone.advice.livestream.livestreamapis.notifymeapi.notifymebean.NotifyMeApiResponse;

public interface NotifyMeApiInterface {

    void onNotifyMeApiSuccess(NotifyMeApiResponse notifyMeApiResponse);

    void onNotifyMeApiError(String errorMsg);
}
