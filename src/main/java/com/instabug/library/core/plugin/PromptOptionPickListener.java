package com.instabug.library.core.plugin;

import android.net.Uri;

/**
 * Told that one of a plugin's prompt options was picked (the bug-report SDK's invocation of that
 * option): the screenshot to attach, or null, and the option's tags.
 */
public interface PromptOptionPickListener {
    void n(Uri uri, String... tags);
}
