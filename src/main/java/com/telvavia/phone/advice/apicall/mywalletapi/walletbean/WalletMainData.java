package com.telvavia.phone.advice.apicall.mywalletapi.walletbean;

/**
 * The wallet reply the account screen makes an empty one of. Nothing reads its content, so no JSON key is mapped.
 */
public class WalletMainData {
}
