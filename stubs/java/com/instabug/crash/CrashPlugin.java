/*
 * Stand-in for the bug-report SDK's crash-reporting plugin (not served by a registry): the members the
 * app calls. subscribeOnSDKEvents() starts listening for the SDK's core events; a(plugin, event) is the
 * SDK's minified handler of one event, which keeps the last event seen (nothing is reported: the SDK's
 * servers are outside this build). A plugin (core.plugin.a) as the SDK's build loads it by class name.
 */
package com.instabug.crash;

import com.instabug.library.core.plugin.a;

import core.CoreService;

public class CrashPlugin extends a {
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
