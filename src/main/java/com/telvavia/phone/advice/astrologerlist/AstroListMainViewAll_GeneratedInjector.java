/*
 * Declares the one method that injects dependencies into an AstroListMainViewAll instance.
 */
package com.telvavia.phone.advice.astrologerlist;

public interface AstroListMainViewAll_GeneratedInjector {
  void injectAstroListMainViewAll(AstroListMainViewAll astroListMainViewAll);
}
