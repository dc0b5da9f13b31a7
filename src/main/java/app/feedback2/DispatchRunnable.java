/*
 * Runs one of many small deferred actions, chosen by taskType, so callers can hand work to an
 * executor, handler or dispatcher as a single Runnable. Each constructor stores two untyped
 * references, owner and payload, and run() casts them to the types its case expects, so the type
 * number and the argument order must match that case. Most cases forward a result, error or event
 * to the owner, while cases 15, 20 and 28 delegate to private helpers for request timeouts, asset
 * persistence and profile storage. Case 10 is the only one that reassigns payload, reusing this
 * instance to keep draining a dispatcher's queue.
 */
package app.feedback2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import app.analytics3.Logger2;
import app.attributes.UserAttributes;
import app.binder.MessengerWrapper;
import app.cache.AnnouncementAssetsStore;
import app.callbacks.CompletedCallback;
import app.capture.ScreenshotListener;
import app.client.Clients;
import app.client.ContextHolder;
import app.client.PendingCall;
import app.config.FeatureConfig;
import app.core.InstabugFacade;
import app.core2.LocalDataStore;
import app.core2.ProfileConstants;
import app.coroutines.CancellableTask;
import app.coroutines.Dispatcher;
import app.coroutines.ExceptionHandlers;
import app.support3.DatabaseManager;
import app.dispatch.BoundedDispatcher;
import app.dns.LookupRequest;
import app.drawing.FirstDrawWatcher;
import app.files.DownloadedAsset;
import app.functional.AssetLoadHandler;
import app.futures.ResultFuture;
import app.handlers.MainLooperDispatcher;
import app.ibglog.CoreLog;
import app.ipc.ConnectionTask;
import app.ipc.MessengerConnection;
import app.ipc.PendingRequest;
import app.survey.announcements.models.AnnouncementItem;
import app.lifecycle.ActivityCounter;
import app.listeners.AssetListener;
import app.logging.PerfLogger;
import app.logs.ErrorLogger;
import app.managers.AnnouncementManager;
import app.media.MediaUtils;
import app.survey.announcements.models.Announcement;
import app.models.AssetInfo;
import app.prompts.PromptManager;
import app.reactive.DeliveringObserver;
import app.reactive.ParentObserver;
import app.reactive.QueuedSignal;
import app.reactive.SerialQueue;
import app.reactive.SourceSubscription;
import app.registry.EntryRegistry;
import app.registry.RegistryEntry;
import app.requests.AssetRequest;
import app.screenloading.ScreenLoadingHandler;
import app.mirazo.ActivityTracker;
import app.server.Scheduler;
import app.server.ServerTask;
import app.server.ServerWorker;
import app.signals.Signal;
import app.sockets.AsyncConnection;
import app.splits.SplitStorageCleaner;
import app.startup.StartupTracker;
import app.support3.DatabaseConnection;
import app.survey.announcements.AnnouncementFragments;
import feature.onboarding.BackgroundTask;
import app.threads.MainThreadChecks;
import app.tracking.ActionType;
import app.tracking.AnnouncementAction;
import app.tracking.AnnouncementState;
import app.utils.CrashReporter;
import app.validation.AttributeValidator;
import app.waiters.WaitSource;
import app.waiters.Waiter;
import app.waiters.WaiterImpl;
import app.wrappers.ValueHolder;

import com.clevertap.android.sdk.customviews.CloseImageView;
import com.google.android.gms.cloudmessaging.zzp;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import callback.StreamListener;
import streaming.ThreadedStreamReader;

