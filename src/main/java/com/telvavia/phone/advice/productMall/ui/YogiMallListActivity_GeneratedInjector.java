/*
 * Declares one method that takes a YogiMallListActivity to inject.
 */
package com.telvavia.phone.advice.productMall.ui;

public interface YogiMallListActivity_GeneratedInjector {
  void injectYogiMallListActivity(YogiMallListActivity yogiMallListActivity);
}
