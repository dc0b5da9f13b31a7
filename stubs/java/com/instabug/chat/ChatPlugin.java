// Stand-in for the bug-report SDK's chats plugin (not served): loaded by class name like the
// other plugins; getAppContext is the context the plugins manager gave it (null before init).
package com.instabug.chat;

import android.content.Context;

import java.util.List;

import com.instabug.library.core.plugin.Plugin;

public class ChatPlugin extends Plugin {
    public ChatPlugin() {
    }

    public Context getAppContext() {
        return appContext;
    }

    /** Starts the plugin with the SDK's context. */
    public static void d(ChatPlugin plugin, Context context) {
        plugin.init(context);
    }

    /** The chats' step over the given items after the SDK's requests are synced; there are no chats here. */
    public static void c(Context context, List list) {
    }
}
