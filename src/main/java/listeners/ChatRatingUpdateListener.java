package listeners;

import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryBean;

/**
 * Told when a chat consultation's rating was saved, with the chat and its place in the list.
 */
public interface ChatRatingUpdateListener {
    void onChatRatingUpdated(ChatHistoryBean chatHistory, int position, boolean rated);
}
