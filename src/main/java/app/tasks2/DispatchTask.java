/*
 * Packs five unrelated background jobs into one Runnable. The int kind picks which body run()
 * executes, and the untyped target and arg1–arg4 fields carry that job's inputs, cast back to
 * concrete types inside each branch. Kind 0 fetches conditional user properties from a bound
 * service and always hands a list to a callback. Kind 1 turns a fragment lifecycle event into a
 * log entry, kind 2 cancels a connection attempt and passes on a timeout, kind 3 uploads log
 * files, kind 4 opens a content stream and completes two listeners, and any other kind ends a UI
 * trace for a paused activity. Each slot must hold the type its branch casts to, or run() fails
 * with ClassCastException.
 */
package app.tasks2;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.measurement.internal.zzo;

import app.mirazo.TaskDispatcher;
import app.log.LogDistributor;
import app.timing.TimeStamp;
import app.selector.SelectorHolder;
import app.selector.DataEmitter;
import app.support.LogSyncer;
import app.support.TaskHolder;
import app.session6.SessionStore;
import app.milatia.NativeMilaTiaHandler;
import instabug.report.InstabugReportUtils;
import network3.ConnectionAttempt;
import network3.CancellableTask;
import network3.FileSource;
import streaming.ThreadedStreamReader;
import app.futures.Cancelable;
import app.results.ResultStream;
import future.ResultListener;
import app.image2.ImageFileResult;
import app.loader.ChartResult;
import app.image2.Downloader;
import app.content.DataSource;
import app.events.LogEvent;
import app.events.LogDetails;
import app.flags.FeatureFlags;
import app.checks.Checks;
import app.callbacks.ActivityUtils;
import reporting.CrashReporter;
import app.log.AppLogger;
import milatia.AutoMilaTia;

