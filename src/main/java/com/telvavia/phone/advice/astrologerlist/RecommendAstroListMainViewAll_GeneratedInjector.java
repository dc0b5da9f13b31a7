/*
 * Declares one method that receives a RecommendAstroListMainViewAll instance for member injection.
 */
package com.telvavia.phone.advice.astrologerlist;

public interface RecommendAstroListMainViewAll_GeneratedInjector {
  void injectRecommendAstroListMainViewAll(
      RecommendAstroListMainViewAll recommendAstroListMainViewAll);
}
