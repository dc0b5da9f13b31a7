/*
 * Holds the settings that every kind of message send shares, as plain mutable fields behind
 * getters and setters. Subclasses such as the user and file params call the protected copy
 * constructor from their own copy constructors, so the sender gets a snapshot while the caller
 * keeps editing the original. Getters and setters pass list references through unchanged; only the
 * copy constructor makes new lists.
 */
package com.sendbird.android.params;

import java.util.ArrayList;
import java.util.List;

import app.message.AppleCriticalAlertOptions;
import app.message.MentionType;
import app.message.MessageMetaArray;
import app.message.PushOption;

/**
 * Stand-in for the chat SDK's message send params (not served): what every kind of sent message carries
 * besides its content (data, custom type, mentions, push option, meta arrays, reply and pin flags, poll).
 * Kept in a pending message as JSON, so it holds no file handles.
 */
public abstract class BaseMessageCreateParams {
    private String data;
    private String customType;
    private MentionType mentionType;
    private List<String> mentionedUserIds;
    private PushOption pushNotificationDeliveryOption;
    private List<MessageMetaArray> metaArrays;
    private AppleCriticalAlertOptions appleCriticalAlertOptions;
    private long parentMessageId;
    private boolean replyToChannel;
    private boolean pinnedMessage;
    private Long pollId;
    private boolean useFallbackApi;

    /**
     * Every field starts unset: object fields null, the booleans false and parentMessageId 0.
     */
    protected BaseMessageCreateParams() {
    }

    /** Copies every field of [other]; lists are copied, their items shared. */
    protected BaseMessageCreateParams(BaseMessageCreateParams other) {
        this.data = other.data;
        this.customType = other.customType;
        this.mentionType = other.mentionType;
        // A null list stays null rather than becoming an empty one, so a copy still tells "never
        // set" apart from "set to empty".
        this.mentionedUserIds = other.mentionedUserIds == null ? null : new ArrayList<>(other.mentionedUserIds);
        this.pushNotificationDeliveryOption = other.pushNotificationDeliveryOption;
        this.metaArrays = other.metaArrays == null ? null : new ArrayList<>(other.metaArrays);
        this.appleCriticalAlertOptions = other.appleCriticalAlertOptions;
        // parentMessageId is a primitive, so an unset value is copied as 0.
        this.parentMessageId = other.parentMessageId;
        this.replyToChannel = other.replyToChannel;
        this.pinnedMessage = other.pinnedMessage;
        // pollId is a boxed Long, so the reference is copied and a null stays null.
        this.pollId = other.pollId;
        this.useFallbackApi = other.useFallbackApi;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public MentionType getMentionType() {
        return mentionType;
    }

    public void setMentionType(MentionType mentionType) {
        this.mentionType = mentionType;
    }

    /**
     * This is the stored list itself, not a copy, so edits made through it change these params.
     */
    public List<String> getMentionedUserIds() {
        return mentionedUserIds;
    }

    /**
     * The caller's list is kept by reference, so the caller's later edits to it show up here as
     * well.
     */
    public void setMentionedUserIds(List<String> mentionedUserIds) {
        this.mentionedUserIds = mentionedUserIds;
    }

    public PushOption getPushNotificationDeliveryOption() {
        return pushNotificationDeliveryOption;
    }

    public void setPushNotificationDeliveryOption(PushOption pushNotificationDeliveryOption) {
        this.pushNotificationDeliveryOption = pushNotificationDeliveryOption;
    }

    public List<MessageMetaArray> getMetaArrays() {
        return metaArrays;
    }

    public void setMetaArrays(List<MessageMetaArray> metaArrays) {
        this.metaArrays = metaArrays;
    }

    public AppleCriticalAlertOptions getAppleCriticalAlertOptions() {
        return appleCriticalAlertOptions;
    }

    public void setAppleCriticalAlertOptions(AppleCriticalAlertOptions appleCriticalAlertOptions) {
        this.appleCriticalAlertOptions = appleCriticalAlertOptions;
    }

    /**
     * Reads 0 when it was never set, because the field is a primitive long.
     */
    public long getParentMessageId() {
        return parentMessageId;
    }

    public void setParentMessageId(long parentMessageId) {
        this.parentMessageId = parentMessageId;
    }

    public boolean getReplyToChannel() {
        return replyToChannel;
    }

    public void setReplyToChannel(boolean replyToChannel) {
        this.replyToChannel = replyToChannel;
    }

    public boolean isPinnedMessage() {
        return pinnedMessage;
    }

    public void setPinnedMessage(boolean pinnedMessage) {
        this.pinnedMessage = pinnedMessage;
    }

    /**
     * Reads null when it was never set, unlike parentMessageId, which reads 0.
     */
    public Long getPollId() {
        return pollId;
    }

    public void setPollId(Long pollId) {
        this.pollId = pollId;
    }

    /** Whether a send that fails on the socket is retried through the HTTP API. */
    public boolean getUseFallbackApi() {
        return useFallbackApi;
    }

    public void setUseFallbackApi(boolean useFallbackApi) {
        this.useFallbackApi = useFallbackApi;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, and null values print as "null". Subclasses wrap
        // this text in their own, so a user message prints as "UserMessageCreateParams(message=hi,
        // mentionedMessageTemplate=null, translationTargetLanguages=null, data=null, ...)".
        return "data=" + data + ", customType=" + customType + ", mentionType=" + mentionType
                + ", mentionedUserIds=" + mentionedUserIds + ", pushNotificationDeliveryOption=" + pushNotificationDeliveryOption
                + ", metaArrays=" + metaArrays + ", appleCriticalAlertOptions=" + appleCriticalAlertOptions
                + ", parentMessageId=" + parentMessageId + ", replyToChannel=" + replyToChannel
                + ", isPinnedMessage=" + pinnedMessage + ", pollId=" + pollId;
    }
}
