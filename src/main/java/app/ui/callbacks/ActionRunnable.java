/*
 * Runs one of several small actions on the thread that executes it, with the action picked by the
 * int branch. The untyped target and payload fields are cast in run() to whatever that branch
 * expects, and flag acts as that action's on/off switch. Two constructors fix the branch (0 for
 * the sign-up message, 3 for the live-detail status), and the other two take it from the caller. A
 * target or payload of the wrong type for the branch only fails when run() casts it, with a
 * ClassCastException.
 */
package app.ui.callbacks;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.text.Html;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.Processor;
import androidx.work.impl.model.WorkGenerationalId;

import com.telvavia.phone.advice.javaclass.NewSignUpUserDetail;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveDetailFragment;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;

import instabug.report.InstabugReportUtils;

import in.juspay.hypersdk.analytics.LogSessioniserExp;

import java.util.concurrent.ConcurrentHashMap;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ActionRunnable implements Runnable {

    /**
     * Object the selected branch acts on; run() casts it to a different type per branch, so it
     * must match the branch given at construction.
     */
    public final Object target;
    public final Object payload;
    /**
     * Boolean switch for the action: message visibility in branch 0, the boolean passed on in
     * branches 1, 3 and 4, set versus clear of the delegate in branch 2, and show versus clear
     * text in the default branch.
     */
    public final boolean flag;
    public final int branch;

    /**
     * Used for branch 2, where the context becomes the target and the payload must be a
     * TaskCompletionSource.
     */
    public ActionRunnable(Context context, boolean flag, Object payload, int branch) {
        this.branch = branch;
        this.target = context;
        this.flag = flag;
        this.payload = payload;
    }

    /**
     * Fixes branch 0 with flag true, so the message is always made visible.
     */
    public ActionRunnable(NewSignUpUserDetail target, String payload) {
        this.branch = 0;
        this.target = target;
        this.payload = payload;
        this.flag = true;
    }

    public ActionRunnable(boolean flag, LiveDetailFragment target, FragmentActivity payload) {
        this.branch = 3;
        this.flag = flag;
        this.target = target;
        this.payload = payload;
    }

    public ActionRunnable(int branch, Object target, Object payload, boolean flag) {
        this.branch = branch;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final void run() {
        // Any branch value other than 0 to 4 lands in default, which expects a LoginSignUpActivity
        // target.
        switch (branch) {
            case 0:
                NewSignUpUserDetail detail = (NewSignUpUserDetail) target;
                detail.binding.messageText.setText(Html.fromHtml((String) payload));
                // The delayed transition must start before the visibility change so that change is
                // animated; started afterwards, the change would apply without animation.
                TransitionManager.beginDelayedTransition(detail.binding.rootLayout);
                detail.binding.messageText.setVisibility(flag ? View.VISIBLE : View.GONE);
                break;
            case 1:
                WorkGenerationalId workId = (WorkGenerationalId) payload;
                // The served Processor keeps this main-thread step (telling its execution listeners)
                // in a private lambda: called by reflection.
                try {
                    java.lang.reflect.Method step = Processor.class.getDeclaredMethod("lambda$runOnExecuted$2", WorkGenerationalId.class, boolean.class);
                    step.setAccessible(true);
                    step.invoke((Processor) target, workId, flag);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case 2:
                Context context = (Context) target;
                TaskCompletionSource taskSource = (TaskCompletionSource) payload;
                try {
                    // Binder.getCallingUid returns this process's own uid when no binder call is
                    // being handled, so the check only fails while serving a call from another
                    // uid.
                    boolean isAuth = context.getApplicationInfo().uid == Binder.getCallingUid();

                    if (!isAuth) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                        return;
                    }

                    // Save preference that proxy notifications have been initialized.
                    SharedPreferences prefs = InstabugReportUtils.getFcmPreferences(context);
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager notificationManager = (NotificationManager) com.adjust.sdk.sig.f.B(context);
                    // True sets the delegate; false clears it only when it is currently that
                    // package, so a delegate pointing elsewhere is left alone.
                    if (flag) {
                        notificationManager.setNotificationDelegate("com.google.android.gms");
                    } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                        notificationManager.setNotificationDelegate(null);
                    }
                } finally {
                    // Runs on every path, including the early return and any exception, so
                    // taskSource.trySetResult(null) is always reached.
                    taskSource.trySetResult(null);
                }
                break;
            case 3:
                LiveDetailFragment liveDetail = (LiveDetailFragment) target;
                FragmentActivity activity = (FragmentActivity) payload;
                // Passes flag first, then the fragment and activity, to the fragment's static
                // helper.
                LiveDetailFragment.setAstrologerOfflineStatus2(flag, liveDetail, activity);
                break;
            case 4:
                ConcurrentHashMap map = (ConcurrentHashMap) payload;
                boolean recordFlag = flag;
                // Hands the target, map and flag to the static helper unchanged.
                LogSessioniserExp.b((LogSessioniserExp) target, map, recordFlag);
                break;
            default:
                LoginSignUpActivity loginActivity = (LoginSignUpActivity) target;
                // With flag false the payload is not read, so it may be null for that case.
                if (flag) {
                    loginActivity.binding.messageText.setText(Html.fromHtml((String) payload));
                } else {
                    loginActivity.binding.messageText.setText("");
                }
                break;
        }
    }
}
