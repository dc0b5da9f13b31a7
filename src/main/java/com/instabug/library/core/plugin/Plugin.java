package com.instabug.library.core.plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A feature plugin of the bug-report SDK (crash, surveys, chats, bugs, feature requests, APM). The
 * SDK's build loads each by class name with its no-argument constructor and calls init with the
 * SDK's context; the plugins manager (PluginsManager) keeps the loaded ones.
 */
public abstract class Plugin {

    /** The context init was given, null before. */
    public Context appContext;

    public void init(Context context) {
        this.appContext = context;
    }

    /** When the plugin last saw user activity (epoch millis), 0 for none. */
    public long getLastActivityTime() {
        return 0L;
    }

    /** The SDK's locale changed from the first to the second. */
    public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
    }

    /** The plugin's data-disposal policies, none unless it keeps data. */
    public List<Object> getDataDisposalPolicies() {
        return new ArrayList<>();
    }

    /** A report's repro screenshots were kept in that folder; a plugin that keeps them with its own records takes note. */
    public void onReproScreenshotsDirectory(Object report, Object directory) {
    }

    /** Whether the plugin is showing its own screen now, so a session end leaves it alone. */
    public boolean isForegroundBusy() {
        return false;
    }

    /** A session started: the plugin resumes its work. */
    public void wake() {
    }

    /** The session ended: the plugin pauses its work. */
    public void sleep() {
    }

    /** The options the plugin offers in the SDK's prompt, none unless it has a flow to start. */
    public ArrayList<PluginPromptOption> getPromptOptions() {
        return new ArrayList<>();
    }
}
