package com.telvavia.phone.advice.epass.dialog;

/**
 * Injects the dependencies of one EPassGiftDialogSuccess instance per call.
 */
public interface EPassGiftDialogSuccess_GeneratedInjector {
  void injectEPassGiftDialogSuccess(EPassGiftDialogSuccess ePassGiftDialogSuccess);
}
