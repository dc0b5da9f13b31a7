/*
 * Listener that receives wallet data as a MainUserMyWalletData bean together with a type string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.usermywallet.usermywalletbean.MainUserMyWalletData;

public interface UserMyWalletGetDataInterface {
    void getUserMyWalletData(MainUserMyWalletData mainDetail, String type);
}
