/*
 * Callback that hands the host a row's position and the tapped MultiQueueAction.
 */
package com.telvavia.phone.advice.multiQueue;

public interface ParentItemClickListener {
    void onParentItemClick(int parentPosition, MultiQueueAction actionToPerformed);
}
