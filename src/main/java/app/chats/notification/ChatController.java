package app.chats.notification;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.core.ActivityVoipBinding;
import app.review.db.AnalyticsTracker;
import app.ui.holder.ViewHolderBundle;

import com.instabug.bug.R;
import com.instabug.library.ui.custom.CircularImageView;

/**
 * The in-app chat notification: the notification to show (its message, sender name and avatar
 * path, see NotificationViewUpdater), the tracker whose data says what a reply opens, and the view
 * it shows in, held weakly so a finished activity is not kept.
 */
public class ChatController {
    public Reference viewReference;
    public ViewHolderBundle notificationView;
    public AnalyticsTracker analyticsTracker;

    /** Before a reply opens the chat, the notification leaves the screen at once. */
    public void prepareReply() {
        dismiss(false);
    }

    /** Takes the notification's view off the screen, fading it out when animated. */
    public void dismiss(boolean animated) {
        View view = viewReference != null ? (View) viewReference.get() : null;
        ActivityVoipBinding.getInstance().visible = false;
        if (view == null) {
            return;
        }
        viewReference = null;
        if (animated) {
            view.animate().alpha(0f).withEndAction(() -> detach(view)).start();
        } else {
            detach(view);
        }
    }

    /**
     * Shows the notification over the activity's content: its view is filled and its avatar
     * loaded (NotificationViewUpdater), and the reply and dismiss buttons are wired.
     */
    public void bindNotification(WeakReference<Activity> activityReference, ViewHolderBundle notification, AnalyticsTracker tracker) {
        Activity activity = activityReference.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss(false);
        this.notificationView = notification;
        this.analyticsTracker = tracker;
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = LayoutInflater.from(activity).inflate(R.layout.instabug_lyt_chat_notification, content, false);
        CircularImageView avatar = view.findViewById(R.id.senderAvatarImageView);
        viewReference = new WeakReference<>(view);
        view.findViewById(R.id.replyButton).setOnClickListener(new NotificationClickListener(this, 0));
        view.findViewById(R.id.dismissButton).setOnClickListener(new NotificationClickListener(this, 1));
        content.addView(view);
        ActivityVoipBinding.getInstance().visible = true;
        new NotificationViewUpdater(this, view, avatar, notification).run();
        new NotificationViewUpdater(this, notification, avatar, view).run();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
