/*
 * The bug-report SDK's crash-reporting plugin under the name the SDK's build loads it by: the tree's own
 * plugin (crashes.CrashPlugin, whose delegates are the crash features) with the members the app calls
 * under this name. Its init runs subscribeOnSDKEvents(), which hands each of the SDK's core events (the
 * fetched features, ...) to the crash features, one subscription a process; a(plugin, event) is the SDK's
 * minified handler of one event, which keeps the last event seen.
 */
package com.instabug.crash;

import core.CoreService;

public class CrashPlugin extends crashes.CrashPlugin {
    public boolean subscribed;
    public CoreService lastEvent;

    /** The crash features' subscription to the core events (a plugin loaded again takes it over). */
    private static app.callbacks2.Subscription coreEvents;

    public CrashPlugin() {
    }

    @Override
    public void init(android.content.Context context) {
        super.init(context);
        subscribeOnSDKEvents();
    }

    public void subscribeOnSDKEvents() {
        synchronized (CrashPlugin.class) {
            if (coreEvents != null) {
                coreEvents.dispose();
            }
            coreEvents = app.reactive.Streams.subscribe(event -> {
                if (event instanceof app.features2.CoreEvent) {
                    for (app.events.LifecycleListener feature : getDelegates()) {
                        feature.onStateChanged((app.features2.CoreEvent) event);
                    }
                }
            });
        }
        subscribed = true;
    }

    public static void a(CrashPlugin plugin, CoreService event) {
        if (plugin.subscribed) {
            plugin.lastEvent = event;
        }
    }
}
