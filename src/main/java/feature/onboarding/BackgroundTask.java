/*
 * Runs one of many small background or UI jobs, chosen by an integer type fixed at construction
 * and applied to a single target object. run switches on type, casts target to the class that case
 * expects, and performs that job, such as finishing an onboarding screen, storing sessions,
 * pumping an input stream, cancelling downloads, changing bug reporting state or launching a
 * survey. Two private helpers hold the longer survey cache and user table jobs. Each instance is
 * single-purpose, so the caller must pair each type with a target of the matching class.
 */
package feature.onboarding;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.survey.announcements.AnnouncementFragmentRemover;
import app.adapter.CallbackAdapter;
import app.apm.AppUpdateSuccessListener;
import app.bugevents.BugEvents;
import app.bugsettings.BugReportingSettings;
import app.selector.ByteBufferList;
import app.cache.DiskCache;
import app.database.PolicyHolder;
import app.model2.CoreConfigHolder;
import app.connection.ApiConnection;
import app.connection.ChatNowDialog;
import app.connection.ConnectionCoordinator;
import app.connection.SessionManager2;
import app.core.BaseEventCommand;
import app.core.DismissAction;
import app.core.FeatureState;
import app.core.StateRegistry;
import app.cursors.CursorUtils;
import app.support3.DatabaseConnection;
import handlers.Dispatcher;
import app.dispatcher.EventDispatcher;
import app.download.DownloadTask;
import app.download.Downloader;
import app.download.PendingEntry;
import app.events.CoreEvent;
import events.CoreEventBus;
import app.execution.SafeExecutor;
import app.threads.ExecutorHandle;
import app.features3.MultiTypeHandler;
import app.support2.AppHelper;
import app.wrapper.MultiPurposeHolder;
import app.identity.AnalyticsIdentityProvider;
import app.invocationconfig.AstroTabBinding;
import app.launch.LaunchManager;
import app.legacy.LegacySessionHandler;
import app.session6.SessionStore;
import app.flags.FeatureFlags;
import features.ActionDispatcher;
import app.channel.sync.PreferencesStore;
import app.processdeath.FingerprintManagerForProcessDeath;
import app.reactive.CompletionTask;
import app.reactive.DisposeTask;
import app.registry.TaskRegistry;
import app.helpers.MultiModeAction;
import app.di.RequestHandler;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.sampling.FrameSampler;
import app.sessionevents.SessionEvents;
import app.sessions.ChannelManager;
import app.sessions.SessionTask;
import com.google.android.play.core.splitcompat.SplitCompat;
import app.support3.DatabaseManager;
import streaming.DispatchTask;
import streaming.ThreadedStreamReader;
import app.surveyconfig.SurveyDefaults;
import app.surveydb.SurveyDbHelper;
import app.surveyevents.EventType;
import app.surveyevents.SurveyEvent;
import app.surveyevents.SurveyInteraction;
import app.surveyevents.SurveyTarget;
import app.core2.LocalDataStore;
import app.surveylaunch.SurveyLaunchTask;
import app.surveymodel.Survey;
import app.surveymodel.SurveyAction;
import app.surveytasks.BatchUpdateTask;
import recording.RecordingAction;
import app.feedback2.DispatchRunnable;
import app.mirazo.ActivityTracker;
import kotlin.Pair;
import app.user.UserTable;
import launches.AppLaunchRepository;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.measurement.W1_2;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.instabug.apm.APMPlugin;
import com.instabug.bug.onboardingbugreporting.OnboardingActivity;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.ui.SurveyActivity;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    /**
     * Picks the case in run; 0 through 28 have their own case, and every other value, negative
     * ones included, falls to the survey launch default.
     */
    public final int type;
    /**
     * run casts this according to type, so a target of the wrong class fails with
     * ClassCastException only when run executes, not at construction.
     */
    public final Object target;

    public BackgroundTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * One-time removal of the legacy surveys.cache file, guarded by a boolean preference that is
     * read through the survey AppHelper's primary store and written through its secondary editor.
     */
    private final void deleteOldSurveyCache() {
        int cacheVersion = SurveyDefaults.cacheVersion;
        AppHelper instanceSurvey = AppHelper.getSurveyInstance();
        boolean alreadyRemoved = false;
        if (instanceSurvey != null) {
            PreferencesStore sharedPreferences = (PreferencesStore) AppHelper.getSurveyInstance().primary;
            if (sharedPreferences != null) {
                // A missing AppHelper or store leaves the flag false, so the removal is attempted.
                alreadyRemoved = sharedPreferences.getBoolean("should_remove_old_survey_cache_file", false);
            }
        }
        // If the plugin's context is gone, nothing is done and the flag stays unset, so a later
        // run tries again.
        if (!alreadyRemoved && ((SurveyPlugin) this.target).contextWeakReference != null && ((SurveyPlugin) this.target).contextWeakReference.get() != null) {
            DiskCache diskCache = new DiskCache((Context) ((SurveyPlugin) this.target).contextWeakReference.get(), "surveys_disk_cache", "/surveys.cache", Survey.class);
            File file = diskCache.file;
            if (file != null && file.exists()) {
                SessionStore.logDebug("OnDiskCache", "Cache file  exist");
                // Locks on the File object so other code synchronizing on the same cache file
                // cannot touch it during the delete.
                synchronized (diskCache.file) {
                    diskCache.file.delete();
                }
            }
            // The flag is written even when no file existed, so after one run with a live context
            // the cache is never checked again; apply writes it asynchronously.
            if (AppHelper.getSurveyInstance() != null) {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) AppHelper.getSurveyInstance().secondary;
                if (editor != null) {
                    editor.putBoolean("should_remove_old_survey_cache_file", true).apply();
                }
            }
        }
    }

    /**
     * For each UserTable policy, reads every row's uuid and last-seen value and hands them, with
     * the table's limit, to PolicyHolder.cleanUp, one table at a time.
     */
    private final void collectUserTableRecords() {
        Iterator it = ((PolicyHolder) this.target).policies.iterator();
        while (it.hasNext()) {
            UserTable userTable = (UserTable) it.next();
            String tableName = userTable.tableName;
            String uuidCol = userTable.uuidColumn;
            String lastSeenCol = userTable.lastSeenColumn;
            long limit = userTable.database.getLimit();
            // Passed as the third cleanUp argument for every table.
            List emptyList = Collections.emptyList();
            DatabaseConnection databaseConnection = DatabaseManager.getInstance().getConnection();
            ArrayList arrayList = new ArrayList();
            Cursor cursor = null;
            try {
                // Null selection and arguments mean every row of the table is read, with only the
                // two named columns.
                cursor = databaseConnection.query(tableName, new String[]{uuidCol, lastSeenCol}, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    int columnIndex = cursor.getColumnIndex(uuidCol);
                    int columnIndex2 = cursor.getColumnIndex(lastSeenCol);
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(columnIndex);
                        long lastSeen = cursor.getLong(columnIndex2);
                        // Each row becomes a Pair of column-name/value entries, uuid first and
                        // last-seen second.
                        W1_2 uuidEntry = new W1_2(9, uuidCol, string);
                        W1_2 lastSeenEntry = new W1_2(9, lastSeenCol, Long.valueOf(lastSeen));
                        arrayList.add(new Pair(uuidEntry, lastSeenEntry));
                    }
                }
            } catch (Exception e) {
                // An ordinary Exception is only logged; the loop then cleans up with whatever rows
                // were collected before the failure, possibly none.
                SessionStore.logError("IBG-Core", "DB query failed: ", e);
            } catch (Throwable th) {
                // A non-Exception Throwable, such as an Error, closes the cursor and the database
                // before propagating and stops processing the remaining tables.
                if (cursor != null) {
                    cursor.close();
                }
                databaseConnection.closeDatabase();
                throw th;
            }
            if (cursor != null) {
                cursor.close();
            }
            // Acquires and releases the connection lock.
            synchronized (databaseConnection) {
            }
            // Runs after the cursor is closed and the connection lock has been taken and released,
            // so cleanUp starts once the query is finished.
            PolicyHolder.cleanUp(arrayList, limit, emptyList);
        }
    }

    @Override
    public final void run() {
        // Counter used only by case 8 to cap how many downloads one run cancels.
        int count = 0;
        switch (this.type) {
            case 0:
                // Finishes the onboarding screen if the presenter still holds a view; the view
                // must be an OnboardingActivity for the cast to succeed.
                OnboardingView view = ((OnboardingPresenter) this.target).presenter;
                if (view != null) {
                    ((OnboardingActivity) view).finish();
                    return;
                }
                return;
            case 1:
                // Completes a broadcast whose handling was made asynchronous; a null result is
                // ignored.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.target;
                if (pendingResult != null) {
                    pendingResult.finish();
                    return;
                }
                return;
            case 2:
                // Migrates, clears and flushes legacy sessions in that order, and only then posts
                // SESSIONS_STORED so listeners see the stored state.
                LegacySessionHandler sessionHandler = ((BaseEventCommand) ((CallbackAdapter) this.target).target).sessionHandler;
                sessionHandler.migrate();
                sessionHandler.clear();
                sessionHandler.flush();
                SessionEvents events = SessionEvents.INSTANCE;
                CoreEventBus.INSTANCE.post(CoreEvent.SESSIONS_STORED);
                return;
            // Hides the chat screen's status layout.
            case 3:
                ((ConstraintLayout) ((ChatScreenActivity) ((MultiTypeHandler) this.target).target).binding.inputLayout).setVisibility(View.GONE);
                return;
            case 4:
                // A failure is logged rather than thrown, so a cleanup that cannot run leaves
                // split storage as it was.
                try {
                    // The served SplitCompat keeps its storage (zzc) and the storage's clear step (zzk)
                    // private, as its own cleanup task reads them: called by reflection.
                    java.lang.reflect.Field storageField = SplitCompat.class.getDeclaredField("zzc");
                    storageField.setAccessible(true);
                    Object storage = storageField.get(this.target);
                    java.lang.reflect.Method clear = storage.getClass().getDeclaredMethod("zzk");
                    clear.setAccessible(true);
                    clear.invoke(storage);
                    return;
                } catch (Exception e) {
                    Log.e("SplitCompat", "Failed to cleanup splitcompat storage", e);
                    return;
                }
            case 5:
                // Reads the stream in chunks and posts each filled buffer to the dispatcher,
                // stopping when data is still pending, at end of stream or when paused.
                ThreadedStreamReader streams = (ThreadedStreamReader) this.target;
                try {
                    // Pending data is first handed to the dispatcher; if it is still not drained,
                    // this pass reads nothing more.
                    if (!streams.buffer.isEmpty()) {
                        streams.dispatcher.post(new DispatchTask(this, 0));
                        if (!streams.buffer.isEmpty()) {
                            return;
                        }
                    }
                    do {
                        // Chunk size is position clamped to 4096..262144 bytes: position 0 gives
                        // 4096, 6000 gives 6000, and 500000 gives 262144.
                        ByteBuffer byteBuffer = ByteBufferList.obtain(Math.min(Math.max(streams.position, 4096), 262144));
                        int read = streams.inputStream.read(byteBuffer.array());
                        // End of stream posts the closing DispatchRunnable with a null error.
                        if (-1 == read) {
                            streams.dispatcher.post(new DispatchRunnable(12, streams, null));
                            return;
                        }
                        // The next chunk is sized at twice the bytes just read, so a 3000-byte
                        // read asks for 6000 bytes next time.
                        streams.position = read * 2;
                        byteBuffer.limit(read);
                        streams.buffer.add(byteBuffer);
                        streams.dispatcher.post(new DispatchTask(this, 1));
                        // Stops if the buffer still holds unconsumed data after the post;
                        // otherwise it keeps reading until paused.
                        if (streams.buffer.getRemaining() != 0) {
                            return;
                        }
                    } while (!streams.paused);
                    return;
                } catch (Exception e) {
                    // Any read failure is posted through the same closing DispatchRunnable,
                    // carrying the exception.
                    streams.dispatcher.post(new DispatchRunnable(12, streams, e));
                    return;
                }
            case 6:
                // Fails the pending task with a TIMEOUT IOException; trySetException returns false
                // if a result already arrived, so the warning is logged only when the timeout
                // wins.
                IOException timeoutException = new IOException("TIMEOUT");
                if (((TaskCompletionSource) this.target).trySetException(timeoutException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 7:
                // Drops the finished download's id from its Downloader registry.
                DispatchRunnable callbackTask = (DispatchRunnable) this.target;
                ((Downloader) callbackTask.owner).registry.remove(((DownloadTask) callbackTask.payload).id);
                return;
            case 8:
                Downloader fetchHandler = (Downloader) this.target;
                // Does nothing while the downloader reports itself busy.
                if (DownloadTask.isBusy(fetchHandler)) {
                    return;
                }
                ArrayList pendingEntries = null;
                // Collects every registry value that is a PendingEntry; other values are left
                // alone.
                for (String key : (Set<String>) ((Hashtable) fetchHandler.registry.entries).keySet()) {
                    Object value = fetchHandler.registry.get(key);
                    if (value instanceof PendingEntry) {
                        PendingEntry entry = (PendingEntry) value;
                        if (pendingEntries == null) {
                            pendingEntries = new ArrayList<>();
                        }
                        pendingEntries.add(entry);
                    }
                }
                if (pendingEntries != null) {
                    // Cancels entries in ENTRY_ORDER so the earliest-ranked ones are handled
                    // first.
                    Collections.sort(pendingEntries, Downloader.ENTRY_ORDER);
                    Iterator entryIterator = pendingEntries.iterator();
                    while (entryIterator.hasNext()) {
                        PendingEntry pendingEntry = (PendingEntry) entryIterator.next();
                        fetchHandler.registry.put(null, pendingEntry.key);
                        TaskRegistry registry = fetchHandler.registry;
                        DownloadTask downloadTask = pendingEntry.task;
                        registry.put(null, downloadTask.key);
                        downloadTask.cancel();
                        count++;
                        // count reaches 6 after the sixth cancel, so one run cancels at most six
                        // pending downloads and leaves the rest for a later run.
                        if (count > 5) {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 9:
                ((File) this.target).delete();
                return;
            case 10:
                com.bumptech.glide.RequestManager glideRequest = (com.bumptech.glide.RequestManager) this.target;
                // The served RequestManager keeps its lifecycle package-private, as its own add-self task reads
                // it: read by reflection.
                try {
                    java.lang.reflect.Field lifecycleField = com.bumptech.glide.RequestManager.class.getDeclaredField("lifecycle");
                    lifecycleField.setAccessible(true);
                    ((com.bumptech.glide.manager.Lifecycle) lifecycleField.get(glideRequest)).addListener(glideRequest);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case 11:
                // Only runs once an application is available; an error from the session task goes
                // to the executor target's onError instead of propagating.
                if (FeatureFlags.getApplication() != null) {
                    AppUpdateSuccessListener appUpdateSuccessListener = (AppUpdateSuccessListener) ((APMPlugin) this.target).sessionHandler;
                    appUpdateSuccessListener.getClass();
                    SessionTask sessionTask = new SessionTask(appUpdateSuccessListener, 1);
                    SafeExecutor safeExecutor = appUpdateSuccessListener.executor;
                    safeExecutor.getClass();
                    try {
                        sessionTask.execute();
                        return;
                    } catch (Exception e) {
                        safeExecutor.target.onError(e);
                        return;
                    }
                }
                return;
            case 12:
                // Deletes the attribute rows before the launch rows, then takes and releases the
                // connection lock.
                MultiPurposeHolder multiPurposeHolder = (MultiPurposeHolder) this.target;
                DatabaseManager databaseManager = (DatabaseManager) ((AppLaunchRepository) multiPurposeHolder.primary).databaseManager;
                if (databaseManager != null) {
                    DatabaseConnection connection = databaseManager.getConnection();
                    connection.execSQL("delete from app_launch_attributes");
                    connection.execSQL("delete from app_launch");
                    // Acquires and releases the connection lock.
                    synchronized (connection) {
                    }
                }
                // Runs even when there is no database manager, so session metadata is always
                // cleared.
                multiPurposeHolder.clearSessionMetaData();
                return;
            case 13:
                // Applies a new bug reporting state, taken from the Dispatcher's dispatcher field.
                FeatureState featureState = (FeatureState) ((Dispatcher) this.target).dispatcher;
                // A null state is logged as a warning and nothing else changes.
                if (featureState == null) {
                    SessionStore.logWarning("IBG-BR", "state object passed to BugReporting.setState() is null");
                    return;
                }
                SessionStore.logDebug("IBG-BR", "setState: " + featureState);
                MultiModeAction.getInstanceE().getClass();
                BugReportingSettings bugReportingSettings = BugReportingSettings.getInstance();
                if (bugReportingSettings != null) {
                    // The state is stored both in BugReportingSettings, when that instance exists,
                    // and in the shared StateRegistry under BUG_REPORTING.
                    bugReportingSettings.state = featureState;
                }
                StateRegistry.getInstance().setState("BUG_REPORTING", featureState);
                // Disabling dispatches STOP_DELETE for recording; any other state restarts the
                // ChannelManager.
                if (featureState == FeatureState.DISABLED) {
                    ActionDispatcher.getInstance().dispatch(RecordingAction.STOP_DELETE);
                } else {
                    ChannelManager.getInstance().getClass();
                    ChannelManager.restart();
                }
                // STATE_CHANGED is dispatched and the tab binding refreshed only after the state
                // is stored.
                EventDispatcher.getInstance().dispatch(BugEvents.STATE_CHANGED);
                AstroTabBinding.getInstance().refresh();
                return;
            case 14:
                ((com.instabug.bug.ReportSession) this.target).state.getClass();
                MultiModeAction.getInstanceE().getClass();
                BugReportingSettings.getInstance();
                ((com.instabug.bug.ReportSession) this.target).state.report = null;
                ((com.instabug.bug.ReportSession) this.target).state.getClass();
                if (LaunchManager.getInstance() != null) {
                    LaunchManager.getInstance().setRunning(false);
                    return;
                }
                return;
            case 15:
                // Slides out the feature requests message bar held by the dismiss action.
                com.instabug.featuresrequest.ui.custom.MessageBar featureView = (com.instabug.featuresrequest.ui.custom.MessageBar) ((DismissAction) this.target).target;
                FastOutSlowInInterpolator interpolator = com.instabug.featuresrequest.ui.custom.MessageBar.INTERPOLATOR;
                featureView.slideOut();
                return;
            case 16:
                deleteOldSurveyCache();
                return;
            case 17:
                // Attaches each stored survey's interaction for the current analytics uuid and
                // writes the matched surveys back in one batch.
                List surveys = SurveyDbHelper.getAllSurveys();
                if (!surveys.isEmpty()) {
                    ((com.instabug.survey.SurveysManager) this.target).getClass();
                    String uuid = AnalyticsIdentityProvider.getUuid();
                    ArrayList surveysWithInteraction = new ArrayList();
                    for (Survey survey : (List<Survey>) surveys) {
                        // Surveys with no stored interaction are left out of the batch.
                        SurveyInteraction surveyEvents = CursorUtils.queryInteraction(0, uuid, survey.id);
                        if (surveyEvents != null) {
                            survey.interaction = surveyEvents;
                            surveysWithInteraction.add(survey);
                        }
                    }
                    if (!surveys.isEmpty()) {
                        // The batch runs on the shared surveys-db-executor and is submitted
                        // whenever surveys exist, even if none matched.
                        ExecutorHandle.getExecutor("surveys-db-executor").execute(new BatchUpdateTask(surveysWithInteraction, 1));
                        return;
                    }
                    return;
                }
                return;
            case 18:
                // Rethrows the stored exception wrapped in a RuntimeException on whatever thread
                // runs this task.
                throw new RuntimeException((Exception) this.target);
            case 19:
                // Cancels availability error notifications for the dialog's context.
                ChatNowDialog chatNowDialog = (ChatNowDialog) this.target;
                chatNowDialog.availability.getClass();
                com.google.android.gms.common.GooglePlayServicesUtilLight.cancelAvailabilityErrorNotifications(chatNowDialog.context);
                return;
            case 20:
                ((ApiConnection) this.target).resume();
                return;
            case 21:
                // Disconnects the API client, passing its class name plus a signed-out reason as
                // the message.
                Api.Client signInButtonImpl = ((ApiConnection) ((RequestHandler) this.target).value).client;
                signInButtonImpl.disconnect(signInButtonImpl.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 22:
                ((SessionManager2) this.target).listener.onConnectionFailed(new ConnectionResult(4));
                return;
            case 23:
                ConnectionCoordinator coordinator = (ConnectionCoordinator) this.target;
                // The coordinator's lock is held for the whole advance step, and finally releases
                // it even if advance throws.
                coordinator.lock.lock();
                try {
                    ConnectionCoordinator.advance(coordinator);
                    return;
                } finally {
                    coordinator.lock.unlock();
                }
            case 24:
                CompletionTask completionTask = (CompletionTask) this.target;
                try {
                    // finally disposes the subscription even when onComplete throws.
                    completionTask.observer.onComplete();
                    return;
                } finally {
                    completionTask.disposable.dispose();
                }
            case 25:
                ((DisposeTask) this.target).upstream.dispose();
                return;
            case 26:
                collectUserTableRecords();
                return;
            case 27:
                // Clears the core config before finishing the announcement activity.
                CoreConfigHolder.clear();
                ((AnnouncementFragmentRemover) this.target).activity.finish();
                return;
            case 28:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                if (appStartTrace.j == null) {
                    appStartTrace.s = true;
                    return;
                }
                return;
            default:
                // Reloads the survey by id on surveys-db-executor and shows it on the current
                // activity if its interaction and frequency rules allow it; otherwise logs a
                // warning.
                SurveyLaunchTask launchTask = (SurveyLaunchTask) this.target;
                LocalDataStore local = launchTask.dataStore;
                long surveyId = launchTask.survey.id;
                local.getClass();
                // The call result is read here directly, so this thread waits for the lookup.
                Survey storedSurvey = (Survey) ExecutorHandle.getExecutor("surveys-db-executor").call(new FrameSampler(surveyId, 0));
                if (storedSurvey != null) {
                    SurveyInteraction storedEvents = storedSurvey.interaction;
                    SurveyTarget surveyTarget = storedEvents.target;
                    int frequencyType = surveyTarget.frequency.type;
                    // Frequency type 2 always qualifies; type 1 turns off the interval rule.
                    boolean everyVisit = frequencyType == 2;
                    boolean notAnswered = !storedEvents.answered;
                    boolean notOnce = frequencyType != 1;
                    long lastEventTime = storedEvents.lastEventTime;
                    // lastEventTime is in seconds: a value ten days old gives 864000 seconds,
                    // which is 10 days.
                    long elapsedSeconds = System.currentTimeMillis() / 1000L - lastEventTime;
                    // Days are truncated, so 6.9 days counts as 6 and fails a 7-day interval.
                    boolean intervalPassed = (int) TimeUnit.SECONDS.toDays(elapsedSeconds) >= surveyTarget.frequency.getShowingIntervalDays();
                    // The survey qualifies under any one of these rules: frequency type 2, not yet
                    // answered, the interval passed for a type other than 1, or its own shouldShow
                    // check.
                    if (everyVisit || notAnswered || (notOnce && intervalPassed) || storedSurvey.shouldShow()) {
                        Activity activity = ActivityTracker.instance.getCurrentActivity();
                        // With no current activity or no SurveysManager, the qualifying survey is
                        // skipped without the warning below.
                        if (activity != null && com.instabug.survey.SurveysManager.getInstance() != null) {
                            com.instabug.survey.SurveysManager.getInstance().onPromptShowing();
                            CoreConfigHolder.update();
                            // A resettable survey that has questions and is not completed has all
                            // its answers cleared before it is shown again.
                            if (((SurveyLaunchTask) this.target).survey.isResettable() && ((SurveyLaunchTask) this.target).survey.getQuestions() != null && ((SurveyLaunchTask) this.target).survey.getQuestions().size() > 0 && !((SurveyLaunchTask) this.target).survey.isCompleted()) {
                                Iterator questionIterator = ((SurveyLaunchTask) this.target).survey.questions.iterator();
                                while (questionIterator.hasNext()) {
                                    ((model.SurveyQuestion) questionIterator.next()).answer = null;
                                }
                            }
                            ((SurveyLaunchTask) this.target).dataStore.getClass();
                            model.Survey launchedSurvey = ((SurveyLaunchTask) this.target).survey;
                            // Updates the show time and shown count, then records a SHOW event
                            // numbered with the incremented eventCount, all before the activity
                            // starts.
                            launchedSurvey.interaction.lastEventTime = TimeUtils.currentTimeSeconds();
                            SurveyInteraction launchedEvents = launchedSurvey.interaction;
                            launchedEvents.shownCount++;
                            SurveyEvent showEvent = new SurveyEvent(EventType.SHOW, launchedEvents.lastEventTime, ++launchedEvents.eventCount);
                            launchedEvents.target.events.add(showEvent);
                            Intent intent = new Intent(activity, SurveyActivity.class);
                            intent.putExtra("survey", ((SurveyLaunchTask) this.target).survey);
                            activity.startActivity(intent);
                            // Passing 0 for both animations starts SurveyActivity with no
                            // transition.
                            activity.overridePendingTransition(0, 0);
                        }
                        return;
                    }
                }
                // Reached when the stored survey is missing or none of the show rules held.
                SessionStore.logWarning(LocalDataStore.class.getSimpleName(), "this survey " + ((SurveyLaunchTask) this.target).survey.id + " is answered and outdated");
                return;
        }
    }
}
