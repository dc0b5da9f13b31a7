package app.core;

import app.actions.ModeAction;
import app.actions.ModeTask;
import app.appholder.ApplicationHolder;
import app.calls.ContextChecks;
import app.display.DisplayAction;
import app.features.C2MConnector;
import app.locale.LocaleSource;
import app.numeric.NumberCommand;
import app.text.TextCommand;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

/**
 * Static entry points; each routes its work through ContextChecks under its own call name.
 */
public final class InstabugFacade  {
    public static volatile InstabugFacade instance;
    public static Context appContext;
    public final BaseEventCommand core;

    public InstabugFacade(final BaseEventCommand core) {
        this.core = core;
    }

    /**
     * Returns null until ApplicationHolder is set; afterwards one core is built from that
     * Application.
     */
    public static synchronized InstabugFacade getInstance() {
        ApplicationHolder holder = ApplicationHolder.instance;
        if (instance == null && holder != null) {
            BaseEventCommand core = BaseEventCommand.forApplication((Application) holder.application);
            instance = new InstabugFacade(core);
        }
        return instance;
    }

    /**
     * Disables the SDK.
     */
    public static synchronized void disable() {
        ContextChecks.callSafely("Instabug.disable", new ModeAction(4));
    }

    /**
     * Prefers appContext, falls back to the holder's Application, and returns null if neither
     * exists.
     */
    public static Context getContext() {
        Context context = appContext;
        if (context != null) {
            return context;
        } else {
            ApplicationHolder holder = ApplicationHolder.instance;
            if (holder != null) {
                return (Application) holder.application;
            }
        }
        return null;
    }

    /**
     * The context the SDK runs in, as getContext gives it.
     */
    public static Context getApplicationContext() {
        return getContext();
    }

    public static boolean isInitialized() {
        return isBuilt();
    }

    /**
     * Get current locale being used by the SDK
     *
     * @return The current locale being used by the SDK
     */
    public static Locale getLocale(final Context context) {
        // The device default locale is the fallback value passed in.
        return (Locale) ContextChecks.callWithDefault("Instabug.getLocale", new LocaleSource(context, 2), Locale.getDefault());
    }

    public static ColorTheme getTheme() {
        // The light theme is the fallback value passed in.
        return (ColorTheme) ContextChecks.callWithDefault("Instabug.getTheme", new C2MConnector(4), ColorTheme.InstabugColorThemeLight);
    }

    /**
     * Needs an instance and a state past NOT_BUILT and BUILDING; DISABLED still counts as built.
     */
    public static boolean isBuilt() {
        return instance != null
               && binding.SdkBuilder.state != SdkState.NOT_BUILT
               && binding.SdkBuilder.state != SdkState.BUILDING;
    }

    /**
     * The flag must be enabled and its state must be ENABLED; either alone is not enough.
     */
    public static boolean isFeatureEnabled() {
        return isBuilt()
               && FeatureFlags.getInstance().isEnabled("INSTABUG")
               && FeatureFlags.getInstance().getState("INSTABUG") == FeatureState.ENABLED;
    }

    /**
     * Logs a user event.
     *
     * @param event String of user event that occurs
     */
    public static void logUserEvent(String event) {
        ContextChecks.callSafely("Instabug.logUserEvent", new TextCommand(event, 13));
    }

    /**
     * Pauses the SDK.
     */
    public static void pauseSdk() {
        ContextChecks.callSafely("Instabug.pauseSdk", new ModeTask(4));
    }

    /**
     * Sets the primary colour of UI components to the desired colour
     *
     * @param primaryColor Colour of the SDK's user interface elements
     */
    public static void setPrimaryColor(int primaryColor) {
        ContextChecks.callSafely("Instabug.setPrimaryColor", new NumberCommand(primaryColor, 3));
    }

    public static void setThemeColor(int themeColor) {
        setPrimaryColor(themeColor);
    }

    /**
     * Sets a custom user attribute.
     *
     * @param attributeValue The value of the attribute.
     */
    public static void setUserAttribute(String attributeValue) {
        // Mode 0 selects the user-attribute branch, not the disclaimer branch.
        ContextChecks.callSafely("Instabug.setUserAttribute", new SocketAdapterTask(attributeValue, 0));
    }

    public static void setUserData(String userData) {
        ContextChecks.callSafely("Instabug.setUserData", new app.features.UserDataSetter(userData));
    }

    /**
     * Shows the SDK's UI.
     */
    public static void show() {
        ContextChecks.callSafely("Instabug.show", new DisplayAction(4));
    }
}
