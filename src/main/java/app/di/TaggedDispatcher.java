/*
 * One class whose integer id, fixed at construction, picks the behaviour of each of its interface
 * methods, so a single type serves as supplier, JSON element parser, flag callback, cursor and
 * entity mapper, and transport factory. get builds services or a diagnostics pipeline; parse reads
 * JSON objects into report model values and checks required keys only after the whole object is
 * read; onCompleted reacts to a true flag by scheduling, enabling or starting report features;
 * apply encodes reports and maps cursors and session entities; create builds transport factories.
 * Ids a method does not list go to its default branch, and getToken, onChanged, onFailure and
 * launchReceivedDeeplink ignore id.
 */
package app.di;

import app.callbacks.CommonUtils;
import app.holder.SdkSettings;

import reportmodel.FileBlob;
import reportmodel.MappedModule;
import reportmodel.NativeLibraryModel;
import reportmodel.ReportData;
import reportmodel.RemoteConfigBuilder;
import reportmodel.RolloutVariant;
import reportmodel.ThreadInfo;

import transport.BackendRequest;
import transport.BackendRequestBuilder;

import app.database.Callback2;

import app.collections.AppContextHolder;
import app.collections.FeatureFlags;

import app.eventlog.ReportFeature;
import app.eventlog.Reporter;

import events.EventRecorder;

import device.DeviceCheck;

import reports.ReportInitializer;
import reports.ReportManager;

import app.support3.CallbackHub;

import app.tasks.InitTaskRunnable;

import app.crash7.IgnoredCrashSources;

import app.crashes.CrashReportTask;

import app.components.ResultListener;

import app.di3.PreferenceFactory;

import app.functional2.EntityMapper;

import app.readqueue.ReadQueue;

import app.diagnostics3.DiagnosticsHelper;

import app.obvazo.WebViewTraceSource;

import results.ResultWrapper;

import priorities.PriorityMapper;

import stages.PipelineBuilder;

import tracing.Pipeline;

import reportjson.JsonCodec;

import locator.ServiceLocator;

import analytics.AnalyticsCore;

import observers.ValueListener;
import observers.Observer2;

import config.ConfigListener;

import net.ellazo.TokenProvider;

import features.LocaleUtils;
import features.Listener;
import features.ReportScheduler;
import features.ReportStore;
import features.ReportType;
import features.SessionData;

import com.adjust.sdk.OnDeferredDeeplinkResponseListener;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.instabug.library.model.session.NullSessionException;
import com.instabug.library.model.session.SessionLocalEntity;
import com.telvavia.phone.advice.services.NewMyApplication;
import com.telvavia.phone.advice.utils.AdviceUtils;

