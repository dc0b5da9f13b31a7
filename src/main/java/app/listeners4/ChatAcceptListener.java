/*
 * One callback with accept and video flags plus a ChatStatusPusherResponse object.
 */
package app.listeners4;

import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse;

public interface ChatAcceptListener {
    void isChatAccept(boolean isAccept, boolean isVideo, ChatStatusPusherResponse chatStatusPusherResponse);
}
