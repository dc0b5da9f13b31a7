/*
 * Collects the login screen's callbacks for two flows: the result of an activity launched for a
 * live stream, and the Firebase phone sign-in task. A successful sign-in passes the user's ID
 * token to loginWithFirebaseToken. Cancellation and invalid-code failures push a "Login Fail"
 * event with a reason to CleverTap and show a toast. Each method reads only the shared activity,
 * so one instance can serve all four callback types.
 */
package app.helpers2;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseUser;
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import java.util.HashMap;

/**
 * Handles the live stream activity result and the Firebase phone verification callbacks.
 */
public final class PhoneVerificationHandler
        implements ActivityResultCallback, OnCompleteListener, OnFailureListener, OnCanceledListener {

    public final LoginSignUpActivity activity;

    public PhoneVerificationHandler(LoginSignUpActivity activity) {
        this.activity = activity;
    }

    // Reopens the live stream when the launched activity returned RESULT_OK
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        if (result != null && result.getResultCode() == -1) {
            Intent data = result.getData();
            // liveStreamId falls back to -1 when the result carries no intent or no such extra,
            // and it is forwarded unchanged.
            int liveStreamId = data != null ? data.getIntExtra("liveStreamId", -1) : -1;
            Intent intent = new Intent(activity, LiveStreamingActivity.class);
            intent.putExtra("liveStreamId", liveStreamId);
            // FLAG_ACTIVITY_CLEAR_TOP, FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TASK start the
            // live stream in a cleared task, and this screen then finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    // Phone verification canceled
    @Override
    public void onCanceled() {
        // A failure to push the event is recorded and swallowed, so the toast below is still
        // shown.
        HashMap<String, Object> map = new HashMap<>();
        try {
            map.put("Login Mode", "Firebase");
            map.put("Reason", "verificationCanceled");
            activity.cleverTapAPI.pushEvent("Login Fail", map);
        } catch (Exception e) {
            crashlogging.CrashReporter.getInstance().recordException(e);
        }
        Toast.makeText(activity, activity.getResources().getString(2132019515), Toast.LENGTH_SHORT).show();
    }

    // Firebase sign-in complete
    @Override
    public void onComplete(Task task) {
        // An unsuccessful task or a null user produces no message in this method.
        if (task.isSuccessful()) {
            FirebaseUser user = ((AuthResult) task.getResult()).getUser();
            if (user != null) {
                // getIdToken(false) does not force a token refresh.
                String token = user.getIdToken(false).getResult().getToken();
                if (token != null) {
                    if (AdviceUtils.analyticsLoggingEnabled) {
                        FirebaseAnalytics analytics;
                        String eventName;
                        // The success event name depends on whether currentAction is "Sign up",
                        // ignoring case, and the event is sent only when analyticsLoggingEnabled
                        // is set.
                        if (activity.currentAction.equalsIgnoreCase("Sign up")) {
                            analytics = activity.firebaseAnalytics;
                            eventName = "L_S_FBVerSignup_Success";
                        } else {
                            analytics = activity.firebaseAnalytics;
                            eventName = "L_S_FBVerLogin_Success";
                        }
                        com.instabug.bug.SharedHelpers.logEvent(analytics, eventName);
                    }
                    // Only a non-null token continues the login; a null token shows the same error
                    // string as an invalid code.
                    activity.loginWithFirebaseToken(token);
                } else {
                    Toast.makeText(activity, activity.getResources().getString(2132017702), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Phone verification failed
    @Override
    public void onFailure(Exception e) {
        // Only FirebaseAuthInvalidCredentialsException is handled here; any other exception gets
        // no event and no toast.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            HashMap<String, Object> map = new HashMap<>();
            try {
                map.put("Login Mode", "Firebase");
                map.put("Reason", "invalidVerificationCode");
                activity.cleverTapAPI.pushEvent("Login Fail", map);
            } catch (Exception e1) {
                crashlogging.CrashReporter.getInstance().recordException(e1);
            }
            Toast.makeText(activity, activity.getResources().getString(2132017702), Toast.LENGTH_SHORT).show();
        }
    }
}
