/*
 * Shows a chat channel's messages in a RecyclerView and gives each row one of three layouts: on
 * the current user's side, on the other side, or as an admin notice. The adapter owns a single
 * message list. loadLatestMessages replaces it from the channel, loadPreviousMessages appends
 * older pages found by the oldest loaded timestamp, and addFirst, markMessageSent and update
 * change single entries. Unsent messages carry message id 0 and are matched by request id, while
 * request ids reported as failed are kept in a separate list. setChannel must be called before any
 * load, since both loaders return without doing anything while the channel is null.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.DateUtils;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class GroupChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    // Message types
    private static final int VIEW_TYPE_USER_MESSAGE_ME = 10;
    private static final int VIEW_TYPE_USER_MESSAGE_OTHER = 11;
    private static final int VIEW_TYPE_ADMIN_MESSAGE = 30;

    private Context mContext;
    /**
     * Request ids passed to markMessageFailed; entries are only ever added, so a request id once
     * marked counts as failed for any unsent message that carries it.
     */
    private ArrayList<String> mFailedMessageIdList = new ArrayList<>();
    private Hashtable<String, Uri> mTempFileMessageUriTable = new Hashtable<>();
    /**
     * Backs every row: RecyclerView position n is index n of this list.
     */
    private List<BaseMessage> mMessageList;
    /**
     * Used for loading, marking as read and read receipts; stays null until setChannel is called.
     */
    private GroupChannel mChannel;

    /**
     * Stops loads from overlapping: it is set before a channel request and cleared in that
     * request's callback, and it is only touched through the synchronized accessors.
     */
    private boolean mIsMessageListLoading;

    public GroupChatAdapter(Context context) {
        mContext = context;
        mMessageList = new ArrayList<>();
    }

    public int getMessageListSize(){
        return mMessageList.size();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case VIEW_TYPE_USER_MESSAGE_ME:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_user_me, parent, false);
                return new MyUserMessageHolder(view);
            case VIEW_TYPE_USER_MESSAGE_OTHER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_user_other, parent, false);
                return new OtherUserMessageHolder(view);
            case VIEW_TYPE_ADMIN_MESSAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_group_chat_user_other, parent, false);
                return new AdminMessageHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Grouping flags come from comparing each row with the message at the next index, not the
        // previous one.
        BaseMessage message = mMessageList.get(position);
        BaseMessage nextMessage;
        boolean isContinuous = false;
        boolean isNewDay = false;

        if (position < mMessageList.size() - 1) {
            nextMessage = mMessageList.get(position + 1);
        } else {
            nextMessage = null;
        }

        // Example: if index 3 and index 4 fall on the same date and have the same sender, row 3
        // gets isContinuous true and isNewDay false; if index 4 falls on a later date, isNewDay is
        // true and isContinuous is never checked, so it stays false.
        if (nextMessage != null) {
            if (!DateUtils.hasSameDate(message.getCreatedAt(), nextMessage.getCreatedAt())) {
                // Next message falls on a different date
                isNewDay = true;
            } else {
                isContinuous = isContinuous(message, nextMessage);
            }
        } else {
            // Last message
            if (position == mMessageList.size() - 1) {
                isNewDay = true;
            }
        }

        // A failed message also needs id 0, so every failed message is also a temporary one.
        boolean isTempMessage = isTempMessage(message);
        boolean isFailedMessage = isFailedMessage(message);

        switch (holder.getItemViewType()) {
            // Admin messages whose custom type is "User" also reach this case, which is why this
            // holder's bind takes a BaseMessage.
            case VIEW_TYPE_USER_MESSAGE_ME:
                ((MyUserMessageHolder) holder).bind(mContext, message, mChannel, isContinuous, isNewDay, isTempMessage, isFailedMessage, position);
                break;
            case VIEW_TYPE_USER_MESSAGE_OTHER:
                // File messages from anyone land here too; they are not UserMessage, so their text
                // and time are set directly on the holder's views.
                if (message instanceof UserMessage) {
                    ((OtherUserMessageHolder) holder).bind(mContext, (UserMessage) message, mChannel, isNewDay, isContinuous, position);
                } else {
                    OtherUserMessageHolder otherHolder = (OtherUserMessageHolder) holder;
                    otherHolder.messageText.setText(message.getMessage());
                    otherHolder.timeText.setText(DateUtils.formatTime(message.getCreatedAt()));
                }
                break;
            case VIEW_TYPE_ADMIN_MESSAGE:
                ((AdminMessageHolder) holder).bind(mContext, (AdminMessage) message, isNewDay);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        BaseMessage message = mMessageList.get(position);

        if (message instanceof UserMessage) {
            // If the sender is the current user, show the message on the user's side.
            if (((UserMessage) message).getSender().getUserId().equals(SendBird.getCurrentUser().getUserId())) {
                return VIEW_TYPE_USER_MESSAGE_ME;
            }
        } else if (message instanceof AdminMessage) {
            // Admin messages with custom type "User" are shown on the current user's side
            if (message.getCustomType().equalsIgnoreCase("User"))
                return VIEW_TYPE_USER_MESSAGE_ME;
            return VIEW_TYPE_ADMIN_MESSAGE;
        }
        return VIEW_TYPE_USER_MESSAGE_OTHER;
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    public void setChannel(GroupChannel mChannel) {
        this.mChannel = mChannel;
    }

    /**
     * A sent message has a non-zero id, so id 0 marks one that is still pending or has failed.
     */
    public boolean isTempMessage(BaseMessage message) {
        return message.getMessageId() == 0;
    }

    /**
     * Only UserMessage and FileMessage carry a request id; any other temporary message returns
     * false.
     */
    public boolean isFailedMessage(BaseMessage message) {
        if (!isTempMessage(message)) {
            return false;
        }

        if (message instanceof UserMessage) {
            if (mFailedMessageIdList.indexOf(((UserMessage) message).getRequestId()) >= 0) {
                return true;
            }
        } else if (message instanceof FileMessage) {
            if (mFailedMessageIdList.indexOf(((FileMessage) message).getRequestId()) >= 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Rebinds every row so the failed state shows; the message list itself does not change.
     */
    public void markMessageFailed(String requestId) {
        mFailedMessageIdList.add(requestId);
        notifyDataSetChanged();
    }

    /**
     * Scans from the last index backwards and swaps the first UserMessage with a matching request
     * id for the sent copy, which moves it from temporary to sent; a FileMessage argument matches
     * nothing and leaves the list as it was.
     */
    public void markMessageSent(BaseMessage message) {
        for (int index = mMessageList.size() - 1; index >= 0; index--) {
            BaseMessage tempMessage = mMessageList.get(index);
            if (message instanceof UserMessage && tempMessage instanceof UserMessage) {
                if (((UserMessage) tempMessage).getRequestId().equals(((UserMessage) message).getRequestId())) {
                    mMessageList.set(index, message);
                    notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    /**
     * Appends after every loaded message, at the end of the list.
     */
    public void addFirst(BaseMessage message) {
        mMessageList.add(mMessageList.size(), message);
        notifyDataSetChanged();
    }


    /**
     * Replaces the first entry with the same message id in place, keeping its position; if nothing
     * matches, the list is unchanged and no refresh happens.
     */
    public void update(BaseMessage message) {
        for (int index = 0; index < mMessageList.size(); index++) {
            BaseMessage tempMessage = mMessageList.get(index);
            if (message.getMessageId() == tempMessage.getMessageId()) {
                mMessageList.remove(index);
                mMessageList.add(index, message);
                notifyDataSetChanged();
                break;
            }
        }
    }

    private synchronized boolean isMessageListLoading() {
        return mIsMessageListLoading;
    }

    private synchronized void setMessageListLoading(boolean loading) {
        mIsMessageListLoading = loading;
    }

    /**
     * Calls markAsRead on the channel when one is set, then rebinds all rows; with no channel only
     * the rebind happens.
     */
    public void markAllMessagesAsRead() {
        if (mChannel != null) {
            mChannel.markAsRead();
        }
        notifyDataSetChanged();
    }

    /**
     * A call made while another load is in flight returns at once, and its handler is never
     * called.
     */
    public void loadPreviousMessages(int limit, final BaseChannel.GetMessagesHandler handler) {
        if (mChannel == null) {
            return;
        }

        if (isMessageListLoading()) {
            return;
        }

        // With an empty list the cursor starts at Long.MAX_VALUE, i.e. from the newest message.
        // Otherwise it starts from the creation time of the oldest loaded message.
        long tempTimeStamp = Long.MAX_VALUE;

        // Example: loaded messages created at 1200, 900 and 1000 give a cursor of 900, so the
        // request starts before the oldest loaded message.
        for (BaseMessage loadedMessage : mMessageList)
            tempTimeStamp = Math.min(tempTimeStamp, loadedMessage.getCreatedAt());

        setMessageListLoading(true);
        final long timeStamp = tempTimeStamp;

        mChannel.getPreviousMessagesByTimestamp(timeStamp, false, limit, false, BaseChannel.MessageTypeFilter.ALL, null, new BaseChannel.GetMessagesHandler() {
            @Override
            public void onResult(List<BaseMessage> list, SendBirdException e) {
                // The caller's handler runs before the loading flag is cleared and before results
                // are appended, so inside it the adapter still holds the old list and refuses
                // another load.
                if (handler != null) {
                    handler.onResult(list, e);
                }
                setMessageListLoading(false);

                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                // Results go after every existing entry, so each older page builds up at the end
                // of the list.
                for (BaseMessage message : list) {
                    mMessageList.add(message);
                }

                notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches from Long.MAX_VALUE, which means starting at the newest messages, and replaces the
     * list with the result.
     */
    public void loadLatestMessages(int limit, final BaseChannel.GetMessagesHandler handler) {
        if (mChannel == null) {
            return;
        }

        if (isMessageListLoading()) {
            return;
        }

        setMessageListLoading(true);

        mChannel.getPreviousMessagesByTimestamp(Long.MAX_VALUE, false, limit, false, BaseChannel.MessageTypeFilter.ALL, null, (list, e) -> {
            {
                if (handler != null) {
                    handler.onResult(list, e);
                }
                // As in loadPreviousMessages, the handler runs before the flag clears and before
                // the list is replaced, so it sees the old contents.
                setMessageListLoading(false);

                if (e != null) {
                    e.printStackTrace();
                    return;
                }

                // An empty result, like an error, leaves the current list untouched.
                if (list.size() <= 0)
                    return;

                // Keep pending and failed messages after the refreshed list
                for (BaseMessage message : mMessageList) {
                    // Since failed implies temporary, this keeps every message with id 0, and each
                    // one ends up after the fetched messages.
                    if (isTempMessage(message) || isFailedMessage(message)) {
                        list.add(message);
                    }
                }

                mMessageList.clear();
                for (BaseMessage message : list) {
                    mMessageList.add(message);
                }

                notifyDataSetChanged();
            }
        });
    }

    // Check if two messages are grouped: both admin messages, or sent by the same user
    private boolean isContinuous(BaseMessage firstMessage, BaseMessage secondMessage) {
        // A message without a sender, or an admin message beside a user or file message, is never
        // grouped.
        if (firstMessage == null || secondMessage == null) {
            return false;
        }

        if (firstMessage instanceof AdminMessage && secondMessage instanceof AdminMessage){

            return true;
        }
        else {

            User firstUser = null;
            User secondUser = null;

            if (firstMessage instanceof UserMessage) {
                firstUser = ((UserMessage) firstMessage).getSender();
            } else if (firstMessage instanceof FileMessage) {
                firstUser = ((FileMessage) firstMessage).getSender();
            }

            if (secondMessage instanceof UserMessage) {
                secondUser = ((UserMessage) secondMessage).getSender();
            } else if (secondMessage instanceof FileMessage) {
                secondUser = ((FileMessage) secondMessage).getSender();
            }

            return firstUser != null && secondUser != null && firstUser.getUserId().equals(secondUser.getUserId());
        }
    }

    /**
     * Group Channel Holders
     * User messages :: Admin Message
     */

    private class AdminMessageHolder extends RecyclerView.ViewHolder {
        private TextView messageText, timeText;

        AdminMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_group_chat_message);
            timeText = itemView.findViewById(R.id.text_group_chat_time);
        }

        /**
         * Only the text and creation time are shown.
         */
        void bind(Context context, AdminMessage message, boolean isNewDay) {
            messageText.setText(message.getMessage());
            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));
        }
    }

    private class OtherUserMessageHolder extends RecyclerView.ViewHolder {
        TextView  timeText, messageText;

        public OtherUserMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_group_chat_message);
            timeText = itemView.findViewById(R.id.text_group_chat_time);
        }

        void bind(Context context, UserMessage message, GroupChannel channel, boolean isNewDay, boolean isContinuous, int position) {
            messageText.setText(message.getMessage());
            timeText.setText(DateUtils.formatTime(message.getCreatedAt()));
        }
    }

    private class MyUserMessageHolder extends RecyclerView.ViewHolder {
        TextView  timeText, messageText;
        ImageView readReceiptText;

        MyUserMessageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.text_group_chat_message);
            timeText = itemView.findViewById(R.id.text_group_chat_time);
            readReceiptText = itemView.findViewById(R.id.text_group_chat_read_receipt);
        }

        /**
         * Read tick: gray while the message is failed or unsent, green once getReadReceipt returns
         * 0 for it, and gray otherwise, including when no channel is set.
         */
        void bind(Context context, BaseMessage message, GroupChannel channel, boolean isContinuous, boolean isNewDay, boolean isTempMessage, boolean isFailedMessage, int position) {
                messageText.setText(message.getMessage());
                timeText.setText(DateUtils.formatTime(message.getCreatedAt()));
                readReceiptText.setVisibility(View.VISIBLE);

                if (isFailedMessage) {
                    readReceiptText.setImageResource(R.drawable.tick_gray);
                } else if (isTempMessage) {
                    readReceiptText.setImageResource(R.drawable.tick_gray);
                } else if (channel != null && channel.getReadReceipt(message) == 0) {
                    // Everyone has read the message
                    readReceiptText.setImageResource(R.drawable.tick_green);
                } else {
                    readReceiptText.setImageResource(R.drawable.tick_gray);
                }
            }
        }
}
