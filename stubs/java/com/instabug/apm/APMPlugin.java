/*
 * Stand-in for the bug-report SDK's performance-monitoring plugin (not served by a registry): the
 * members the app calls. sessionHandler is the handler the app gave the plugin (none until set); b()
 * is the SDK's minified start-up step and does nothing here (the SDK's servers are outside this build).
 * A plugin (core.plugin.a) as the SDK's build loads it by class name.
 */
package com.instabug.apm;

import com.instabug.library.core.plugin.Plugin;

public class APMPlugin extends Plugin {
    public Object sessionHandler;

    public APMPlugin() {
    }

    public static void b() {
    }
}
