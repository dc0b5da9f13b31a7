package app.chats.notification;

import connection.ConnectionState2;

import toggles.FeatureFlags;

import app.threads.ExecutorHandle;

import app.mirazo.ActivityTracker;

import java.lang.ref.WeakReference;

/**
 * Mode 0 binds the notification. Any other mode checks its conditions and then posts a mode 0 task
 * through ExecutorHandle.
 */
public final class ChatsRefreshTask implements Runnable {
   public final int mode;
   public final ChatController owner;

   public ChatsRefreshTask(ChatController owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public void run() {
      switch (this.mode) {
         case 0:
            // Binding needs a notification view, a tracker and a current activity. The activity is
            // held only weakly, so the binding does not stop it from being collected.
            if (this.owner.notificationView != null
               && this.owner.analyticsTracker != null
               && ActivityTracker.instance.getCurrentActivity() != null) {
               this.owner
                  .bindNotification(
                     new WeakReference<>(ActivityTracker.instance.getCurrentActivity()),
                     this.owner.notificationView,
                     this.owner.analyticsTracker
                  );
            }
            break;
         default:
            ChatController controller = this.owner;
            // The posted task checks its own conditions again when it runs.
            if (ConnectionState2.getCount() > 0 && FeatureFlags.isEnabled()) {
               ExecutorHandle.post(new ChatsRefreshTask(controller, 0));
            }
      }
   }
}
