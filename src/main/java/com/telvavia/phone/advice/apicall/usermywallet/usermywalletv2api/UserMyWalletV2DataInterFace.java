/*
 * Callback for the wallet request: one method receives the parsed response, the other an error
 * text.
 */
package com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api;

import com.telvavia.phone.advice.apicall.usermywallet.usermywalletv2api.usermywalletv2bean.UserMyWalletV2MainData;

public interface UserMyWalletV2DataInterFace {
    void UserMyWalletV2Succes(UserMyWalletV2MainData userMyWalletV2MainData);
    void UserMyWalletV2Error(String error);

}
