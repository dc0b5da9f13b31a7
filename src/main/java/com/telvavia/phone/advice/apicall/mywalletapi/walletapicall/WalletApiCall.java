package com.telvavia.phone.advice.apicall.mywalletapi.walletapicall;

/**
 * The wallet call the account screen keeps a field of; nothing calls it.
 */
public class WalletApiCall {
}
