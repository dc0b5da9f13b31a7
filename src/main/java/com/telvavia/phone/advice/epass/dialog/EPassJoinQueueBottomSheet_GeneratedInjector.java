/*
 * Hilt_EPassJoinQueueBottomSheet casts its component to this to inject the bottom sheet.
 */
package com.telvavia.phone.advice.epass.dialog;

public interface EPassJoinQueueBottomSheet_GeneratedInjector {
  void injectEPassJoinQueueBottomSheet(EPassJoinQueueBottomSheet ePassJoinQueueBottomSheet);
}
