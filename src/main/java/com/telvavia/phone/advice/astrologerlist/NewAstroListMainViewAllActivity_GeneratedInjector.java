/*
 * Declares the one Hilt injection method for NewAstroListMainViewAllActivity instances.
 */
package com.telvavia.phone.advice.astrologerlist;

public interface NewAstroListMainViewAllActivity_GeneratedInjector {
  void injectNewAstroListMainViewAllActivity(
      NewAstroListMainViewAllActivity newAstroListMainViewAllActivity);
}
