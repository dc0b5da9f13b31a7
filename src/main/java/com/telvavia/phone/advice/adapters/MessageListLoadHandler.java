/*
 * Merges a page of loaded messages into the list held by ChatMessageAdapter. onResult first passes
 * the raw result to the optional wrapped callback, then resets the adapter's loading flag, and
 * only then changes the list, so the callback sees the result before the merge. Duplicates are
 * detected through MessageWrapper.equals, which matches on message id.
 */
package com.telvavia.phone.advice.adapters;

import com.sendbird.android.exception.SendbirdException;

import listeners.ListResultCallback;
import java.util.ArrayList;
import app.message.BaseMessage2;

/**
 * Handler for loading message list
 */
public class MessageListLoadHandler implements ListResultCallback {

    public final ChatMessageAdapter adapter;
    public final ListResultCallback callback;

    public MessageListLoadHandler(ChatMessageAdapter adapter, ListResultCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onResult(final ArrayList receiveMessages, final SendbirdException e) {

        if (callback != null) {
            callback.onResult(receiveMessages, e);
        }

        // Reset on success and on error alike, before any list change.
        adapter.setLoading(false);

        if (e != null) {

            // Handle error.
            e.printStackTrace();
        } else {

            if (receiveMessages.size() > 0) {

                // find the last common message between the channel and adapter
                final ArrayList<MessageWrapper> adapterMessages = adapter.getMessages();
                MessageWrapper adapterLastMessage = null;
                // Scans from the end for the newest entry that is neither unsent nor selected; if
                // every entry is unsent or selected, none is found and no merge follows.
                if(adapterMessages.size() > 0) {
                    for (int i = adapterMessages.size() - 1; i >= 0; i--) {
                        if (!ChatMessageAdapter.isUnsent(adapterMessages.get(i)) && !adapter.isSelected(adapterMessages.get(i))) {
                            adapterLastMessage = adapterMessages.get(i);
                            break;
                        }
                    }
                }else {
                    // With an empty adapter list the received messages are copied in order,
                    // skipping repeated ids, and the whole list is announced as inserted from
                    // index 0.
                    for(int i = 0; i < receiveMessages.size(); i++){
                        MessageWrapper messageWrapper = new MessageWrapper();
                        messageWrapper.item = (BaseMessage2) receiveMessages.get(i);
                        if(!adapterMessages.contains(messageWrapper))
                            adapterMessages.add(messageWrapper);
                    }
                    adapter.notifyItemRangeInserted(0, adapterMessages.size());

                }

                if (adapterLastMessage != null) {
                    final int fromOld = adapterMessages.size();
                    // Walks received messages from the end down to the one matching the anchor's
                    // id, inserting each at the same index fromOld; later inserts push earlier
                    // ones right, so they end in received order. Example: adapter [A,B], received
                    // [B,C,D] inserts D then C at 2, giving [A,B,C,D] and a range of 2 from index
                    // 2.
                    for (int i = (receiveMessages.size() - 1); i >= 0; i--) {
                        if (((BaseMessage2) receiveMessages.get(i)).getMessageId() == adapterLastMessage.item.getMessageId()) {
                            break;
                        }
                        MessageWrapper messageWrapper = new MessageWrapper();
                        messageWrapper.item = (BaseMessage2) receiveMessages.get(i);
                        if(!adapterMessages.contains(messageWrapper))
                            adapterMessages.add(fromOld, messageWrapper);
                    }

                    // Notify the newly inserted messages, or rebuild the list if more messages were received.
                    if(adapterMessages.size() > fromOld) {
                        adapter.notifyItemRangeInserted(fromOld, adapterMessages.size() - fromOld);
                    }else if(receiveMessages.size() > adapterMessages.size()){
                        // Unsent and selected entries are set aside, the list is refilled from the
                        // received messages, and the set-aside entries go back at the end.
                        final ArrayList<MessageWrapper> keptMessages = new ArrayList<>();
                        for (MessageWrapper held : adapterMessages) {
                            if (ChatMessageAdapter.isUnsent(held) || adapter.isSelected(held))
                                keptMessages.add(held);
                        }
                        adapterMessages.clear();
                        for(int i = 0; i < receiveMessages.size(); i++){
                            MessageWrapper messageWrapper = new MessageWrapper();
                            messageWrapper.item = (BaseMessage2) receiveMessages.get(i);
                            adapterMessages.add(messageWrapper);
                        }
                        adapterMessages.addAll(keptMessages);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
