/*
 * Declares one method that takes a YogiMallListSearchActivity to inject.
 */
package com.telvavia.phone.advice.productMall.ui;

public interface YogiMallListSearchActivity_GeneratedInjector {
  void injectYogiMallListSearchActivity(YogiMallListSearchActivity yogiMallListSearchActivity);
}
