/*
 * Declares the hook a generated component implements to inject a MainActivity.
 */
package com.telvavia.phone.advice.main.ui.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