import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class TaggedDispatcher implements ResultSupplier, ValueListener, Observer2, ResultListener, Callback2, OnDeferredDeeplinkResponseListener, ConfigListener, TokenProvider, Listener, EntityMapper {
    // Selects which of the behaviours below this instance performs.
    public final int id;

    /**
     * The id is not checked, so any int is accepted and an unlisted one just selects each method's
     * default branch.
     */
    public TaggedDispatcher(int i) {
        this.id = i;
    }

    /**
     * Ids 0 and 1 return ServiceProvider values as they are; every other id builds a new Pipeline
     * on each call.
     */
    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                return ServiceProvider.getReportGenerator();
            case 1:
                return ServiceProvider.createLogger();
            default:
                WebViewTraceSource analyticsClient = ServiceProvider.getAnalyticsClient();
                Pipeline pipeline = null;
                // With no analytics client the helper is null, no stages are built and null is
                // returned.
                DiagnosticsHelper diagnosticsHelper = analyticsClient != null ? new DiagnosticsHelper(analyticsClient) : null;
                if (diagnosticsHelper != null) {
                    // Stages are added in a fixed order: the diagnostics helper first, then
                    // ReadQueue(2), then the ServiceLocator.
                    ServiceLocator serviceLocator = new ServiceLocator(2);
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(diagnosticsHelper);
                    arrayList.add(new ReadQueue(2));
                    arrayList.add(serviceLocator);
                    PipelineBuilder builder = new PipelineBuilder();
                    builder.stages = arrayList;
                    pipeline = new Pipeline();
                    // The pipeline copies the builder's stages into its own list, adding them
                    // after anything it already holds.
                    pipeline.stages.addAll(builder.stages);
                }
                return pipeline;
        }
    }

    /**
     * Ids 3 to 7 each read one JSON object into a model value, and other ids hand the reader to
     * JsonCodec.parseAny. The shared local value holds a different field in each case: arch,
     * filename, name or the decoded uuid.
     */
    public Object parse(JsonReader jsonReader) throws IOException {
        String value = null;
        switch (this.id) {
            case 3: {
                jsonReader.beginObject();
                String libraryName = null;
                String buildId = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // The value 65535 marks a key that matched no known name, so that key's value
                    // is skipped; a repeated key overwrites its earlier value.
                    char which = 65535;
                    switch (nextName) {
                        case "libraryName":
                            which = 0;
                            break;
                        case "arch":
                            which = 1;
                            break;
                        case "buildId":
                            which = 2;
                            break;
                    }
                    if (which == 0) {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null libraryName");
                        }
                        libraryName = nextString;
                    } else if (which == 1) {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null arch");
                        }
                        value = nextString;
                    } else if (which != 2) {
                        jsonReader.skipValue();
                    } else {
                        buildId = jsonReader.nextString();
                        if (buildId == null) {
                            throw new NullPointerException("Null buildId");
                        }
                    }
                }
                jsonReader.endObject();
                // Every missing name is collected before throwing, in the order arch, libraryName,
                // buildId; an object holding only libraryName yields " arch buildId" after the
                // prefix.
                if (value == null || libraryName == null || buildId == null) {
                    StringBuilder missing = new StringBuilder();
                    if (value == null) {
                        missing.append(" arch");
                    }
                    if (libraryName == null) {
                        missing.append(" libraryName");
                    }
                    if (buildId == null) {
                        missing.append(" buildId");
                    }
                    throw new IllegalStateException(CommonUtils.concatWithBuilder("Missing required properties:", missing));
                }
                // arch goes first to the constructor, ahead of libraryName and buildId.
                return new NativeLibraryModel(value, libraryName, buildId);
            }
            case 4: {
                jsonReader.beginObject();
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    char which = 65535;
                    switch (nextName) {
                        case "filename":
                            which = 0;
                            break;
                        case "contents":
                            which = 1;
                            break;
                    }
                    if (which == 0) {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null filename");
                        }
                        value = nextString;
                    } else if (which != 1) {
                        jsonReader.skipValue();
                    } else {
                        // The contents arrive as a Base64 string and are decoded with flag 2,
                        // Base64.NO_WRAP, into raw bytes.
                        contents = Base64.decode(jsonReader.nextString(), 2);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                    }
                }
                jsonReader.endObject();
                if (value == null || contents == null) {
                    StringBuilder missing = new StringBuilder();
                    if (value == null) {
                        missing.append(" filename");
                    }
                    if (contents == null) {
                        missing.append(" contents");
                    }
                    throw new IllegalStateException(CommonUtils.concatWithBuilder("Missing required properties:", missing));
                }
                return new FileBlob(value, contents);
            }
            case 5: {
                // No key is checked for presence here; the builder receives whatever keys
                // appeared, and the result comes from its build method.
                RemoteConfigBuilder builder = new RemoteConfigBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    char which = 65535;
                    switch (nextName) {
                        case "parameterKey":
                            which = 0;
                            break;
                        case "templateVersion":
                            which = 1;
                            break;
                        case "rolloutVariant":
                            which = 2;
                            break;
                        case "parameterValue":
                            which = 3;
                            break;
                    }
                    if (which == 0) {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null parameterKey");
                        }
                        builder.parameterKey = nextString;
                    } else if (which == 1) {
                        builder.templateVersion = jsonReader.nextLong();
                        // Bit 1 of setFields records that templateVersion was read, since its
                        // value alone cannot show whether the key was present.
                        builder.setFields |= 1;
                    } else if (which == 2) {
                        // rolloutVariant is a nested object that must hold both rolloutId and
                        // variantId, and a missing one throws at once instead of being left to
                        // build.
                        jsonReader.beginObject();
                        String rolloutId = null;
                        String variantId = null;
                        while (jsonReader.hasNext()) {
                            String variantField = jsonReader.nextName();
                            char variantWhich = 65535;
                            switch (variantField) {
                                case "variantId":
                                    variantWhich = 0;
                                    break;
                                case "rolloutId":
                                    variantWhich = 1;
                                    break;
                            }
                            if (variantWhich == 0) {
                                variantId = jsonReader.nextString();
                                if (variantId == null) {
                                    throw new NullPointerException("Null variantId");
                                }
                            } else if (variantWhich != 1) {
                                jsonReader.skipValue();
                            } else {
                                rolloutId = jsonReader.nextString();
                                if (rolloutId == null) {
                                    throw new NullPointerException("Null rolloutId");
                                }
                            }
                        }
                        jsonReader.endObject();
                        if (rolloutId != null && variantId != null) {
                            builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                        } else {
                            StringBuilder missing = new StringBuilder();
                            if (rolloutId == null) {
                                missing.append(" rolloutId");
                            }
                            if (variantId == null) {
                                missing.append(" variantId");
                            }
                            throw new IllegalStateException(CommonUtils.concatWithBuilder("Missing required properties:", missing));
                        }
                    } else if (which != 3) {
                        jsonReader.skipValue();
                    } else {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null parameterValue");
                        }
                        builder.parameterValue = nextString;
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
            case 6: {
                jsonReader.beginObject();
                // Bit 1 of flags marks importance as read, because 0 is a valid importance and
                // cannot serve as an absence marker.
                int importance = 0;
                byte flags = 0;
                List list = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    char which = 65535;
                    switch (nextName) {
                        case "name":
                            which = 0;
                            break;
                        case "importance":
                            which = 1;
                            break;
                        case "frames":
                            which = 2;
                            break;
                    }
                    if (which == 0) {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null name");
                        }
                        value = nextString;
                    } else if (which == 1) {
                        importance = jsonReader.nextInt();
                        flags = (byte) (flags | 1);
                    } else if (which != 2) {
                        jsonReader.skipValue();
                    } else {
                        // Each element of the frames array is parsed by a TaggedDispatcher with id
                        // 8, which reaches the default branch and so uses JsonCodec.parseAny.
                        List frames = JsonCodec.parseList(jsonReader, new TaggedDispatcher(8));
                        if (frames == null) {
                            throw new NullPointerException("Null frames");
                        }
                        list = frames;
                    }
                }
                jsonReader.endObject();
                // flags is only ever 0 or 1 here, so flags == 1 means importance was present.
                if (flags == 1 && value != null && list != null) {
                    return new ThreadInfo(value, importance, list);
                }
                StringBuilder missing = new StringBuilder();
                if (value == null) {
                    missing.append(" name");
                }
                if ((flags & 1) == 0) {
                    missing.append(" importance");
                }
                if (list == null) {
                    missing.append(" frames");
                }
                throw new IllegalStateException(CommonUtils.concatWithBuilder("Missing required properties:", missing));
            }
            // baseAddress sets bit 1 and size sets bit 2, so flags == 3 means both were read; uuid
            // is optional and stays null when absent.
            case 7: {
                jsonReader.beginObject();
                String name = null;
                long baseAddress = 0;
                long size = 0;
                byte flags = 0;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    char which = 65535;
                    switch (nextName) {
                        case "name":
                            which = 0;
                            break;
                        case "size":
                            which = 1;
                            break;
                        case "uuid":
                            which = 2;
                            break;
                        case "baseAddress":
                            which = 3;
                            break;
                    }
                    if (which == 0) {
                        String nextString = jsonReader.nextString();
                        if (nextString == null) {
                            throw new NullPointerException("Null name");
                        }
                        name = nextString;
                    } else if (which == 1) {
                        size = jsonReader.nextLong();
                        flags = (byte) (flags | 2);
                    } else if (which != 2) {
                        if (which != 3) {
                            jsonReader.skipValue();
                        } else {
                            baseAddress = jsonReader.nextLong();
                            flags = (byte) (flags | 1);
                        }
                    } else {
                        // The uuid arrives Base64 encoded with NO_WRAP and is turned into text
                        // with ReportData.CHARSET.
                        byte[] decoded = Base64.decode(jsonReader.nextString(), 2);
                        value = new String(decoded, ReportData.CHARSET);
                    }
                }
                jsonReader.endObject();
                if (flags == 3 && name != null) {
                    return new MappedModule(baseAddress, size, name, value);
                }
                // For example, an object with only name and size leaves flags at 2, so the message
                // lists " baseAddress".
                StringBuilder missing = new StringBuilder();
                if ((flags & 1) == 0) {
                    missing.append(" baseAddress");
                }
                if ((flags & 2) == 0) {
                    missing.append(" size");
                }
                if (name == null) {
                    missing.append(" name");
                }
                throw new IllegalStateException(CommonUtils.concatWithBuilder("Missing required properties:", missing));
            }
            default:
                return JsonCodec.parseAny(jsonReader);
        }
    }

    /**
     * Every branch does nothing when enabled is false, and no branch clears a flag or stops a
     * feature set earlier.
     */
    @Override
    public void onCompleted(boolean enabled) {
        switch (this.id) {
            case 21:
                // Scheduling also needs FeatureFlags.isEnabled; each of the three report types is
                // scheduled with its own androidx.work.impl.model.a instance.
                if (enabled && FeatureFlags.isEnabled()) {
                    ReportType reportType = ReportType.CrashReport;
                    ReportScheduler.schedule(new androidx.work.impl.model.a(24), reportType);
                    ReportType reportType2 = ReportType.ErrorReport;
                    ReportScheduler.schedule(new androidx.work.impl.model.a(25), reportType2);
                    ReportType reportType3 = ReportType.AnrReport;
                    ReportScheduler.schedule(new androidx.work.impl.model.a(26), reportType3);
                    return;
                }
                return;
            case 22:
                if (enabled) {
                    // A feature marked ignored is not started; a failure while starting is passed
                    // to reportIgnoredCrash and not rethrown, and the reporter is registered in
                    // ReportStore.services before ReportStore.start runs.
                    if (!IgnoredCrashSources.isIgnored(ReportFeature.class)) {
                        try {
                            Reporter reporter = new Reporter();
                            ReportStore.services.add(reporter);
                            ReportStore.start();
                            return;
                        } catch (Throwable throwable) {
                            IgnoredCrashSources.reportIgnoredCrash(ReportFeature.class, throwable);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 23:
                if (enabled) {
                    AppContextHolder.crashReportEnabled = true;
                    return;
                }
                return;
            case 24:
                if (enabled) {
                    AppContextHolder.errorReportEnabled = true;
                    return;
                }
                return;
            case 25:
                if (enabled) {
                    AppContextHolder.anrReportEnabled = true;
                    return;
                }
                return;
            case 27:
                if (enabled) {
                    if (IgnoredCrashSources.isIgnored(AnalyticsCore.class)) {
                        return;
                    }
                    try {
                        try {
                            // The inner catch logs an Exception raised by getExecutor or execute;
                            // the outer catch reports any other Throwable against AnalyticsCore.
                            AppContextHolder.getExecutor().execute(new InitTaskRunnable(12));
                        } catch (Exception e) {
                            LocaleUtils.logError("X0.a", e);
                        }
                    } catch (Throwable throwable) {
                        IgnoredCrashSources.reportIgnoredCrash(AnalyticsCore.class, throwable);
                    }
                    return;
                }
                return;
            case 28:
                if (enabled) {
                    ReportManager reportManager = ReportManager.instance;
                    if (IgnoredCrashSources.isIgnored(ReportManager.class)) {
                        return;
                    }
                    try {
                        // On a device that DeviceCheck rejects, ReportInitializer.start runs;
                        // otherwise the pending flag is set before flush.
                        if (!DeviceCheck.isSupported()) {
                            ReportInitializer.start();
                            return;
                        }
                        ReportManager.pending.set(true);
                        ReportManager.flush();
                        return;
                    } catch (Throwable throwable) {
                        IgnoredCrashSources.reportIgnoredCrash(ReportManager.class, throwable);
                        return;
                    }
                }
                return;
            // Ids not listed, 26 among them, load the saved session once and set
            // EventRecorder.ready.
            default:
                if (enabled) {
                    EventRecorder eventRecorder = EventRecorder.instance;
                    if (IgnoredCrashSources.isIgnored(EventRecorder.class)) {
                        return;
                    }
                    try {
                        // Once ready is true, later calls return at once without loading a
                        // session.
                        if (!EventRecorder.ready) {
                            EventRecorder recorder = EventRecorder.instance;
                            if (!IgnoredCrashSources.isIgnored(recorder)) {
                                try {
                                    // A null session is skipped, and a failure while processing it
                                    // is reported against the recorder so the ready update below
                                    // still runs.
                                    SessionData loadSession = ReportStore.loadSession(AppContextHolder.getContext(), false);
                                    if (loadSession != null) {
                                        recorder.process(loadSession.session);
                                    }
                                } catch (Throwable throwable) {
                                    IgnoredCrashSources.reportIgnoredCrash(recorder, throwable);
                                }
                            }
                            // ready becomes true only when a pending queue holds entries, so with
                            // both empty the next call loads the session again.
                            boolean ready = true;
                            if (EventRecorder.pendingA.isEmpty() && EventRecorder.pendingB.isEmpty()) {
                                ready = false;
                            }
                            EventRecorder.ready = ready;
                            return;
                        }
                        return;
                    } catch (Throwable throwable) {
                        IgnoredCrashSources.reportIgnoredCrash(EventRecorder.class, throwable);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Forwards the flag to the PreferenceFactory instance for every id.
     */
    @Override
    public void onChanged(boolean enabled) {
        PreferenceFactory.getInstance().setEnabled(enabled);
    }

    /**
     * Ids 11 and 12 both use the legacy CCT destination, 13 the current one, and other ids pass
     * the container to FirebaseDynamicLinkRegistrar.
     */
    @Override
    public Object create(CrashReportTask crashReportTask) {
        switch (this.id) {
            case 11:
                return transportFactory(crashReportTask, CCTDestination.LEGACY_INSTANCE);
            case 12:
                return transportFactory(crashReportTask, CCTDestination.LEGACY_INSTANCE);
            case 13:
                return transportFactory(crashReportTask, CCTDestination.INSTANCE);
            default:
                return FirebaseDynamicLinkRegistrar.a(crashReportTask);
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (this.id) {
            case 9: {
                // Id 9 encodes the report with JsonCodec.encoder and returns the JSON text as
                // UTF-8 bytes.
                ReportData appMetaData = (ReportData) obj;
                String json = JsonCodec.encoder.encode(appMetaData);
                Charset charset = Charset.forName("UTF-8");
                byte[] bytes = json.getBytes(charset);
                return bytes;
            }
            case 17: {
                // Id 17 reads every remaining row from the cursor's current position; columns 1 to
                // 3 give backend name, priority and extras, and column 0 is not read. A cursor
                // with no rows yields an empty list.
                Cursor cursor = (Cursor) obj;
                ArrayList list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    BackendRequestBuilder requestBuilder = BackendRequest.builder();
                    requestBuilder.setBackendName(cursor.getString(1));
                    requestBuilder.priority = PriorityMapper.fromValue(cursor.getInt(2));
                    String extras = cursor.getString(3);
                    // Null extras stay null; otherwise they are decoded from Base64 with flag 0,
                    // Base64.DEFAULT.
                    requestBuilder.extras = extras == null ? null : Base64.decode(extras, 0);
                    list.add(requestBuilder.build());
                }
                return list;
            }
            case 18: {
                Cursor cursor = (Cursor) obj;
                // Id 18 returns column 0 of the next row as a Long, or null when no row is left.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
            case 19:
                // Id 19 only checks the row count and leaves the cursor position unchanged.
                return ((Cursor) obj).getCount() > 0;
            default: {
                SessionLocalEntity sessionLocalEntity = (SessionLocalEntity) obj;
                // A null entity gives a wrapper of a NullSessionException with tag 1; otherwise
                // the entity is wrapped in a CallbackHub with tag 0.
                return sessionLocalEntity == null ? new ResultWrapper(new NullSessionException("sessionLocalEntity can't be null!"), 1) : new ResultWrapper(new CallbackHub(sessionLocalEntity, 25), 0);
            }
        }
    }

    /**
     * Ignores the exception for every id.
     */
    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public String getToken() {
        // Reads the token from the shared SdkSettings instance for every id.
        SdkSettings sharedInstance = CommonUtils.getSharedInstance();
        return sharedInstance.getToken();
    }

    @Override
    public boolean launchReceivedDeeplink(Uri uri) {
        NewMyApplication newMyApplication = NewMyApplication.instance;
        // The link is stored as text in AdviceUtils.cachedString14, and returning false tells the
        // Adjust SDK not to open the link itself.
        AdviceUtils.cachedString14 = uri.toString();
        return false;
    }

    // The transport registrar's factory steps (ids 11 to 13): the runtime set up on the container's Context, then its factory for the destination.
    private static TransportFactory transportFactory(CrashReportTask container, CCTDestination destination) {
        // The runtime is initialized with the container's Context before getInstance, which the
        // factory call relies on.
        TransportRuntime.initialize((android.content.Context) container.get(android.content.Context.class));
        return TransportRuntime.getInstance().newFactory(destination);
    }
}
