package app.ui.callbacks;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.ThisWeekFragment;
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeFragmentDetails.ThisYearFragment;

import java.io.IOException;

import app.preferences.AppPreferences;

/**
 * One callback object for several screens; kind says which: 0 the delete/deactivate screen's OTP
 * result, 2 the language screen's push token, 14 the token request's answer, 24 and 25 the weekly
 * and yearly horoscope scrolls, 23 a sessions batch request's answer.
 */
public final class MultiCallback implements ActivityResultCallback<ActivityResult>, OnCompleteListener<String>,
        Continuation<Object, Task<Object>>, NestedScrollView.OnScrollChangeListener,
        requests.RequestCallbacks<com.instabug.library.networkv2.RequestResponse, Throwable> {
    private final Object target;
    private final int kind;

    public MultiCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 0: an OTP screen that came back OK ends the delete/deactivate screen with the same result. */
    @Override
    public void onActivityResult(ActivityResult result) {
        Activity activity = (Activity) target;
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, result.getData());
            activity.finish();
        }
    }

    /** Kind 2: a fetched push token is stored for the next start. */
    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            AppPreferences.setFcmToken((Activity) target, task.getResult());
        }
    }

    /**
     * Kind 14: the token request's answer bundle gives the registration id; an "error" entry, or
     * no id at all, fails the task with an IOException.
     */
    @Override
    public Task<Object> then(Task<Object> task) {
        if (!task.isSuccessful()) {
            Exception e = task.getException();
            return Tasks.forException(e != null ? e : new IOException("SERVICE_NOT_AVAILABLE"));
        }
        Bundle answer = (Bundle) task.getResult();
        if (answer == null) {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        String id = answer.getString("registration_id");
        if (id != null) {
            return Tasks.forResult(id);
        }
        String error = answer.getString("error");
        return Tasks.forException(new IOException(error != null ? error : "SERVICE_NOT_AVAILABLE"));
    }

    /** Kinds 24 and 25: the horoscope page's scroll goes to its fragment. */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (kind == 24) {
            ThisWeekFragment.onScrollChanged((ThisWeekFragment) target, v, scrollX, scrollY, oldScrollX, oldScrollY);
        } else {
            ThisYearFragment.onScrollChanged((ThisYearFragment) target, v, scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    /** Kind 23: a sessions batch request went through. */
    @Override
    public void onSucceeded(com.instabug.library.networkv2.RequestResponse response) {
        ((sessionsync.SessionsRequestCallback) target).onSucceeded(response);
    }

    /** Kind 23: a sessions batch request failed. */
    @Override
    public void onFailed(Throwable error) {
        ((sessionsync.SessionsRequestCallback) target).onFailed(error);
    }
}
