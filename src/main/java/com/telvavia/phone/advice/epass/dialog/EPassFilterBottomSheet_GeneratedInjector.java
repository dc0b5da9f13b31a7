package com.telvavia.phone.advice.epass.dialog;

/**
 * Injects the dependencies of one EPassFilterBottomSheet instance per call.
 */
public interface EPassFilterBottomSheet_GeneratedInjector {
  void injectEPassFilterBottomSheet(EPassFilterBottomSheet ePassFilterBottomSheet);
}
