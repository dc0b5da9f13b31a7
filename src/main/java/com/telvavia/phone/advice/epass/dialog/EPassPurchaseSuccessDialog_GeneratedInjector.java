package com.telvavia.phone.advice.epass.dialog;

/**
 * Injects the dependencies of one EPassPurchaseSuccessDialog instance per call.
 */
public interface EPassPurchaseSuccessDialog_GeneratedInjector {
  void injectEPassPurchaseSuccessDialog(EPassPurchaseSuccessDialog ePassPurchaseSuccessDialog);
}
