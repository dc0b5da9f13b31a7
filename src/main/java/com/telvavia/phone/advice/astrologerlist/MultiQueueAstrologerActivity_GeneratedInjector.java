/*
 * Declares the method a generated Hilt component uses to inject MultiQueueAstrologerActivity.
 */
package com.telvavia.phone.advice.astrologerlist;

public interface MultiQueueAstrologerActivity_GeneratedInjector {
  void injectMultiQueueAstrologerActivity(MultiQueueAstrologerActivity arg0);
}
