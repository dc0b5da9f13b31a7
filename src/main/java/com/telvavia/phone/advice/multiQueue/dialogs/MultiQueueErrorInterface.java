/*
 * Single callback that fires when the multi-queue error dialog is dismissed.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

public interface MultiQueueErrorInterface {

    void onErrorDismiss();

}
