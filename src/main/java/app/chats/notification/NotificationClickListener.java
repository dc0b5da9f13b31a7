/*
 * Click handler for the chat notification, with its action chosen by mode. Mode 0 prepares a reply
 * and, when the owner has a tracker and the REPLIES flag is on, opens a chat screen and clears the
 * VoIP binding's visible flag. Any other mode clears the owner's notification view, dismisses it
 * and flushes the tracker if there is one.
 */
package app.chats.notification;

import chats.ChatItem;

import app.core.ActivityVoipBinding;
import app.core.InstabugFacade;

import app.review.db.AnalyticsTracker;

import app.util2.AppUtils;

import app.flags.FeatureFlags;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class NotificationClickListener implements View.OnClickListener {
   public final int mode;
   public final ChatController owner;

   public NotificationClickListener(ChatController owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public void onClick(View view) {
      switch (this.mode) {
         case 0:
            ChatController controller = this.owner;
            controller.prepareReply();
            AnalyticsTracker tracker = controller.analyticsTracker;
            if (tracker != null && FeatureFlags.isEnabled("REPLIES")) {
               Context context = InstabugFacade.getContext();
               ReplyChatData data = (ReplyChatData)tracker.data;
               // Any data mode except 1 opens a chat for the number of the ChatItem returned for
               // data.chats; mode 1 opens the chat screen built from the context alone.
               if (data.mode != 1) {
                  ChatItem chat = (ChatItem)com.telvavia.phone.advice.utils.WindowAndTextHelpers.b(1, data.chats);
                  if (context != null) {
                     Intent intent = AppUtils.createChatIntentForNumber(context, chat.number);
                     // Android needs this flag to
                     // start an activity from a context that is not an Activity.
                     intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                     context.startActivity(intent);
                  }
               } else if (context != null) {
                  Intent intent = AppUtils.createChatIntent(context);
                  context.startActivity(intent);
               }

               // This runs after either branch, even when the context was null and no activity was
               // started.
               ActivityVoipBinding.getInstance().visible = false;
            }
            break;
         default:
            ChatController dismissed = this.owner;
            // The view is cleared before dismissing, so a mode-0 ChatsRefreshTask that runs later
            // finds no view and skips binding.
            dismissed.notificationView = null;
            dismissed.dismiss(true);
            AnalyticsTracker dismissedTracker = dismissed.analyticsTracker;
            if (dismissedTracker != null) {
               dismissedTracker.flush();
            }
      }
   }
}
