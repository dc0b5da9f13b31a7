package app.datetime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;

/**
 * The activity callbacks AppUtils registers for the CleverTap SDK: resumed and paused activities
 * are passed on to it (sessions, in-app messages), and an activity opened from a CleverTap push
 * (its extras carry "wzrk_pn") reports the push as clicked.
 */
public final class ChannelListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Bundle extras = activity.getIntent() == null ? null : activity.getIntent().getExtras();
        if (extras == null || !extras.containsKey("wzrk_pn")) {
            return;
        }
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(activity.getApplicationContext());
        if (cleverTap != null) {
            cleverTap.pushNotificationClickedEvent(extras);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        CleverTapAPI.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        CleverTapAPI.onActivityPaused();
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
