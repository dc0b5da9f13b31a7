/*
 * Shows or hides chat overlay controls each time the list's scroll state changes. When the last
 * item is visible, the back button and the new-message badge are hidden; otherwise only the back
 * button is shown again.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    public final ChatScreenActivity activity;

    public ChatScrollListener(ChatScreenActivity chatScreenActivity) {
        super();
        this.activity = chatScreenActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        ChatScreenActivity chatScreenActivity = this.activity;
        int navIcon = chatScreenActivity.layoutManager.getItemCount();
        // With 20 items, the bottom means a last visible position of 19. An empty list has a count
        // of 0, and findLastVisibleItemPosition returns NO_POSITION (-1), which equals 0 - 1, so
        // an empty list also counts as at the bottom. The new state argument is not checked.
        if (chatScreenActivity.layoutManager.findLastVisibleItemPosition() == navIcon - 1) {
            ((ImageView) chatScreenActivity.binding.backButton).setVisibility(View.GONE);
            chatScreenActivity.binding.newMessageBadge.setVisibility(View.GONE);
            return;
        }
        ((ImageView) chatScreenActivity.binding.backButton).setVisibility(View.VISIBLE);
    }
}
