package app.flags;

import android.content.Context;

import app.core.ColorTheme;
import app.core.FeatureState;
import app.core.SdkState;
import app.holder.ConfigProvider;
import app.holder.SdkSettings;

import binding.SdkBuilder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What the SDK's features ask before they act: whether the SDK is enabled, whether a named
 * feature is on (its stored state, on by default, and the SDK enabled), how much the SDK logs,
 * and the look the settings give (primary colour, theme, locale).
 */
public final class FeatureFlags {
    /** Log levels for isEnabled(int): 1 errors and warnings, 2 also info and debug, 3 also verbose. */
    public static final int LOG_ERRORS = 1;
    public static final int LOG_DEBUG = 2;
    public static final int LOG_VERBOSE = 3;

    /** The level the SDK logs at; errors and warnings by default. */
    public static volatile int logLevel = LOG_ERRORS;

    private FeatureFlags() {
    }

    /** Whether the last build left the SDK enabled. */
    public static boolean isEnabled() {
        return SdkBuilder.state == SdkState.ENABLED;
    }

    /** Whether messages of this log level are printed. */
    public static boolean isEnabled(int level) {
        return level <= logLevel;
    }

    public static boolean isEnabled(String feature) {
        return isFeatureEnabled(feature);
    }

    public static boolean enabled(String feature) {
        return isFeatureEnabled(feature);
    }

    /** The SDK is enabled and the feature's stored state is ENABLED (the default). */
    public static boolean isFeatureEnabled(String feature) {
        return isEnabled() && getState(feature) == FeatureState.ENABLED;
    }

    /** The feature switches in force now: every on/off state stored in the SDK core preferences (empty before they open). */
    public static Map<String, Boolean> current() {
        Map<String, Boolean> flags = new HashMap<>();
        app.holder.Compressor compressor = app.holder.Compressor.getInstance();
        if (compressor != null && compressor.preferences != null) {
            for (Map.Entry<String, ?> entry : compressor.preferences.getAll().entrySet()) {
                if (entry.getValue() instanceof Boolean) {
                    flags.put(entry.getKey(), (Boolean) entry.getValue());
                }
            }
        }
        return flags;
    }

    /** Whether the screen's touches are captured: the repro steps feature is on. */
    public static boolean isTouchCaptureEnabled() {
        return isFeatureEnabled("REPRO_STEPS");
    }

    /** Whether auto screen recording is off in the SDK settings. */
    public static boolean isRecordingDisabled() {
        return !SdkSettings.getInstance().autoRecordingEnabled;
    }

    public static FeatureState getState(String feature) {
        return ConfigProvider.getFeatureState(feature, true);
    }

    public static int getPrimaryColor() {
        return SdkSettings.getInstance().primaryColor;
    }

    public static ColorTheme getColorTheme() {
        return SdkSettings.getInstance().colorTheme;
    }

    /** The locale set for the SDK, else the context's, else the default. */
    public static Locale getLocale(Context context) {
        Locale locale = SdkSettings.getInstance().locale;
        if (locale != null) {
            return locale;
        }
        if (context != null) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }
    /** The state a feature is stored with (ENABLED when nothing is stored). */
    public static FeatureState getFeatureState(String feature) {
        return getState(feature);
    }

    /** Whether the account has the feature at all: its "_AVAILABLE" switch, on unless stored off. */
    public static boolean isFeatureAvailable(String feature) {
        return ConfigProvider.getFeatureState(feature + "_AVAILABLE", true) == FeatureState.ENABLED;
    }

    /** The current SDK session as the crash part's session provider gives it; null between sessions. */
    public static com.instabug.library.model.session.CoreSession getCurrentSession() {
        sessionproviders.SessionProvider.Session session =
                ((sessionproviders.SessionProvider) servicelocator.ServiceLocator.getSessionProvider()).getCurrentSession();
        return session == null || session.id == null ? null : new com.instabug.library.model.session.CoreSession(session.id, false);
    }

    /** Whether device details (OS, device, screen, locale) go into reports and sessions. */
    public static boolean isDeviceInfoEnabled() {
        return isFeatureEnabled("DEVICE_INFO");
    }

    /** Whether the dashboard's users page is on for this app. */
    public static boolean isUsersPageEnabled() {
        return isFeatureEnabled("USERS_PAGE");
    }

    /** Whether performance monitoring is on. */
    public static boolean isApmEnabled() {
        return isFeatureEnabled("APM");
    }

    /** The look the SDK's screens take (the colour theme set for it). */
    public static ColorTheme getTheme() {
        return getColorTheme();
    }

    /** The application the SDK was built with, or null before the build. */
    // the "powered by" footer of the SDK's screens
    /** Shows the footer, or hides it while white labeling is enabled (off unless set). */
    public static void setupFooter(android.view.View footer) {
        boolean whiteLabeled = ConfigProvider.getFeatureState("WHITE_LABELING", false) == FeatureState.ENABLED;
        footer.setVisibility(whiteLabeled ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** Sets the footer up again (as setupFooter), as a screen does each time it shows it. */
    public static void resetView(android.view.View footer) {
        setupFooter(footer);
    }

    /** Sets up the footer under the screen's root (instabug_pbi_container); a root without one is left. */
    public static void applyTo(android.view.View root) {
        android.view.View footer = root == null ? null : root.findViewById(com.instabug.bug.R.id.instabug_pbi_container);
        if (footer != null) {
            setupFooter(footer);
        }
    }

    /** Colours the footer's texts and icons: the dark colour on the light theme, the light one on the dark theme. */
    public static void setFooterColors(android.view.ViewGroup footer, int darkColorRes, int lightColorRes) {
        int color = androidx.core.content.ContextCompat.getColor(footer.getContext(),
                getColorTheme() == ColorTheme.InstabugColorThemeDark ? lightColorRes : darkColorRes);
        for (int i = 0; i < footer.getChildCount(); i++) {
            android.view.View child = footer.getChildAt(i);
            if (child instanceof android.widget.TextView) {
                ((android.widget.TextView) child).setTextColor(color);
            } else if (child instanceof android.widget.ImageView) {
                ((android.widget.ImageView) child).setColorFilter(color);
            }
        }
    }

    public static android.app.Application getApplication() {
        Context context = util.ContextInitializer.getApplicationContext();
        return context instanceof android.app.Application ? (android.app.Application) context : null;
    }
    // stored int settings of the SDK core
    /** Stores the value under the key in the SDK core preferences (nothing before they open). */
    public static void update(int value, String key) {
        app.holder.Compressor compressor = app.holder.Compressor.getInstance();
        if (compressor != null && compressor.preferences != null && key != null) {
            compressor.preferences.edit().putInt(key, value).apply();
        }
    }
}
