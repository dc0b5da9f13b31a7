/*
 * Runs one job chosen by kind, casting target and payload to what that kind needs: 0 starts a
 * screenshot capture, 1 is a WebSocket write thread, 2 performs a bug-report attachment action, 3
 * loads or creates an app set ID, 4 starts a token refresh, 5 drains a SerialExecutor queue, 6
 * shows a survey, and any other kind hands a fragment to a survey activity. The typed constructors
 * fix kinds 3, 4 and 5. With the general constructor, a target or payload of the wrong type fails
 * with ClassCastException in run. Kind 5 reuses payload as the task currently running, which
 * toString reports.
 */
package app.capture2;

import app.appset.AppSetIdInfo;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.async.PendingResult;
import app.callbacks.CommonUtils;
import app.bugreport2.BugReportView;
import app.bugreport2.BaseExperienceView;
import app.bugreport2.BugReportAction;
import app.bugreport2.AttachmentPresenter;
import app.checks.Checks;
import app.concurrent.SerialExecutor;
import app.concurrent.WorkerState;
import app.firebase.FirebaseApps;
import capture.RefreshHolder;
import tokens.TokenRefreshState;
import app.support2.AppHelper;
import app.support2.AppSetIdException;
import app.features3.MultiTypeHandler;
import app.core.dispatch.Dispatcher;
import app.lifecycle.ActivityCounter;
import app.session6.SessionStore;
import app.survey2.SurveyPresenter;
import app.survey2.SurveyScreens;
import app.surveycore.SurveyManager;
import app.surveyconfig.SurveySettings;
import app.surveyui.SurveyFragment;
import app.ui.overlay.ProgressOverlay;
import com.instabug.survey.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.java_websocket.WebSocketImpl;
import org.java_websocket.client.WebSocketClient;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.logging.Level;

public final class WorkerTask implements Runnable {
    public final int kind;
    public final Object target;
    public Object payload;

    /**
     * Closes the client's socket if one exists. An IOException from close goes to
     * onWebsocketError, with payload cast to WebSocketClient as the first argument.
     */
    public void closeSocket() {
        WebSocketClient client = (WebSocketClient) this.target;
        try {
            if (client.getSocket() != null) {
                client.getSocket().close();
            }
        } catch (IOException e) {
            client.onWebsocketError((WebSocketClient) this.payload, e);
        }

    }

    /**
     * Blocks on the connection's outQueue and writes each buffer to the socket, flushing after
     * every one, until the thread is interrupted. An IOException leaves the loop and propagates to
     * run.
     */
    public void writeLoop() throws IOException {
        WebSocketClient client = (WebSocketClient) this.target;
        try {
            // Thread.interrupted clears the flag, so an interrupt seen by this test ends the loop
            // normally, without the drain in the catch below.
            while (!Thread.interrupted()) {
                ByteBuffer buffer = (ByteBuffer) ((WebSocketImpl) client.getConnection()).outQueue.take();
                // Writes the backing array from index 0 up to limit; a buffer with limit 12 sends
                // bytes 0 to 11.
                client.getSocket().getOutputStream().write(buffer.array(), 0, buffer.limit());
                client.getSocket().getOutputStream().flush();
            }
        } catch (InterruptedException e) {
            // flush whatever is still queued before giving up
            for (ByteBuffer buffer : ((WebSocketImpl) client.getConnection()).outQueue) {
                // The remaining buffers are read in place, not removed from the queue, and each is
                // written and flushed the same way.
                client.getSocket().getOutputStream().write(buffer.array(), 0, buffer.limit());
                client.getSocket().getOutputStream().flush();
            }
            // take cleared the interrupt when it threw, so the flag is set again for whoever runs
            // this thread.
            Thread.currentThread().interrupt();
        }
    }


