/*
 * Single callback through which a hold-queue dialog passes an integer code back to its host.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

public interface HoldQueueDialogInterface {

    void holdFrom(int code);

}
