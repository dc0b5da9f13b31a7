// Stand-in for the bug-report SDK's surveys plugin (not served): loaded by class name like the
// other plugins; keeps the context it was started with (weakly). Its sync step has no surveys to
// sync here.
package com.instabug.survey;

import android.content.Context;

import com.instabug.library.core.plugin.a;

import java.lang.ref.WeakReference;

public class SurveyPlugin extends a {
    public WeakReference<Context> contextWeakReference;

    public SurveyPlugin() {
    }

    @Override
    public void init(Context context) {
        super.init(context);
        contextWeakReference = new WeakReference<>(context);
    }

    /** Starts the plugin with the SDK's context. */
    public static void c(SurveyPlugin plugin, Context context) {
        plugin.init(context);
    }

    /** The surveys sync run after the SDK's pending requests are synced. */
    public static void e() {
    }
}
