// Stand-in for Clarity's web view watcher (minified M_2; Clarity is not served): keeps the web
// views it is given to watch. Records nothing.
package com.microsoft.clarity.callbacks;

import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class M_2 {
    private final List<WeakReference<WebView>> webViews = new ArrayList<>();

    /** The watcher keeps the web view (weakly). */
    public static void b(WebView webView, M_2 watcher) {
        watcher.webViews.add(new WeakReference<>(webView));
    }
}
