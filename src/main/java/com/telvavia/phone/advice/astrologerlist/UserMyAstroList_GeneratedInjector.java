/*
 * Declares the one method that injects dependencies into a UserMyAstroList activity.
 */
package com.telvavia.phone.advice.astrologerlist;

public interface UserMyAstroList_GeneratedInjector {
  void injectUserMyAstroList(UserMyAstroList userMyAstroList);
}
