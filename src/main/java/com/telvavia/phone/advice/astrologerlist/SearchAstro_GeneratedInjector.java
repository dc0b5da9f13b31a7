/*
 * Declares the one method that injects dependencies into a SearchAstro activity.
 */
package com.telvavia.phone.advice.astrologerlist;

public interface SearchAstro_GeneratedInjector {
  void injectSearchAstro(SearchAstro searchAstro);
}
