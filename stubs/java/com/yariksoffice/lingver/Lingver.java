/*
 * Stand-in for the Lingver app-locale library (not served by a registry): the members the app
 * calls. It keeps the app's chosen locale in its preferences and applies it to the application and
 * to each activity as it is created.
 */
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public final class Lingver {

    private static final String PREFERENCES = "lingver_preference";
    private static final String LANGUAGE_KEY = "language_key";
    private static final String FOLLOW_SYSTEM_KEY = "follow_system_locale_key";

    private static Lingver instance;

    private final SharedPreferences preferences;
    private final Locale defaultLocale;
    /**
     * Read once, when the instance is built, so it keeps the system locale of that moment. The
     * library instead takes the new system locale on each configuration change.
     */
    private final Locale systemLocale = Locale.getDefault();

    private Lingver(Application application, Locale defaultLocale) {
        this.preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    /** Set up once per process; a second call throws IllegalStateException. */
    public static synchronized Lingver init(Application application, Locale defaultLocale) {
        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }
        Lingver lingver = new Lingver(application, defaultLocale);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { apply(activity, lingver.getLocale()); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override public void onConfigurationChanged(Configuration configuration) { apply(application, lingver.getLocale()); }
            @Override public void onLowMemory() { }
        });
        apply(application, lingver.getLocale());
        instance = lingver;
        return lingver;
    }

    public static synchronized Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver should be initialized first");
        }
        return instance;
    }

    /** The system locale while following it, else the stored one, else the default. */
    public Locale getLocale() {
        if (preferences.getBoolean(FOLLOW_SYSTEM_KEY, false)) {
            return systemLocale;
        }
        String tag = preferences.getString(LANGUAGE_KEY, null);
        return tag == null ? defaultLocale : Locale.forLanguageTag(tag);
    }

    public void setLocale(Context context, Locale locale) {
        preferences.edit().putString(LANGUAGE_KEY, locale.toLanguageTag()).putBoolean(FOLLOW_SYSTEM_KEY, false).apply();
        apply(context, locale);
    }

    private static void apply(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
