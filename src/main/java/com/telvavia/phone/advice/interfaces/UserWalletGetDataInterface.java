/*
 * Listener that receives wallet pack data as a WalletMainData bean together with a type string.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.apicall.mywalletapi.walletbean.WalletMainData;

public interface UserWalletGetDataInterface {
    void getUserWaleetPackData(WalletMainData walletPackListModel, String type);
}
