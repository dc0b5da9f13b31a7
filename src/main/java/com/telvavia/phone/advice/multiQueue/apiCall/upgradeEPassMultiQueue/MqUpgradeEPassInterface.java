/*
 * Listener for MqUpgradeEPassApiCall: one method receives error text, the other the parsed reply.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPassMultiQueue;

import com.telvavia.phone.advice.multiQueue.apiCall.upgradeEPass.UpgradeEPassResponse;

public interface MqUpgradeEPassInterface {
    void getMqUpgradeEPassError(String errorMessage);

    void getMqUpgradeEPassResponse(UpgradeEPassResponse mAddUserData);
}
