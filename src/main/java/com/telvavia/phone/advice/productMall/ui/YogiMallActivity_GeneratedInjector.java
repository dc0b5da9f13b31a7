/*
 * Declares one method that takes a YogiMallActivity to inject.
 */
package com.telvavia.phone.advice.productMall.ui;

public interface YogiMallActivity_GeneratedInjector {
  void injectYogiMallActivity(YogiMallActivity yogiMallActivity);
}
