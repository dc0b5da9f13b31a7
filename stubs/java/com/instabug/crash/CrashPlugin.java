/*
 * The bug-report SDK's crash-reporting plugin under the name the SDK's build loads it by: the tree's own
 * plugin (crashes.CrashPlugin, whose delegates are the crash features) with the members the app calls
 * under this name. subscribeOnSDKEvents() starts listening for the SDK's core events; a(plugin, event)
 * is the SDK's minified handler of one event, which keeps the last event seen.
 */
package com.instabug.crash;

import core.CoreService;

public class CrashPlugin extends crashes.CrashPlugin {
    public boolean subscribed;
    public CoreService lastEvent;

    public CrashPlugin() {
    }

    public void subscribeOnSDKEvents() {
        subscribed = true;
    }

    public static void a(CrashPlugin plugin, CoreService event) {
        if (plugin.subscribed) {
            plugin.lastEvent = event;
        }
    }
}
