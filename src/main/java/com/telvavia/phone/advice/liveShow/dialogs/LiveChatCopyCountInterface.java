/*
 * Declares one callback that receives a single integer count.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

public interface LiveChatCopyCountInterface {
    void copyPasteCount(int i);
}