    /**
     * Worker body for a SerialExecutor. Under the queue lock it claims the executor by switching
     * it to RUNNING, then repeatedly polls a task and runs it outside the lock, so tasks run one
     * at a time and the lock is not held during a task. When the poll finds the queue empty, it
     * sets IDLE and returns while still holding the same lock.
     */
    public void drainQueue() {
        boolean interruptedDuringTask = false;
        boolean workerStarted = false;

        try {
            while (true) {
                synchronized (((SerialExecutor) this.target).queue) {
                    // Done on the first pass only. If another worker already set RUNNING, this one
                    // exits and leaves the queue to it; otherwise it counts the run and takes
                    // ownership.
                    if (!workerStarted) {
                        SerialExecutor executor = (SerialExecutor) this.target;
                        WorkerState queueState = executor.state;
                        WorkerState runningState = WorkerState.RUNNING;
                        if (queueState == runningState) {
                            return;
                        }

                        executor.runCount += 1L;
                        executor.state = runningState;
                        workerStarted = true;
                    }
                    this.payload = (Runnable) ((SerialExecutor) this.target).queue.poll();
                    // An empty poll ends the worker, and the state returns to IDLE under the same
                    // lock, so a later worker can claim the executor.
                    if ((Runnable) this.payload == null) {
                        ((SerialExecutor) this.target).state = WorkerState.IDLE;
                        return;
                    }
                }

                // Clears any pending interrupt before each task so the task does not see it, and
                // remembers it so the outer finally can set it again.
                interruptedDuringTask |= Thread.interrupted();

                try {
                    ((Runnable) this.payload).run();
                } catch (RuntimeException e) {
                    // A RuntimeException from one task is logged at SEVERE and the loop moves on
                    // to the next task; an Error propagates out.
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (Runnable) this.payload, e);
                } finally {
                    // Cleared so that toString reports the executor state rather than a finished
                    // task.
                    this.payload = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }

        }
    }

