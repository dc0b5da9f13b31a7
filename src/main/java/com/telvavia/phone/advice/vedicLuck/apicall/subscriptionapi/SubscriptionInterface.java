/*
 * Callbacks for the subscription status request: one receives the parsed response, and the other
 * receives a message ready to show the user.
 */
package com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi;

import com.telvavia.phone.advice.vedicLuck.apicall.subscriptionapi.beandatasubscription.BaseResponseSubscModel;

public interface SubscriptionInterface {
    void getSubscriptionSuccess(BaseResponseSubscModel baseResponseSubscModel);

    void getSubscriptionError(String message);
}
