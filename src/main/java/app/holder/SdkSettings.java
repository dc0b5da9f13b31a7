package app.holder;

import app.alignment.Corner;

import app.core.Settings2;

import app.core.ColorTheme;
import app.core.FeedbackString;
import app.core.FeatureState;
import app.di.RequestHandler;

import app.env.Environment;

import app.observers.Handler;

import android.view.View;

import ibgsettings.SettingsStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Singleton holder of SDK-wide settings.
 */
public final class SdkSettings {

    /** Singleton instance, lazily created by getInstance() */
    public static SdkSettings instance;
    public long lastChangedTime;

    public final int maxRetries = 2;
    public boolean welcomeMessageAcknowledged;
    public final int retryLimit = 1;

    public Locale previousLocale;
    public Locale locale;

    public Settings2 themeConfig;

    public boolean visible = true;
    public final int sessionLimit = -2;
    public boolean enabled = false;
    public boolean trackingEnabled = false;
    public boolean crashReporting = false;
    public boolean screenRecording = false;
    public boolean logging = false;
    public boolean userSteps = false;
    public boolean networkLogging = false;
    /** Whether reports are sent on the calling thread instead of the SDK's executors. */
    public boolean isSendBugsSynchronously = false;
    /** Whether the initial screenshot of a report is being captured. */
    public boolean screenshotCapturing = false;
    public final FeatureState featureState = FeatureState.DISABLED;
    public int primaryColor = 0xFF0D7AFF;

    public final ColorTheme colorTheme
            = ColorTheme.InstabugColorThemeLight;

    public boolean toolbarEnabled = true;
    /** Set whose entries are held weakly */
    public final Set weakListeners = Collections.newSetFromMap(new WeakHashMap<>());

    public String cachedLabel = null;
    public boolean debugMode = false;
    public boolean sheetVisible = false;
    public boolean isSheetVisible() { return sheetVisible; }
    public float scale = 1.0f;

    public final boolean allowFeedback = true;

    public int stepIndex = -1;
    public Corner anchorPosition = Corner.BOTTOM_RIGHT;
    // Proactive reporting: whether a report may record the screen
    public boolean screenRecordingEnabled = false;

    public RequestHandler listener;
    public Handler[] handlers = null;
    // Crash handling: whether the current session crashed, and whether a crash stops the SDK.
    public volatile boolean crashedSession = false;
    public boolean sessionStopEnabled = false;
    // Auto screen recording: whether it is on, whether a recording runs, whether its permission screen shows.
    public boolean autoRecordingEnabled = false;
    public volatile boolean isRecording = false;
    public volatile boolean isPermissionDialogShowing = false;
    // Auto screen recording: whether recording is paused (no new recording starts while set).
    public volatile boolean isRecordingPaused = false;
    /**
     * Not synchronized, so concurrent callers must guard access themselves.
     */
    public final ArrayList observers = new ArrayList<>();
    /**
     * The capacity of 3 only sizes the initial table; the map keeps insertion order and grows as
     * needed.
     */
    public final LinkedHashMap cache = new LinkedHashMap<>(3);

    // The settings' feature switches, by feature name, as the builder set them
    public final java.util.Map<String, Object> values = new java.util.concurrent.ConcurrentHashMap<>();

    /** Views whose content stays out of captures; held weakly. */
    public final Set<View> privateViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /** Custom texts that replace the SDK's own strings; null until some are set. */
    public TextOverrides requestHandler;

    /** The current custom texts, by FeedbackString. */
    public static final class TextOverrides {
        public volatile Texts value;
    }

    public static final class Texts {
        public final Map<FeedbackString, String> target = new HashMap<>();
    }

    /** The app token, which starts the ids the SDK builds for its sessions. */
    public String getIdPrefix() {
        return SettingsStore.getInstance().getAppToken();
    }

    /** The app token requests are sent with when no mapped token applies. */
    public String getToken() {
        return SettingsStore.getInstance().getAppToken();
    }

        public SdkSettings() {
        Environment environment = Environment.LIVE;
    }

    /**
     * Returns the singleton instance, creating it if necessary.
     */
    public static synchronized SdkSettings getInstance() {
        // Synchronized so that concurrent first calls create only one instance. The field is
        // public, though, and can still be reassigned directly.
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }

    /** Settings live in memory only, so there is nothing to write; this makes sure the instance exists. */
    public static void flush() {
        getInstance();
    }

    // Screen capture: whether screenshots may be taken through MediaProjection (off unless set).
    public boolean mediaProjectionEnabled = false;

    // screenshot debugging
    /** Whether each captured screenshot is also saved to a file (off unless set). */
    public boolean saveScreenshotEnabled = false;
}