    /**
     * Kinds 0, 1, 2, 6 and the default kind are built here, and the caller must pass a target and
     * payload of the types run casts them to.
     */
    public WorkerTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The MultiTypeHandler wraps this task, so its payload (the TaskHolder passed by
            // ScreenshotRequester) stays reachable, and it becomes the callback that startCapture
            // stores.
            case 0: {
                ScreenshotRequester requester = (ScreenshotRequester) this.target;
                MultiTypeHandler handler = new MultiTypeHandler(this, 26);
                requester.startCapture(handler);
                return;
            }
            case 1: {
                WebSocketClient client = (WebSocketClient) this.target;
                // Names the thread after its id, e.g. WebSocketWriteThread-42.
                Thread.currentThread().setName("WebSocketWriteThread-" + Thread.currentThread().getId());
                try {
                    writeLoop();
                } catch (IOException e) {
                    // The socket is always closed afterwards and writeThread cleared, even after
                    // an I/O failure.
                    // the client's own I/O-failure step (handleIOException is private): an SSL failure is reported, the connection ends
                    if (e instanceof javax.net.ssl.SSLException) {
                        client.onError(e);
                    }
                    ((WebSocketImpl) client.getConnection()).eot();
                } finally {
                    closeSocket();
                    try {
                        // writeThread is private in WebSocketClient, so it is cleared through
                        // reflection. If the field can't be found or set, the exception is dropped
                        // and the field keeps its value.
                        java.lang.reflect.Field writeThread = WebSocketClient.class.getDeclaredField("writeThread");
                        writeThread.setAccessible(true);
                        writeThread.set(client, null);
                    } catch (ReflectiveOperationException ignored) {
                    }
                }

                return;
            }
            case 2: {
                AttachmentPresenter attachmentPresenter = (AttachmentPresenter) this.target;
                // Skipped only while a SEND_BUG action still has pending actions. For example,
                // SEND_BUG with pendingActions 2 does nothing, while any other action, or SEND_BUG
                // at 0, proceeds.
                if (attachmentPresenter.action != BugReportAction.SEND_BUG || attachmentPresenter.pendingActions == 0) {
                    // Payload must be a BugReportView that is also a BaseExperienceView; its
                    // progress overlay is dismissed, if showing, before the action runs.
                    BugReportView bugReportView = (BugReportView) this.payload;
                    BaseExperienceView baseExperienceView = (BaseExperienceView) bugReportView;
                    ProgressOverlay progressOverlay = baseExperienceView.progressOverlay;
                    if (progressOverlay != null && progressOverlay.isShowing()) {
                        baseExperienceView.progressOverlay.dismiss();
                    }

                    // Actions outside these three cases get only the overlay dismissal.
                    switch (attachmentPresenter.action) {
                        case SEND_BUG:
                            attachmentPresenter.sendBug();
                            return;
                        case TAKE_EXTRA_SCREENSHOT:
                            attachmentPresenter.takeExtraScreenshot();
                            return;
                        case RECORD_VIDEO:
                            attachmentPresenter.recordVideo();
                            return;
                    }
                }

                return;
            }
            case 3: {
                TaskCompletionSource completionSource = (TaskCompletionSource) this.target;
                AppHelper helper = (AppHelper) this.payload;
                Context context = (Context) helper.primary;
                // Both reads use AppHelper's preferences. Absent values give a null ID and a
                // last-used time of -1.
                SharedPreferences store = AppHelper.getAppSetIdPreferences(context);
                String id = store.getString("app_set_id", null);
                long lastUsed = AppHelper.getAppSetIdPreferences((Context) helper.primary).getLong("app_set_id_last_used_time", -1L);
                // a stored ID stays valid for 390 days after its last use
                long expiry = lastUsed != -1L ? 33696000000L + lastUsed : -1L;
                // A missing last-used time gives expiry -1, which any current time exceeds, so a
                // new ID is made. For example, an ID last used at 1,000,000 ms stays valid through
                // 33,697,000,000 ms.
                if (id != null && System.currentTimeMillis() <= expiry) {
                    try {
                        // Reusing the ID refreshes its last-used time, restarting the window; if
                        // that write fails, the task fails instead of returning the ID.
                        AppHelper.storeAppSetIdLastUsedTime(context);
                    } catch (AppSetIdException exception) {
                        completionSource.setException(exception);
                        return;
                    }
                } else {
                    // Otherwise a random UUID replaces the ID, even when an expired one exists.
                    id = UUID.randomUUID().toString();
                    try {

                        SharedPreferences appSetIdStorage = context.getSharedPreferences("app_set_id_storage", 0);
                        // commit writes synchronously and reports failure, and a failure becomes
                        // an AppSetIdException caught below.
                        boolean appSetIdStored = appSetIdStorage.edit().putString("app_set_id", id).commit();

                        if (!appSetIdStored) {
                            String s = String.valueOf(context.getPackageName());
                            String message;
                            // The package name is appended only when it is non-empty.
                            if (s.length() != 0) {
                                message = "Failed to store app set ID generated for App ".concat(s);
                            } else {
                                message = new String("Failed to store app set ID generated for App ");
                            }

                            Log.e("AppSet", message);
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }

                        // The last-used and creation times are written after the ID. A failure in
                        // either also fails the task, though the new ID stays stored.
                        AppHelper.storeAppSetIdLastUsedTime(context);
                        appSetIdStorage = context.getSharedPreferences("app_set_id_storage", 0);
                        long creationTime = System.currentTimeMillis();
                        boolean creationTimeStored = appSetIdStorage.edit().putLong("app_set_id_creation_time", creationTime).commit();
                        if (!creationTimeStored) {
                            String s = String.valueOf(context.getPackageName());
                            String message;
                            if (s.length() != 0) {
                                message = "Failed to store app set ID creation time for App ".concat(s);
                            } else {
                                message = new String("Failed to store app set ID creation time for App ");
                            }

                            Log.e("AppSet", message);
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException exception) {
                        completionSource.setException(exception);
                        return;
                    }
                }

                // Reached only when every write succeeded; each failing write returned above after
                // setException.
                completionSource.setResult(new AppSetIdInfo(id));
                return;
            }

            case 4: {
                // Payload is the app name passed through the kind 4 constructor. When f_2 is null,
                // nothing happens.
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(FirebaseApps.get((String) this.payload));
                FirebaseUser currentUser = firebaseAuth.f_2;
                if (currentUser != null) {
                    PendingResult refreshTask = firebaseAuth.h(currentUser, true);
                    TokenRefreshState.logger.log("Token refreshing started");
                    // The refresh result is handled by a Dispatcher with code 24 wrapping a
                    // RefreshHolder built from this task's target.
                    refreshTask.addListener(new Dispatcher(new RefreshHolder(this.target), 24));
                }
                return;
            }

            // If an Error escaped drainQueue, the state would stay RUNNING and later workers would
            // exit on the RUNNING check. So the state is reset to IDLE under the queue lock before
            // the Error is rethrown.
            case 5:
                try {
                    this.drainQueue();
                } catch (Error error) {
                    synchronized (((SerialExecutor) this.target).queue) {
                        ((SerialExecutor) this.target).state = WorkerState.IDLE;
                    }
                    throw error;
                }
                break;
            case 6: {
                com.instabug.survey.ui.BaseSurveyActivity surveyActivityView = (com.instabug.survey.ui.BaseSurveyActivity) this.target;
                // This check comes first; when it fails, the activity finishes without c or
                // payload being consulted.
                if (ActivityCounter.getStartedActivitiesCount() <= 1) {
                    SessionStore.logDebug("IBG-Surveys", "Survey Error: StartedActivitiesCount <= 1");
                    surveyActivityView.finish();
                    return;
                }
                try {
                    if (!surveyActivityView.isFinishing()) {

                        // When c is false the activity finishes. When c is true but payload is
                        // non-null, nothing is shown and the method simply returns.
                        if (surveyActivityView.c){
                            if (this.payload == null) {
                                SurveyPresenter surveyPresenter = (SurveyPresenter) surveyActivityView.a_2;
                                if (surveyPresenter != null) {
                                    int state = SurveySettings.state;
                                    SurveyManager.getInstance();
                                }

                                // the survey's pager fragment, given the survey the screen holds
                                SurveyFragment fragmentSurvey = null;
                                if (surveyActivityView.f_2 != null) {
                                    fragmentSurvey = new SurveyFragment();
                                    android.os.Bundle arguments = new android.os.Bundle();
                                    arguments.putSerializable("survey", surveyActivityView.f_2);
                                    fragmentSurvey.setArguments(arguments);
                                }

                                // Without an f_2 value no fragment is built and nothing is shown,
                                // and the method still returns normally.
                                if (fragmentSurvey != null) {
                                    SurveyScreens.showFragment(surveyActivityView.getSupportFragmentManager(), fragmentSurvey,
                                            R.anim.instabug_anim_flyin_from_bottom,
                                            R.anim.instabug_anim_flyout_to_bottom);
                                }
                                return;
                            }
                        }
                        else {
                            surveyActivityView.finish();
                            return;
                        }
                    }
                }
                catch (Exception exception) {
                    // Any exception while building or showing the survey is logged with its
                    // message and closes the activity.
                    String failureMessage = "Survey has not been shown due to this error: " + exception.getMessage();
                    SessionStore.logError("IBG-Surveys", failureMessage);
                    surveyActivityView.finish();
                }
                return;
            }
            default: {
                com.instabug.survey.ui.BaseSurveyActivity surveyActivityView = (com.instabug.survey.ui.BaseSurveyActivity) this.target;
                try {
                    Fragment fragment = (Fragment) this.payload;
                    int index = com.instabug.survey.ui.BaseSurveyActivity.j;
                    surveyActivityView.I(fragment);
                } catch (Exception exception) {
                    surveyActivityView.getSupportFragmentManager().popBackStack();
                    surveyActivityView.finish();
                    CommonUtils.logException(exception, new StringBuilder("Fragment couldn't save it's state due to: "), "IBG-Surveys");
                }
                return;
            }
        }
    }


