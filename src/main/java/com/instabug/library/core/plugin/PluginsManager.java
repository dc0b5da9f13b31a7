package com.instabug.library.core.plugin;

import android.util.Log;

import java.util.ArrayList;

/**
 * The bug-report SDK's plugins manager: the plugins the build loaded (plugins, null until it loads them,
 * filled once under LOCK, which every reader holds too).
 */
public final class PluginsManager {

    public static final Object LOCK = new Object();

    public static ArrayList<Plugin> plugins;

    private PluginsManager() {
    }

    /** The loaded plugin of that class, or null. */
    public static Plugin getPlugin(Class<?> pluginClass) {
        synchronized (LOCK) {
            if (!checkLoaded("getPlugin(" + pluginClass.getSimpleName() + ")")) {
                return null;
            }
            for (Plugin plugin : plugins) {
                if (pluginClass.isInstance(plugin)) {
                    return plugin;
                }
            }
            return null;
        }
    }

    /** Whether the plugins are loaded; a caller that asks too early is logged under its name. */
    public static boolean checkLoaded(String caller) {
        if (plugins == null) {
            Log.e("IBG-Core", "PluginsManager." + caller + " was called before PluginsManager.init() was called");
            return false;
        }
        return true;
    }

    // The features' session data handlers, for the sessions upload: the plugins that keep data of past sessions
    public static java.util.List<sessiondata.SessionDataHandler> getSessionDataHandlers() {
        java.util.List<sessiondata.SessionDataHandler> handlers = new ArrayList<>();
        synchronized (LOCK) {
            if (!checkLoaded("getSessionDataControllers()")) {
                return handlers;
            }
            for (Plugin plugin : plugins) {
                if (plugin instanceof sessiondata.SessionDataHandler) {
                    handlers.add((sessiondata.SessionDataHandler) plugin);
                }
            }
        }
        return handlers;
    }

    // Session start and end: whether a plugin is busy in the foreground (isForegroundBusy), the plugins put to sleep when a session ends (sleepPlugins) and woken when one starts (wakePlugins)
    public static boolean isForegroundBusy() {
        synchronized (LOCK) {
            if (!checkLoaded("isForegroundBusy()")) {
                return false;
            }
            for (Plugin plugin : plugins) {
                if (plugin.isForegroundBusy()) {
                    return true;
                }
            }
            return false;
        }
    }

    public static void sleepPlugins() {
        synchronized (LOCK) {
            if (checkLoaded("sleepPlugins()")) {
                for (Plugin plugin : plugins) {
                    plugin.sleep();
                }
            }
        }
    }

    public static void wakePlugins() {
        synchronized (LOCK) {
            if (checkLoaded("wakePlugins()")) {
                for (Plugin plugin : plugins) {
                    plugin.wake();
                }
            }
        }
    }
}
