package com.telvavia.phone.advice.epass.dialog;

/**
 * Injects the dependencies of one EPassGiftDialog instance per call.
 */
public interface EPassGiftDialog_GeneratedInjector {
  void injectEPassGiftDialog(EPassGiftDialog ePassGiftDialog);
}
