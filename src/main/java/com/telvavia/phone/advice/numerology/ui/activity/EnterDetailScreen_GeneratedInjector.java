/*
 * Lets Hilt_EnterDetailScreen inject members into an EnterDetailScreen instance.
 */
package com.telvavia.phone.advice.numerology.ui.activity;

public interface EnterDetailScreen_GeneratedInjector {

  void injectEnterDetailScreen(EnterDetailScreen EnterDetailScreen);
}