import java.io.File;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import network3.AsyncOperation;
import network3.ConnectCallback;
import network3.Connector;
import network3.RequestOptions;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); any value outside 0 to 28 falls to the default branch, which
     * shows an announcement.
     */
    public final int taskType;
    /**
     * Usually the object the action works on; its type depends on taskType because every case
     * casts it differently.
     */
    public final Object owner;
    /**
     * Not final because case 10 replaces it with the next queued task before re-dispatching this
     * same instance.
     */
    public Object payload;

    // Each task type selects one of the deferred actions below.
    @Override
    public final void run() {
        // Counts the tasks run inline by case 10.
        int runCount = 0;
        // Stays null in case 6 when the key check rejects the pair.
        Pair attribute = null;
        switch (this.taskType) {
            case 0:
                {
                    Context context = InstabugFacade.getApplicationContext();
                    // The payload is a file path; ScreenshotObserver builds type 0 with itself as
                    // owner and the matched path as payload.
                    File file = new File((String) this.payload);
                    CoreLog.debug("IBG-Core", "Creating new Uri for screenshot: " + file + " {" + file.getPath() + "}");
                    // Converts the file URI into a content URI before handing it on; with a null
                    // listener only the log line has any effect.
                    Uri uri = MediaUtils.getContentUri(context, Uri.fromFile(file), null);
                    ScreenshotListener listener = ((ScreenshotObserver) this.owner).listener;
                    if (listener != null) {
                        listener.onScreenshot(uri);
                    }
                    return;
                }
            case 1:
                ((ServerWorker) this.owner).handle((ServerTask) this.payload);
                return;
            // Completes the lookup future with the resolved addresses and no error; case 3
            // completes the same future with the exception instead.
            case 2:
                {
                    ((ResultFuture) ((LookupRequest) this.owner).future).setComplete(null, (InetAddress[]) this.payload, null);
                    return;
                }
            case 3:
                {
                    ((ResultFuture) ((LookupRequest) this.owner).future).setComplete((Exception) this.payload, null, null);
                    return;
                }
            case 4:
                {
                    // Here the owner is the task and the payload the dispatcher; case 5 takes them
                    // in the opposite roles, so the constructor arguments must be ordered to
                    // match.
                    Dispatcher dispatcher = (Dispatcher) this.payload;
                    Unit unit = Unit.INSTANCE;
                    ((CancellableTask) this.owner).resumeUndispatched(dispatcher, unit);
                    return;
                }
            case 5:
                {
                    MainLooperDispatcher dispatcher = (MainLooperDispatcher) this.owner;
                    Unit unit = Unit.INSTANCE;
                    ((CancellableTask) this.payload).resumeUndispatched(dispatcher, unit);
                    return;
                }
            case 6:
                {
                    // Builds the pair (payload, owner) and reads it as (key, value).
                    ValueHolder holder = ValueHolder.of(new Pair<>((String) this.payload, (String) this.owner));
                    Pair candidate = (Pair) holder.value;
                    // A key check result of 1 rejects the pair, leaving attribute null, so nothing
                    // is set or logged.
                    if (UserAttributes.checkKey((String) candidate.first) != 1) {
                        attribute = candidate;
                    }
                    holder.value = attribute;
                    if (attribute != null) {
                        Object second = attribute.second;
                        // A null value is only warned about; a non-null value is stored only if
                        // the validator accepts the key and value together.
                        if (second == null) {
                            CoreLog.warn("IBG-Core",
                                    "Passed null value to UserAttribute key: " + (String) attribute.first
                                    + ".Ignoring this attribute.");
                        } else if (AttributeValidator.isValid((String) attribute.first, (String) second)) {
                            UserAttributes.set((String) attribute.first, (String) attribute.second);
                        }
                    }
                    return;
                }
            // Fails the operation held in payload with the exception held in owner.
            case 7:
                ((AsyncOperation) this.payload).fail((Exception) this.owner);
                return;
            case 8:
                {
                    ConnectCallback callback = ((Connector) this.payload).callback;
                    AsyncConnection connection = (AsyncConnection) this.owner;
                    // The callback receives the connection before start() is called on it.
                    callback.onConnect(null, connection);
                    connection.start();
                    return;
                }
            case 9:
                {
                    StartupTracker tracker = StartupTracker.getInstance();
                    tracker.getClass();
                    // Asserts main-thread execution before touching the tracker flag and the
                    // view's draw listeners.
                    MainThreadChecks.assertMainThread();
                    tracker.firstDrawDone.set(true);
                    ((FirstDrawWatcher) this.owner).state.drawn = true;
                    View view = ((FirstDrawWatcher) this.owner).view;
                    ViewTreeObserver.OnDrawListener drawListener = (ViewTreeObserver.OnDrawListener) this.payload;
                    // Detaches the listener passed as payload so later draws no longer call it,
                    // then clears the watcher's stored listeners.
                    view.getViewTreeObserver().removeOnDrawListener(drawListener);
                    ((FirstDrawWatcher) this.owner).state.listeners.clear();
                    return;
                }
            case 10:
                {
                    // Runs queued tasks inline; after 16 of them, hands back to the dispatcher if it asks for it.
                    BoundedDispatcher limited;
                    do {
                        try {
                            ((Runnable) this.payload).run();
                        } catch (Throwable e) {
                            // A failing task is sent to the global handler rather than thrown, so
                            // the loop goes on to fetch the next task.
                            ExceptionHandlers.handleException(EmptyCoroutineContext.INSTANCE, e);
                        }
                        limited = (BoundedDispatcher) this.owner;
                        Runnable next = limited.nextTask();
                        if (next == null) {
                            return;
                        }
                        // Payload now holds the fetched task, so a re-dispatch of this instance
                        // resumes with it instead of rerunning the finished one.
                        this.payload = next;
                    } while (++runCount < 16 || !limited.delegate.isDispatchNeeded(limited));
                    limited.delegate.dispatch(limited, this);
                    return;
                }
            case 11:
                try {
                    ((SplitStorageCleaner) this.owner).removeSplits((HashSet) (Set) this.payload);
                } catch (Exception e) {
                    // Failures are only logged, so the calling executor never sees them.
                    Log.e("SplitCompat", "Failed to remove from splitcompat storage split that is already installed",
                            e);
                }
                return;
            case 12:
                {
                    ThreadedStreamReader handle = (ThreadedStreamReader) this.owner;
                    Exception error;
                    // Closes the stream first; an exception from close replaces the payload error,
                    // otherwise the payload's exception is the one reported.
                    closing: {
                        try {
                            handle.inputStream.close();
                        } catch (Exception e) {
                            error = e;
                            break closing;
                        }
                        error = (Exception) this.payload;
                    }
                    StreamListener completedCallback = handle.listener;
                    // The listener gets a single onCompleted call carrying whichever error was
                    // chosen.
                    if (completedCallback != null) {
                        completedCallback.onCompleted(error);
                    }
                    return;
                }
            case 13:
                {
                    // Resumes the payload waiter with the owner as its wait source and Unit as the
                    // value.
                    Unit unit = Unit.INSTANCE;
                    ((WaiterImpl) (Waiter) this.payload).resume((WaitSource) this.owner, unit);
                    return;
                }
            case 14:
                {
                    MessengerConnection connection = (MessengerConnection) this.payload;
                    IBinder binder = (IBinder) this.owner;
                    // Every change below happens under the connection's lock, the same lock
                    // timeOutRequest takes.
                    synchronized (connection) {
                        if (binder == null) {
                            connection.fail(0, "Null service connection");
                        } else {
                            try {
                                // If wrapping the binder throws, the connection fails and the
                                // method returns before the state is changed.
                                connection.messenger = new MessengerWrapper(binder);
                            } catch (RemoteException e) {
                                connection.fail(0, e.getMessage());
                                return;
                            }
                            // State 2 is set before the connection task is queued on the client's
                            // executor.
                            connection.state = 2;
                            ((ScheduledExecutorService) connection.client.executor).execute(new ConnectionTask(connection, 0));
                        }
                    }
                    return;
                }
            case 15:
                timeOutRequest();
                return;
            case 16:
                // Reposts the work as a BackgroundTask wrapping this instance on the shared client
                // scheduler.
                Scheduler.post(Clients.shared, new BackgroundTask(this, 7));
                return;
            case 17:
                {
                    // Sends the payload's request options through the call's handler together with
                    // the call's own callback.
                    PendingCall call = (PendingCall) this.owner;
                    ((ContextHolder) call.handler).dispatch((RequestOptions) this.payload, call.callback);
                    return;
                }
            case 18:
                {
                    View closeButton = (CloseImageView) this.payload;
                    // Centres the close button on the container's top-right corner, using half the
                    // measured width for both offsets; width 40, right 300 and top 100 give x 280
                    // and y 80, and a width of 0 puts the button's corner exactly on the container
                    // corner.
                    int halfWidth = closeButton.getMeasuredWidth() / 2;
                    View container = (RelativeLayout) this.owner;
                    closeButton.setX(container.getRight() - halfWidth);
                    closeButton.setY(container.getTop() - halfWidth);
                    return;
                }
            // Forwards the payload string to the owner as an event.
            case 19:
                ((com.instabug.survey.SurveysManager) this.owner).onEvent((String) this.payload);
                return;
            case 20:
                saveAssetAndNotify();
                return;
            case 21:
                {
                    ScreenLoadingHandler handler = (ScreenLoadingHandler) this.payload;
                    PerfLogger logger = handler.logger;
                    Object result;
                    // Any throwable from the body is captured as a Result failure and logged
                    // through the payload handler's logger instead of being thrown.
                    try {
                        if (handler.config.isEnabled()) {
                            ((ScreenLoadingHandler) this.owner).getClass();
                        } else {
                            handler.logger.getClass();
                            PerfLogger.log("CPScreenLoadingHandler.onActivityPaused was not called because feature is disabled");
                        }
                        result = Unit.INSTANCE;
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    Throwable failure = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (failure != null) {
                        CrashReporter.logError(logger, "error while reporting ScreenLoading", failure);
                    }
                    return;
                }
            case 22:
                {
                    DeliveringObserver observer = (DeliveringObserver) this.owner;
                    // The worker is disposed in finally, so it is released even if the downstream
                    // onError throws.
                    try {
                        observer.downstream.onError((Throwable) this.payload);
                    } finally {
                        observer.worker.dispose();
                    }
                    return;
                }
            // Delivers the payload as the next item to the owner's downstream observer.
            case 23:
                ((DeliveringObserver) this.owner).downstream.onNext(this.payload);
                return;
            // Subscribes the payload observer to the owner's source.
            case 24:
                ((SourceSubscription) this.owner).source.subscribe((ParentObserver) this.payload);
                return;
            case 25:
                {
                    SerialQueue serialQueue = (SerialQueue) this.owner;
                    serialQueue.getClass();
                    QueuedSignal queuedSignal = new QueuedSignal((Signal) this.payload, false);
                    // The signal is queued before enter() is tried, so it sits in pending whether
                    // or not this call goes on to drain.
                    serialQueue.pending.offer(queuedSignal);
                    if (serialQueue.enter()) {
                        serialQueue.drain();
                    }
                    return;
                }
            case 26:
                {
                    int startedCount = ActivityCounter.getStartedActivitiesCount();
                    AnnouncementActivity activity = (AnnouncementActivity) this.owner;
                    // With one or no started activity, the announcement screen finishes instead of
                    // showing.
                    if (startedCount <= 1) {
                        CoreLog.debug("IBG-Surveys", "Announcement Error: StartedActivitiesCount <= 1");
                        activity.finish();
                    } else {
                        try {
                            if (!activity.isFinishing()) {
                                if (activity.c) {
                                    Announcement announcement = (Announcement) activity.getIntent().getSerializableExtra("announcement");
                                    activity.e = announcement;
                                    // The fragment is added only when the payload bundle is null
                                    // and the intent carried an announcement.
                                    if ((Bundle) this.payload == null && announcement != null) {
                                        AnnouncementFragments.showAnnouncement(activity.getSupportFragmentManager(), announcement);
                                    }
                                } else {
                                    activity.finish();
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions are logged and not rethrown, leaving the activity as it
                            // is.
                            ErrorLogger.logError(e, new StringBuilder("Announcement has not been shown due to this error: "),
                                    "IBG-Surveys");
                        }
                    }
                    return;
                }
            // Marks the payload entry removed before taking it out of the owner's entries.
            case 27:
                {
                    ((RegistryEntry) this.payload).removed = true;
                    ((EntryRegistry) this.owner).entries.remove((RegistryEntry) this.payload);
                    return;
                }
            case 28:
                persistLocalProfile();
                return;
            default:
                // Announcements that cannot be shown are only logged.
                if (!((Announcement) this.payload).canBeShown()) {
                    CoreLog.info("IBG-Surveys", "this announcement " + ((Announcement) this.payload).id + " is answered and outdated");
                } else {
                    Activity activity = ActivityTracker.instance.getCurrentActivity();
                    // Nothing is shown or recorded unless there is a current activity and SurveysManager.getInstance()
                    // returns non-null.
                    if (activity != null && com.instabug.survey.SurveysManager.getInstance() != null) {
                        com.instabug.survey.SurveysManager.getInstance().onPromptShowing();
                        PromptManager.reset();
                        Announcement announcement = (Announcement) this.payload;
                        announcement.getClass();
                        long currentTimeSeconds = TimeUtils.currentTimeSeconds();
                        announcement.state.shownAt = currentTimeSeconds;
                        AnnouncementState state = announcement.state;
                        // showCount is pre-incremented, so a count of 2 becomes 3 and the SHOW
                        // action records 3.
                        AnnouncementAction action = new AnnouncementAction(ActionType.SHOW, TimeUtils.currentTimeSeconds(), ++state.showCount);
                        state.actionLog.events.add(action);
                        ((AnnouncementManager) this.owner).getClass();
                        Intent intent = new Intent(activity, AnnouncementActivity.class);
                        // The announcement travels as an intent extra under the key that case 26
                        // reads back.
                        intent.putExtra("announcement", (Announcement) this.payload);
                        activity.startActivity(intent);
                    }
                }
                return;
        }
    }

    /**
     * Builds a type-6 task whose attribute key is "OrderId" and whose value is the given string.
     */
    public DispatchRunnable(String str) {
        this.taskType = 6;
        this.payload = "OrderId";
        this.owner = str;
    }

    /**
     * Stores owner, then payload, the order most cases read them in.
     */
    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.owner = obj;
        this.payload = obj2;
    }

    // Takes the payload first; the flag only selects this overload.
    public DispatchRunnable(int i, Object obj, Object obj2, boolean z) {
        this.taskType = i;
        this.payload = obj;
        this.owner = obj2;
    }

    private final void timeOutRequest() {
        MessengerConnection connection = (MessengerConnection) this.payload;
        // The request id comes from the owner; the payload is the connection that holds the
        // pending requests.
        int requestId = ((PendingRequest) this.owner).requestId;
        synchronized (connection) {
            // A missing entry means the request was already removed, so nothing happens.
            PendingRequest request = connection.pendingRequests.get(requestId);
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                // The entry is removed before it is failed, so a later lookup of this id finds
                // nothing; unbindIfIdle() then checks the connection.
                connection.pendingRequests.remove(requestId);
                request.fail(new zzp(3, "Timed out waiting for response"));
                connection.unbindIfIdle();
            }
        }
    }

    private final void saveAssetAndNotify() {
        // The owner supplies the announcement item and listener; the payload supplies the
        // downloaded file.
        AnnouncementItem item = (AnnouncementItem) ((AssetRequest) this.owner).item;
        long itemId = item.id;
        long assetId = item.asset.id;
        String path = ((DownloadedAsset) this.payload).file.getPath();
        // Locking on the store class serialises this write with any other code that locks the same
        // class.
        synchronized (AnnouncementAssetsStore.class) {
            DatabaseConnection connection = DatabaseManager.getInstance().openDatabase();
            connection.beginTransaction();
            try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("asset_id", Long.valueOf(assetId));
            contentValues.put("announcement_item_id", Long.valueOf(itemId));
            contentValues.put("asset_path", path);
            // When insert reports -1, the asset is written through updateAsset with the same ids
            // and path instead.
            if (connection.insert("announcement_assets_table", contentValues) == -1) {
                AnnouncementAssetsStore.updateAsset(itemId, assetId, path);
            }
            connection.setTransactionSuccessful();
            } finally {
                // The transaction is always ended and the connection closed, even when the insert
                // or update throws.
                connection.endTransaction();
                connection.close();
            }
        }
        // Listeners are notified after the lock is released, first with the asset and then with
        // onLoadFinished; a database exception skips both.
        AssetListener listener = (AssetListener) ((AssetRequest) this.owner).listener;
        DownloadedAsset asset = (DownloadedAsset) this.payload;
        ((AssetLoadHandler) listener).onAssetLoaded(asset);
        ((AssetLoadHandler) (AssetListener) ((AssetRequest) this.owner).listener).onLoadFinished();
    }

    private final void persistLocalProfile() {
        synchronized (((LocalDataStore) this.owner).localProfile) {
            // Works on a copy taken under the profile lock, so encryption never alters the live
            // profile map.
            HashMap hashMap = new HashMap(((LocalDataStore) this.owner).localProfile);
            Iterator it = ((HashSet<String>) ProfileConstants.piiKeys).iterator();
            boolean allEncrypted = true;
            while (it.hasNext()) {
                String str = (String) it.next();
                // Only non-null String values under PII keys are encrypted; every other value is
                // stored as it is.
                if (hashMap.get(str) != null && (hashMap.get(str) instanceof String)) {
                    String encrypted = ((LocalDataStore) this.owner).cryptHandler.encrypt((String) hashMap.get(str), str);
                    // A null result keeps that value in plain text and marks the whole pass as not
                    // fully encrypted.
                    if (encrypted == null) {
                        allEncrypted = false;
                    } else {
                        hashMap.put(str, encrypted);
                    }
                }
            }
            JSONObject jSONObject = new JSONObject(hashMap);
            if (!allEncrypted) {
                LocalDataStore store = (LocalDataStore) this.owner;
                int flag = 2;
                // Flag 2 is recorded when at least one PII value could not be encrypted.
                CrashReporter.updateEncryptionFlag(store.context, store.config, flag, store.cryptHandler);
            }
            LocalDataStore store = (LocalDataStore) this.owner;
            // The payload is the profile id; the status returned by the store is only logged.
            long status = store.dbAdapter.storeUserProfile((String) this.payload, store.deviceInfo.getDeviceID(), jSONObject);
            com.clevertap.android.sdk.Logger logger = ((LocalDataStore) this.owner).config.getLogger();
            String accountId = ((LocalDataStore) this.owner).config.getAccountId();
            String message = "Persist Local Profile complete with status " + status + " for id " + ((String) this.payload);
            logger.getClass();
            Logger2.verbose(accountId, message);
        }
    }
}
