/*
 * Stand-in for the bug-report SDK's feature-requests plugin (not served by a registry): the members
 * the app calls. The plugin keeps the context it was started with; b() is the SDK's minified start-up
 * step and does nothing here (the feature-request screens and servers are outside this build). A
 * plugin (core.plugin.a) as the SDK's build loads it by class name.
 */
package com.instabug.featuresrequest;

import android.content.Context;

import com.instabug.library.core.plugin.a;

public class FeaturesRequestPlugin extends a {
    private Context context;

    public FeaturesRequestPlugin() {
    }

    public static void b() {
    }

    /** Starts the plugin's feature on the given context. */
    public static void startFeature(FeaturesRequestPlugin plugin, Context context) {
        plugin.context = context;
    }
}
