/*
 * Single callback through which a leave-queue dialog sends an integer code back to its host.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

public interface LeaveMultiQueueDialogInterface {

    void setLeave(int code);

}
