package com.instabug.library.core.plugin;

import android.util.Log;

import java.util.ArrayList;

/**
 * The bug-report SDK's plugins manager: the plugins the build loaded (b, null until it loads them,
 * filled once under the lock a_2, which every reader holds too).
 */
public final class f {

    public static final Object a_2 = new Object();

    public static ArrayList<Plugin> b;

    private f() {
    }

    /** The loaded plugin of that class, or null. */
    public static Plugin a(Class<?> pluginClass) {
        synchronized (a_2) {
            if (!c("getPlugin(" + pluginClass.getSimpleName() + ")")) {
                return null;
            }
            for (Plugin plugin : b) {
                if (pluginClass.isInstance(plugin)) {
                    return plugin;
                }
            }
            return null;
        }
    }

    /** Whether the plugins are loaded; a caller that asks too early is logged under its name. */
    public static boolean c(String caller) {
        if (b == null) {
            Log.e("IBG-Core", "PluginsManager." + caller + " was called before PluginsManager.init() was called");
            return false;
        }
        return true;
    }

    // The features' session data handlers, for the sessions upload: the plugins that keep data of past sessions
    public static java.util.List<sessiondata.SessionDataHandler> f() {
        java.util.List<sessiondata.SessionDataHandler> handlers = new ArrayList<>();
        synchronized (a_2) {
            if (!c("getSessionDataControllers()")) {
                return handlers;
            }
            for (Plugin plugin : b) {
                if (plugin instanceof sessiondata.SessionDataHandler) {
                    handlers.add((sessiondata.SessionDataHandler) plugin);
                }
            }
        }
        return handlers;
    }

    // Session start and end: whether a plugin is busy in the foreground (h), the plugins put to sleep when a session ends (i) and woken when one starts (k)
    public static boolean h() {
        synchronized (a_2) {
            if (!c("isForegroundBusy()")) {
                return false;
            }
            for (Plugin plugin : b) {
                if (plugin.isForegroundBusy()) {
                    return true;
                }
            }
            return false;
        }
    }

    public static void i() {
        synchronized (a_2) {
            if (c("sleepPlugins()")) {
                for (Plugin plugin : b) {
                    plugin.sleep();
                }
            }
        }
    }

    public static void k() {
        synchronized (a_2) {
            if (c("wakePlugins()")) {
                for (Plugin plugin : b) {
                    plugin.wake();
                }
            }
        }
    }
}
