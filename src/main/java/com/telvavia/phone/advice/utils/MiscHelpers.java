package com.telvavia.phone.advice.utils;

import android.content.Context;
import android.os.Bundle;

import app.analytics.FacebookEvent;
import app.eventlog.FacebookEventLogger;

/**
 * The reporter the Yogi Mall screens send their Facebook app events through (f: event, context,
 * parameters).
 */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    public static void f(FacebookEvent event, Context context, Bundle params) {
        if (event == null || context == null) {
            return;
        }
        new FacebookEventLogger(context, null).logEvent(params, event.name);
    }

    // SDK features: the plugins a features fetch found not loaded are loaded then, on the SDK's context,
    // each by class name in the build's order (a class that is absent is skipped)
    public static void c() {
        android.content.Context context = app.di3.PreferenceFactory.getContext();
        synchronized (com.instabug.library.core.plugin.PluginsManager.LOCK) {
            if (com.instabug.library.core.plugin.PluginsManager.plugins != null) {
                return;
            }
            java.util.ArrayList<com.instabug.library.core.plugin.Plugin> plugins = new java.util.ArrayList<>();
            for (String name : new String[]{"com.instabug.compose.ComposePlugin", "com.instabug.crash.CrashPlugin",
                    "com.instabug.ndkcrash.NDKCrashPlugin", "com.instabug.survey.SurveyPlugin", "com.instabug.chat.ChatPlugin",
                    "com.instabug.bug.BugPlugin", "com.instabug.featuresrequest.FeaturesRequestPlugin", "com.instabug.apm.APMPlugin"}) {
                try {
                    com.instabug.library.core.plugin.Plugin plugin = (com.instabug.library.core.plugin.Plugin) Class.forName(name).newInstance();
                    plugin.init(context);
                    plugins.add(plugin);
                } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
                    android.util.Log.v("IBG-Core", "Can't load " + name);
                }
            }
            com.instabug.library.core.plugin.PluginsManager.plugins = plugins;
        }
    }

    // SDK screens: dp sizes to pixels
    /** The pixels of dp density-independent pixels on the context's display, rounded down. */
    public static int e(Context context, float dp) {
        return (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
