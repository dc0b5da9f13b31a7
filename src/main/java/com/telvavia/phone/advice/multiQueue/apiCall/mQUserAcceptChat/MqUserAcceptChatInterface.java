package com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat;

import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse;

/**
 * Receives an accept-chat outcome: the parsed reply with the push event it answered, or a
 * displayable error text.
 */
public interface MqUserAcceptChatInterface {
    void getMqUserAcceptChatResponse(MultiQueueUserAcceptChat mAddUserData, ChatStatusPusherResponse chatStatusPusherResponse);
  void getMqUserAcceptChatError(String message);
}