    /**
     * For kind 5 this shows the running task while payload holds one, and otherwise the executor
     * state, e.g. SequentialExecutorWorker{state=IDLE}. Other kinds use Object's form.
     */
    @Override
    public String toString() {
        String description;
        switch (this.kind) {
            case 5:
                Runnable running = (Runnable) this.payload;
                if (running != null) {
                    description = "SequentialExecutorWorker{running=" + running + "}";
                } else {
                    SerialExecutor executor = (SerialExecutor) this.target;
                    WorkerState state = executor.state;
                    description = "SequentialExecutorWorker{state=" + state + "}";
                }

                return description;
            default:
                return super.toString();
        }
    }

    /**
     * Kind 3: completionSource is the target that run completes, and helper is the payload whose
     * primary value is the Context.
     */
    public WorkerTask(AppHelper helper, TaskCompletionSource completionSource) {
        this.kind = 3;
        this.payload = helper;
        this.target = completionSource;
    }


    /**
     * Kind 4: the app name goes through Checks.checkNotEmpty before it is stored; run looks up the
     * FirebaseApp by that name.
     */
    public WorkerTask(TokenRefreshState target, String payload) {
        this.kind = 4;
        this.target = target;
        Checks.checkNotEmpty(payload);
        this.payload = payload;
    }


    /**
     * Kind 5: payload starts null and holds a task only while drainQueue runs it.
     */
    public WorkerTask(SerialExecutor queue) {
        this.kind = 5;
        this.target = queue;
    }

}
