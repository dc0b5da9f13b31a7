/*
 * Collects three splash screen callbacks in one object, each acting on the newSplashScreen it
 * holds. App user creation either starts the main and login screens as a new task stack and closes
 * the splash task, or shows an error snackbar. A completed token task stores the token on the
 * screen and hands it to push, attribution, preferences and Instabug. A pending link result is
 * turned into a Uri and passed to handleDeepLink.
 */
package app.ui.callbacks;

import android.app.TaskStackBuilder;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.adjust.sdk.Adjust;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.telvavia.phone.advice.apicall.createttaappuser.beandata.AppUserApiMain;
import com.telvavia.phone.advice.javaclass.newSplashScreen;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.main.ui.activity.MainActivity;

import apicheck.ApiChecker;
import app.listeners4.AppUserCreateListener;
import app.listeners2.ClickHandler;
import app.callbacks.CommonUtils;
import dynamiclink.PendingLinkResult;
import listeners.SuccessCallback;
import app.preferences.AppPreferences;
import app.listeners.InstabugTask;
import com.clevertap.android.sdk.CleverTapAPI;

public final class SplashCallbacks implements AppUserCreateListener, OnCompleteListener, SuccessCallback {
    public final newSplashScreen screen;

    public SplashCallbacks(newSplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAppUserCreated(AppUserApiMain main, String errorMessage) {
        newSplashScreen screen = this.screen;
        ((ProgressBar) screen.viewBinding.progressBar).setVisibility(View.GONE);
        // The progress bar is hidden on both outcomes. A non-null result starts background work on
        // a new thread and moves on without waiting for it.
        if (main != null) {
            new Thread(new DispatchRunnable(1, screen, main)).start();

            // Opens the main screen with the login screen stacked on top of it
            Intent rootIntent = new Intent(screen, MainActivity.class);
            // MainActivity sits at the bottom of the stack with LoginSignUpActivity on top
            // carrying Deeplink true, so going back from login returns to the main screen. The
            // splash task is then removed.
            TaskStackBuilder stackBuilder = CommonUtils.createTaskStack(screen, MainActivity.class, rootIntent, 32768, 268435456);
            Intent loginIntent = CommonUtils.createNextIntent(stackBuilder, rootIntent, screen, LoginSignUpActivity.class);
            loginIntent.putExtra("Deeplink", true);
            stackBuilder.addNextIntent(loginIntent);
            stackBuilder.startActivities();
            screen.finishAndRemoveTask();
        } else {
            ConstraintLayout root = (ConstraintLayout) screen.viewBinding.rootLayout;
            String actionLabel = screen.getString(2132019075);
            // On failure, the given error message stays on screen with an action whose click goes
            // to ClickHandler with this screen.
            Snackbar snackbar = Snackbar.make(root, (CharSequence) errorMessage, -2);
            snackbar.setAction((CharSequence) actionLabel, new ClickHandler(screen, 22));
            snackbar.show();
        }
    }

    @Override
    public void onComplete(Task task) {
        int defaultValue = newSplashScreen.defaultValue;
        newSplashScreen screen = this.screen;
        screen.getClass();
        // A failed task or a null result leaves storedToken unchanged and registers nothing; the
        // result must be a String.
        if (task.isSuccessful() && task.getResult() != null) {
            screen.storedToken = (String) task.getResult();
            // CleverTap is skipped when its manager is null, but Adjust, the stored preference and
            // the Instabug task still receive the token.
            CleverTapAPI cleverTap = screen.cleverTapManager;
            if (cleverTap != null) {
                cleverTap.pushFcmRegistrationId(screen.storedToken, true);
            }
            Adjust.setPushToken(screen.storedToken, screen);
            String token = screen.storedToken;
            AppPreferences.setFcmToken(screen, token);
            String pushToken = screen.storedToken;
            ApiChecker.checkAndRun("Replies.setPushNotificationRegistrationToken", new InstabugTask(pushToken, 4));
        }
    }

    @Override
    public void onSuccess(Object data) {
        PendingLinkResult dynamicLinkResult = (PendingLinkResult) data;
        int defaultValue = newSplashScreen.defaultValue;
        newSplashScreen screen = this.screen;
        screen.getClass();
        // A null result skips handleDeepLink entirely, while a result with no link data or no link
        // calls it with null, so handleDeepLink must accept null.
        if (dynamicLinkResult != null) {
            DynamicLinkData linkData = dynamicLinkResult.linkData;
            Uri deepLinkUri = null;
            if (linkData != null) {
                String link = linkData.getDeepLink();
                if (link != null) {
                    deepLinkUri = Uri.parse(link);
                }
            }
            screen.handleDeepLink(deepLinkUri);
        }
    }
}
