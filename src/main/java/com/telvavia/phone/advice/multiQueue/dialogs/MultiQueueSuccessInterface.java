/*
 * Single callback that fires when the multi-queue success dialog is dismissed, carrying one
 * boolean flag.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

public interface MultiQueueSuccessInterface {

    void onSuccessDismiss(boolean bool);

}
