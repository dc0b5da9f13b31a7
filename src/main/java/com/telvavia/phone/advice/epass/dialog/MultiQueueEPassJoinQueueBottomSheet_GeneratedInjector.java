/*
 * Declares the method that Hilt_MultiQueueEPassJoinQueueBottomSheet calls on its cast component to
 * inject the sheet.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface MultiQueueEPassJoinQueueBottomSheet_GeneratedInjector {
  void injectMultiQueueEPassJoinQueueBottomSheet(MultiQueueEPassJoinQueueBottomSheet multiQueueEPassJoinQueueBottomSheet);
}
