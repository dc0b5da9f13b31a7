/*
 * Base for capturers that skip finishing activities and turn any exception into an error callback
 * on the task. capture runs the shared checks and then calls the subclass's doCapture. capture
 * itself never hands a bitmap to the task, so delivering a successful result is left to doCapture.
 */
package app.background.tasks;

import android.app.Activity;

import app.holder.ConfigProvider;
import app.holder.SdkSettings;
import app.session6.SessionStore;
import app.support.TaskHolder;
import recording.Capture;
import trimming.TrimMode;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public abstract class BaseCapturer implements Capturer {

    /**
     * Shared RxCapturer instance that CaptureFactory reads as its default.
     */
    public static final RxCapturer DEFAULT = new RxCapturer();

    @Override
    public final void capture(Activity view, TaskHolder task) {
        Object result;
        SessionStore.logDebug("IBG-Core", "start capture screenshot Using MediaProjection");
        try {
            Result.Companion resultFlag = Result.Companion;
            boolean finishing = view.isFinishing();
            result = null;
            // A finishing activity leaves result null, so neither doCapture nor task.onError runs
            // and the call ends silently.
            if ((!finishing ? view : null) != null) {
                ConfigProvider.getInstance().getClass();
                boolean trackingEnabled = SdkSettings.getInstance().trackingEnabled;
                // When tracking is enabled, the trim mode is switched to STOP_TRIM_KEEP before
                // doCapture runs.
                if (trackingEnabled) {
                    Capture.getInstance().setTrimMode(TrimMode.STOP_TRIM_KEEP);
                }
                doCapture(view, task);
                result = Unit.INSTANCE;
            }
        } catch (Throwable th) {
            Result.Companion resultFlag2 = Result.Companion;
            // Any throwable from the checks or from doCapture becomes a failure result, which is
            // logged and then passed to task.onError below.
            result = ResultKt.createFailure(th);
        }
        if ((result instanceof Result.Failure ? ((Result.Failure) result).exception : null) != null) {
            SessionStore.logVerbose("IBG-Core", "something went wrong while capturing screenshot Using MediaProjection");
        }
        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            task.onError(error);
        }
    }

    public abstract void doCapture(Activity view, TaskHolder task);
}
