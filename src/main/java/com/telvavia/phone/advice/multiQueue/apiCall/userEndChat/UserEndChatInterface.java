/*
 * Listener for UserEndChatApiCall, receiving either error text or the parsed reply.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.userEndChat;

public interface UserEndChatInterface {
    void getUserEndChatInterfaceError(String errorMessage);

    void getUserEndChatInterfaceResponse(MultiQueueUserEndChat mAddUserData);
}
