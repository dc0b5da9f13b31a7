/*
 * Holds the settings of a message list query as mutable fields with defaults, read and written
 * through plain getters and setters. No setter validates or copies its argument, so collections
 * are kept by reference and sizes are stored as given. The extra-data flags live in one nested
 * IncludeOptions object that these params own for their whole life and hand out directly, so
 * callers change those flags in place rather than replacing the object.
 */
package app.params;

import com.sendbird.android.message.ReplyType;

import java.util.Collection;

import chat.channel.MessageType;

/**
 * What a message list query asks for: how many messages before and after the anchor (and whether
 * the anchor itself counts), the order, which message kinds, custom types and senders, which
 * replies, and which extra data (sorted meta arrays, reactions, thread and parent info) comes
 * with each message.
 */
public class MessageListParams {
    /**
     * Twenty messages before the anchor unless set; the setter stores any int unchanged, including
     * zero or a negative value.
     */
    private int previousResultSize = 20;
    /**
     * The same default of twenty applies to the messages after the anchor.
     */
    private int nextResultSize = 20;
    private boolean reverse;
    /**
     * Off by default, so the anchor message is left out of the result unless it is asked for.
     */
    private boolean include;
    /**
     * Starts at ALL, so no message kind is filtered out until a narrower type is set.
     */
    private MessageType messageType = MessageType.ALL;
    /**
     * Null until set; this and the sender ids hold the caller's own collection, so later changes
     * to it show through the getters.
     */
    private Collection<String> customTypes;
    private Collection<String> senderUserIds;
    /**
     * Defaults to NONE until another reply type is set.
     */
    private ReplyType replyType = ReplyType.NONE;
    private boolean includeSubchannelMessageSendingOnly;
    /**
     * Created once with the params and never replaced; getMessageListParams returns this same
     * object, so setting a flag on it changes these params directly.
     */
    private final IncludeOptions includeOptions = new IncludeOptions();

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

    public boolean isReverse() {
        return reverse;
    }

    public void setReverse(boolean reverse) {
        this.reverse = reverse;
    }

    /** Whether the message at the anchor itself is part of the result. */
    public boolean getInclude() {
        return include;
    }

    public void setInclude(boolean include) {
        this.include = include;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public Collection<String> getCustomTypes() {
        return customTypes;
    }

    public void setCustomTypes(Collection<String> customTypes) {
        this.customTypes = customTypes;
    }

    public Collection<String> getSenderUserIds() {
        return senderUserIds;
    }

    public void setSenderUserIds(Collection<String> senderUserIds) {
        this.senderUserIds = senderUserIds;
    }

    public ReplyType getReplyType() {
        return replyType;
    }

    public void setReplyType(ReplyType replyType) {
        this.replyType = replyType;
    }

    public boolean isIncludeSubchannelMessageSendingOnly() {
        return includeSubchannelMessageSendingOnly;
    }

    public void setIncludeSubchannelMessageSendingOnly(boolean includeSubchannelMessageSendingOnly) {
        this.includeSubchannelMessageSendingOnly = includeSubchannelMessageSendingOnly;
    }

    /** The extra data asked for with each message. */
    public IncludeOptions getMessageListParams() {
        return includeOptions;
    }

    /** Which extra data comes with each listed message. */
    public static class IncludeOptions {
        /**
         * Every flag starts false, so no extra data comes with the messages until a setter turns
         * it on.
         */
        private boolean includeSortedMetaArray;
        private boolean includeReactions;
        private boolean includeThreadInfo;
        private boolean includeParentMessageInfo;

        public boolean getIncludeSortedMetaArray() {
            return includeSortedMetaArray;
        }

        public void setIncludeSortedMetaArray(boolean includeSortedMetaArray) {
            this.includeSortedMetaArray = includeSortedMetaArray;
        }

        public boolean getIncludeReactions() {
            return includeReactions;
        }

        public void setIncludeReactions(boolean includeReactions) {
            this.includeReactions = includeReactions;
        }

        public boolean getIncludeThreadInfo() {
            return includeThreadInfo;
        }

        public void setIncludeThreadInfo(boolean includeThreadInfo) {
            this.includeThreadInfo = includeThreadInfo;
        }

        public boolean getIncludeParentMessageInfo() {
            return includeParentMessageInfo;
        }

        public void setIncludeParentMessageInfo(boolean includeParentMessageInfo) {
            this.includeParentMessageInfo = includeParentMessageInfo;
        }
    }

    @Override
    public String toString() {
        // Prints only the top-level query fields; the sub-channel flag and the include options are
        // left out, so for example turning on reactions leaves this text unchanged.
        return "MessageListParams(previousResultSize=" + previousResultSize + ", nextResultSize=" + nextResultSize
                + ", reverse=" + reverse + ", include=" + include + ", messageType=" + messageType
                + ", customTypes=" + customTypes + ", senderUserIds=" + senderUserIds + ", replyType=" + replyType + ")";
    }
}
