/*
 * Holds a message-list query's page sizes before and after the anchor, its message type filter and
 * its reply filter as plain fields, with no checks on values set.
 */
package com.sendbird.android.params;

import com.sendbird.android.channel.MessageTypeFilter;
import com.sendbird.android.message.ReplyType;

/**
 * Stand-in for the chat SDK's message list query params (not served): how many messages to fetch before
 * and after the anchor time, which types, and which replies.
 */
public class MessageListParams {
    private int previousResultSize;
    private int nextResultSize;
    private MessageTypeFilter messageTypeFilter = MessageTypeFilter.ALL;
    private ReplyType replyType = ReplyType.NONE;

    public int getPreviousResultSize() {
        return previousResultSize;
    }

    public void setPreviousResultSize(int previousResultSize) {
        this.previousResultSize = previousResultSize;
    }

    public int getNextResultSize() {
        return nextResultSize;
    }

    public void setNextResultSize(int nextResultSize) {
        this.nextResultSize = nextResultSize;
    }

    public MessageTypeFilter getMessageTypeFilter() {
        return messageTypeFilter;
    }

    public void setMessageTypeFilter(MessageTypeFilter messageTypeFilter) {
        this.messageTypeFilter = messageTypeFilter;
    }

    public ReplyType getReplyType() {
        return replyType;
    }

    public void setReplyType(ReplyType replyType) {
        this.replyType = replyType;
    }

    @Override
    public String toString() {
        return "MessageListParams(previousResultSize=" + previousResultSize + ", nextResultSize=" + nextResultSize
                + ", messageTypeFilter=" + messageTypeFilter + ", replyType=" + replyType + ")";
    }
}
