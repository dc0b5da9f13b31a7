/*
 * Hilt component contract that field-injects a MyWalletRechargeDeals instance.
 */
package com.telvavia.phone.advice.expressqueue;

public interface MyWalletRechargeDeals_GeneratedInjector {
  void injectMyWalletRechargeDeals(MyWalletRechargeDeals myWalletRechargeDeals);
}
