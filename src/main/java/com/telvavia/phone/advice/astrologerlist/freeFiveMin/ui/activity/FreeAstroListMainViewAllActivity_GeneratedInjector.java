/*
 * Declares the single method through which the Hilt component injects
 * FreeAstroListMainViewAllActivity; Hilt_FreeAstroListMainViewAllActivity casts its component to
 * this interface to call it.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity;

public interface FreeAstroListMainViewAllActivity_GeneratedInjector {
  void injectFreeAstroListMainViewAllActivity(FreeAstroListMainViewAllActivity freeAstroListMainViewAllActivity);
}
