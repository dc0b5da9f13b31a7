/*
 * One callback receiving a status string and a message string.
 */
package app.listeners4;

public interface ChatConfirmListener {

    void onChatConfirm(String status, String msg);
}