import java.io.File;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeoutException;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DispatchTask implements Runnable {
    // Selects which of the task bodies in run() this instance performs
    public final int kind;
    /**
     * Object the chosen branch acts on, such as the dispatcher, syncer, data source or timestamp;
     * its type depends on kind.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * General constructor where the caller chooses kind; kinds 0, 2 and 4 can only be built
     * through it, so its arguments must match the casts in that branch of run().
     */
    public DispatchTask(Object target, Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object arg3 = this.arg3;
        Object arg4 = this.arg4;
        switch (kind) {
            case 0: {
                zzo info = (zzo) arg3;
                String name = (String) arg2;
                String origin = (String) arg1;
                b0_2 callback = (b0_2) arg4;
                EventDispatcher client = (EventDispatcher) target;
                // Starts as an empty list so the finally block has something to send when the
                // service is missing or the call throws; in those cases the callback receives an
                // empty list rather than nothing.
                ArrayList list = new ArrayList<>();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    EventDispatcher.Service service = client.service;
                    // Not bound yet: warn and return, and the finally block still sends the empty
                    // list.
                    if (service == null) {
                        client.getLogger().warning.warn(origin, "Failed to get conditional properties; not connected to service", name);
                        return;
                    }
                    Checks.checkValid(info);
                    // The result is copied into a new ArrayList, so the assignment only happens
                    // after getConditionalUserProperties returns; a RemoteException therefore
                    // leaves the empty default in place.
                    list = new ArrayList<>(service.getConditionalUserProperties(origin, name, info));
                    client.flushPending();
                } catch (RemoteException remoteException) {
                    client.getLogger().warning.error("Failed to get conditional properties; remote exception", origin, name, remoteException);
                    return;
                } finally {
                    // Runs on every exit path, including both early returns, so the callback is
                    // completed once per run.
                    client.getEventStore().sendResult(callback, list);
                }
                return;
            }
            case 1:
                // The log entry is built only when the flag reports disabled; when it is enabled,
                // this kind does nothing.
                if (!FeatureFlags.isEnabled()) {
                    TaskDispatcher dispatcher = (TaskDispatcher) target;
                    dispatcher.getClass();
                    LogEvent logEvent = new LogEvent();
                    // Stamped when the task runs, not when it was created.
                    logEvent.timestamp = System.currentTimeMillis();
                    String event = (String) arg1;
                    logEvent.setTag(event);
                    StringBuilder builder = new StringBuilder();
                    String fragment = (String) arg2;
                    String activity = (String) arg3;
                    // A switch on a String throws NullPointerException when event is null, so arg1
                    // must be set. An event not listed here leaves the builder empty, and the
                    // entry is still dispatched with an empty message.
                    switch (event) {
                        case "FRAGMENT_DETACHED":
                            diagnostics.ReportLineHelpers.x(builder, "In activity ", activity, ": fragment ", fragment);
                            builder.append(" was detached.");
                            break;
                        case "FRAGMENT_VIEW_CREATED":
                            diagnostics.ReportLineHelpers.x(builder, "In activity ", activity, ": fragment ", fragment);
                            builder.append(" was created.");
                            break;
                        case "FRAGMENT_PAUSED":
                            diagnostics.ReportLineHelpers.x(builder, "In activity ", activity, ": fragment ", fragment);
                            builder.append(" was paused.");
                            break;
                        case "FRAGMENT_STARTED":
                            diagnostics.ReportLineHelpers.x(builder, "In activity ", activity, ": fragment ", fragment);
                            builder.append(" was started.");
                            break;
                        case "FRAGMENT_STOPPED":
                            diagnostics.ReportLineHelpers.x(builder, "In activity ", activity, ": fragment ", fragment);
                            builder.append(" was stopped.");
                            break;
                        // Only this case reads arg4, appended as the new visibility; the
                        // four-argument constructor leaves arg4 null, which StringBuilder.append
                        // writes as the text null.
                        case "FRAGMENT_VISIBILITY_CHANGED":
                            diagnostics.ReportLineHelpers.x(builder, "In activity ", activity, ": visibility of fragment ", fragment);
                            builder.append(" changed, ");
                            builder.append((String) arg4);
                            builder.append(".");
                            break;
                        // Dialogs reuse the activity slot but are worded as a container.
                        case "OPEN_DIALOG":
                            diagnostics.ReportLineHelpers.x(builder, "In container ", activity, ": dialog ", fragment);
                            builder.append(" was displayed.");
                            break;
                        case "FRAGMENT_ATTACHED":
                            diagnostics.ReportLineHelpers.x(builder, "In activity ", activity, ": fragment ", fragment);
                            builder.append(" was attached.");
                            break;
                        case "FRAGMENT_RESUMED":
                            diagnostics.ReportLineHelpers.x(builder, "In activity ", activity, ": fragment ", fragment);
                            builder.append(" was resumed.");
                            break;
                    }
                    logEvent.message = builder.toString();
                    // Details repeat the tag and carry the fragment name, with the other two slots
                    // left null.
                    logEvent.details = new LogDetails(logEvent.tag, fragment, null, null);
                    ((LogDistributor) dispatcher.target).dispatch(logEvent);
                }
                return;
            case 2:
                // The response is cancelled first and only then the source closed; when there is
                // no response, the source is left untouched.
                ConnectionAttempt attempt = (ConnectionAttempt) arg1;
                Cancelable cancelable = attempt.response;
                if (cancelable != null) {
                    cancelable.cancel();
                    DataEmitter emitter = attempt.source;
                    if (emitter != null) {
                        emitter.close();
                    }
                }
                // A fresh TimeoutException is built here and handed to V together with arg2, arg3
                // and arg4.
                TimeoutException timeout = new TimeoutException();
                ((com.instabug.featuresrequest.ui.custom.SharedViewBinding) target).getClass();
                com.instabug.featuresrequest.ui.custom.SharedViewBinding.V((CancellableTask) arg2, timeout, null, (FileSource) arg3, (app.misc.OwnerBoundStep) arg4);
                return;
            case 3:
                // Uploads happen only when the syncer holds a settings object; when it is null,
                // the files are skipped without logging.
                TaskHolder settings = (TaskHolder) ((LogSyncer) target).settings;
                if (settings != null) {
                    try {
                        // Arrays.asList gives a fixed-size list view backed by the array rather
                        // than a copy.
                        List list = Arrays.asList((File[]) arg3);
                        settings.uploadLogFiles((String) arg1, (String) arg2, (String) arg4, list);
                    } catch (UnsupportedEncodingException e1) {
                        // Only the encoding failure is caught and logged under the IBG-Core tag;
                        // any other exception leaves run().
                        SessionStore.logErrorWithCause("IBG-Core", "error while syncing logs", e1);
                    }
                }
                return;
            case 4:
                ResultStream resultStream = (ResultStream) arg4;
                ResultListener resultListener = (app.results.ResultListener) arg3;
                Downloader downloader = (Downloader) arg1;
                try {
                    // Opens the file source's URI, as a string, through the data source using the
                    // downloader's context.
                    InputStream stream = ((DataSource) target).open(downloader.context, ((FileSource) arg2).uri.toString());
                    // A null stream is turned into an exception, so it takes the same failure path
                    // as an error while opening.
                    if (stream == null) {
                        throw new Exception("Unable to load content stream");
                    }
                    // available() is an estimate of the bytes readable without blocking; it is
                    // read once before wrapping and passed to ImageFileResult alongside the
                    // reader.
                    int available = stream.available();
                    ThreadedStreamReader reader = new ThreadedStreamReader(downloader.asyncClient.server, stream);
                    // The listener gets the reader first, then the stream receives a result marked
                    // LOADED_FROM_CACHE that wraps the same reader.
                    resultListener.setComplete(null, reader, null);
                    resultStream.onCompleted(null, new ImageFileResult(reader, available, ChartResult.LOADED_FROM_CACHE, null, null));
                } catch (Exception e1) {
                    resultListener.setComplete(e1, null, null);
                    resultStream.onCompleted(e1, null);
                }
                return;
            default:
                // Handles kind 5 and any unknown kind: arg1 is the paused activity, arg2 decides
                // whether to trace, arg3 owns the trace store, and arg4 is the activity whose
                // trace is closed.
                Activity activity = (Activity) arg4;
                NativeMilaTiaHandler handler = (NativeMilaTiaHandler) arg3;
                Activity pausedActivity = (Activity) arg1;
                // Built before the try, so a failure while naming the paused activity is not
                // caught below and escapes run().
                String message = "error while handling ui trace for " + ActivityUtils.getActivityName(pausedActivity) + " at onActivityPaused";
                NativeMilaTiaHandler tracer = (NativeMilaTiaHandler) arg2;
                AppLogger logger = tracer.logger;
                Object value;
                // Mirrors Kotlin runCatching: success stores Unit, and any Throwable becomes a
                // Result.Failure instead of propagating.
                try {
                    Result.Companion resultMarker = Result.Companion;
                    // Tracing is skipped entirely when shouldTrace rejects the paused activity.
                    if (NativeMilaTiaHandler.shouldTrace(tracer, pausedActivity)) {
                        // Looks up the trace by an id built from arg4, passing activity info
                        // stamped with target's time in microseconds; a null trace means nothing
                        // is logged.
                        AutoMilaTia trace = handler.traceStore.getTrace(NativeMilaTiaHandler.buildTraceId(handler, activity), InstabugReportUtils.buildActivityInfo(activity, handler.sessionTracker, ((TimeStamp) target).getTimeMicros()));
                        if (trace != null) {
                            InstabugReportUtils.logAutoMilaTiaEnded(handler.logger, ActivityUtils.getActivityName(activity), trace);
                        }
                    }
                    value = Unit.INSTANCE;
                } catch (Throwable error) {
                    Result.Companion resultMarker = Result.Companion;
                    value = ResultKt.createFailure(error);
                }
                // Unpacks the failure, if any; a successful run leaves it null and nothing is
                // reported.
                Throwable failure = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
                if (failure != null) {
                    // Reported through the logger of arg2, not arg3, with the paused activity
                    // named in the message.
                    CrashReporter.report(logger, message, failure);
                }
                return;
        }
    }

    /**
     * Fixes kind 5, which run() handles in its default branch; target supplies the time used for
     * the activity info.
     */
    public DispatchTask(Activity arg1, NativeMilaTiaHandler arg2, NativeMilaTiaHandler arg3, Activity arg4, TimeStamp target) {
        this.kind = 5;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.target = target;
    }

    /**
     * Fragment-event constructor for kind 1, with arg4 left null.
     */
    public DispatchTask(TaskDispatcher target, String arg1, String arg2, String arg3) {
        this.kind = 1;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = null;
    }

    /**
     * Log-sync constructor for kind 3: the File array goes into arg3 while the three strings fill
     * arg1, arg2 and arg4, in the order uploadLogFiles takes them.
     */
    public DispatchTask(LogSyncer target, File[] arg3, String arg1, String arg2, String arg4) {
        this.kind = 3;
        this.target = target;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
    }
}
